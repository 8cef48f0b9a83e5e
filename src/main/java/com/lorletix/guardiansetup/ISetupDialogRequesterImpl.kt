/*
 * Forwards every dialog request in ISetupDialogRequester to the guardiansetup native library. Each
 * override is an external function with no Kotlin body, so its Boolean result and any effect come
 * from the native peer tied to mHybridData. Kotlin only marshals the arguments, and JNI matches
 * Boolean, Int, Long, Float and String parameters by position, so their order must match the
 * native side exactly. Unlike the other classes here, this one has no no-argument constructor, so
 * a caller must supply an existing HybridData.
 */
package com.lorletix.guardiansetup

import app.NativeLibraryLoader
import com.facebook.jni.HybridData

class ISetupDialogRequesterImpl(@JvmField val mHybridData: HybridData) : ISetupDialogRequester {
    /**
     * Counterpart of setHandDirectionOverride. These two are the only members here that return
     * Unit, so neither one reports success to its caller.
     */
    override external fun clearHandsDirectionOverrides()

    /**
     * Takes no dialog identifier, so native state alone decides which dialog is dismissed and what
     * the Boolean result means.
     */
    override external fun dismissDialog(): Boolean

    override external fun requestColocationWaitingOnNetworkDialog(): Boolean

    override external fun requestColocationWifiRequiredDialog(): Boolean

    /**
     * The three Booleans are matched to native parameters by position only. Passing useHands where
     * roomscale belongs still compiles and silently changes the request.
     */
    override external fun requestGlobalAppBoundaryTypePreferenceNuxDialog(
        roomscale: Boolean,
        useHands: Boolean,
        useSelectTitle: Boolean
    ): Boolean

    override external fun requestGuardianAssistedSceneCaptureConfirmCancelRoomDialog(): Boolean

    override external fun requestGuardianAssistedSceneCaptureErrorDialog(
        doNotProposeDrawWalls: Boolean
    ): Boolean

    /**
     * These are four adjacent Booleans, so a call site that reorders them still compiles.
     */
    override external fun requestGuardianAssistedSceneCaptureFurnitureRefinementDialog(
        editWallsAvailable: Boolean,
        resumePreviousASCScanAvailable: Boolean,
        isFurnitureEdit: Boolean,
        isUpdateScan: Boolean
    ): Boolean

    override external fun requestGuardianAssistedSceneCaptureInitialPromptDialog(): Boolean

    override external fun requestGuardianAssistedSceneCaptureLeftRoomboxDialog(): Boolean

    /**
     * confidencePercent crosses JNI as a raw 32-bit float with no clamp or scaling here. Native
     * code alone fixes whether 85 or 0.85 stands for 85 percent.
     */
    override external fun requestGuardianAssistedSceneCaptureNudgeWallScanDialog(
        confidencePercent: Float,
        doNotProposeDrawWalls: Boolean
    ): Boolean

    override external fun requestGuardianAssistedSceneCaptureRoomSizeExceededDialog(
        allowRescan: Boolean
    ): Boolean

    override external fun requestGuardianAssistedSceneCaptureSavingRoomDialog(): Boolean

    override external fun requestGuardianAssistedSceneCaptureScanFailedDialog(): Boolean

    override external fun requestGuardianAssistedSceneCaptureScanResumeEntryDialog(): Boolean

    /**
     * At six positional Booleans, this is the longest flag list in the class. isUpdateScan and
     * resumePreviousASCScanAvailable appear here in the opposite order to the furniture refinement
     * request.
     */
    override external fun requestGuardianAssistedSceneCaptureWallRefinementEditDialog(
        isRoomBox: Boolean,
        allowAddFurniture: Boolean,
        workingWalls: Boolean,
        anchorsDetected: Boolean,
        isUpdateScan: Boolean,
        resumePreviousASCScanAvailable: Boolean
    ): Boolean

    /**
     * This and the next four boundary dialogs take a single isUsingHands flag and nothing else.
     */
    override external fun requestGuardianBoundaryCompleteDialog(isUsingHands: Boolean): Boolean

    override external fun requestGuardianBoundaryPlayspaceClearDialog(isUsingHands: Boolean): Boolean

    override external fun requestGuardianBoundarySetupFailedDialog(
        isUsingHands: Boolean
    ): Boolean

    override external fun requestGuardianBoundarySetupFailedMaxPointsDialog(
        isUsingHands: Boolean
    ): Boolean

    override external fun requestGuardianConfirmFloorDialog(isUsingHands: Boolean): Boolean

    /**
     * The space id, room id and label code always travel together in this order, here and in the
     * other room dialogs that take them.
     */
    override external fun requestGuardianConfirmResetRoomForASCDialog(
        recoveringSpaceId: Long,
        recoveringRoomId: Long,
        recoveringLabelCode: String
    ): Boolean

    /**
     * title and message are adjacent Strings, so a swapped call compiles. Both are passed on as
     * given, with no length check on this side.
     */
    override external fun requestGuardianDebugErrorDialog(
        title: String,
        message: String
    ): Boolean

    override external fun requestGuardianDrawBoundaryDialog(isUsingHands: Boolean): Boolean

    override external fun requestGuardianDrawWallFourPointDialog(forceCreate: Boolean): Boolean

    /**
     * These three flags are independent and positional, and no combination of them is rejected on
     * this side.
     */
    override external fun requestGuardianLeftBoundsDialog(
        canSwitchToRoomscale: Boolean,
        isOutOfBounds: Boolean,
        isLyingDownMode: Boolean
    ): Boolean

    override external fun requestGuardianMapFoundDialog(isRoomscale: Boolean): Boolean

    override external fun requestGuardianNotSavedDialog(): Boolean

    override external fun requestGuardianOutsideRangeDialog(): Boolean

    override external fun requestGuardianRoomCaptureConfirmDeleteRoomDialog(
        deleteSpaceId: Long,
        deleteRoomId: Long,
        labelCode: String
    ): Boolean

    override external fun requestGuardianRoomCaptureConfirmReplaceRoomDialog(): Boolean

    override external fun requestGuardianRoomCaptureCreateWallsDialog(): Boolean

    override external fun requestGuardianRoomCaptureDrawFurnishingDialog(
        enablePassthrough: Boolean
    ): Boolean

    /**
     * Passed as a 32-bit signed JNI int. No range check is made on this side, including for zero
     * or negative values.
     */
    override external fun requestGuardianRoomCaptureDrawSurfaceDialog(surfaceType: Int): Boolean

    override external fun requestGuardianRoomCaptureDrawWallFurnishingDialog(
        useEnvironmentState: Boolean,
        initialPrompt: Boolean
    ): Boolean

    /**
     * Nothing here ties a surfaceType value to this dialog rather than to the draw-surface or
     * tag-furniture requests, which take the same Int.
     */
    override external fun requestGuardianRoomCaptureEditFurnishingDialog(surfaceType: Int): Boolean

    /**
     * Adds isAssisted after the space id, room id and label code.
     * requestGuardianRoomCaptureOutsideRoomDialog extends the same group with two flags instead.
     */
    override external fun requestGuardianRoomCaptureEndDialog(
        endSpaceId: Long,
        endRoomId: Long,
        labelCode: String,
        isAssisted: Boolean
    ): Boolean

    override external fun requestGuardianRoomCaptureFlightModeDialog(): Boolean

    override external fun requestGuardianRoomCaptureNuxDialog(
        isAssisted: Boolean
    ): Boolean

    override external fun requestGuardianRoomCaptureOutsideRoomDialog(
        recoveringSpaceId: Long,
        recoveringRoomId: Long,
        recoveringLabelCode: String,
        isAssisted: Boolean,
        canCreateNewRoom: Boolean
    ): Boolean

    override external fun requestGuardianRoomCaptureSavingRoomDialog(): Boolean

    override external fun requestGuardianRoomCaptureSavingRoomFailedDialog(): Boolean

    /**
     * currentLabelCode and targetLabelCode are adjacent Strings, so swapping them at a call site
     * compiles without error. Only their position tells native code which is which.
     */
    override external fun requestGuardianRoomCaptureSelectRoomNameDialog(
        currentSpaceId: Long,
        currentRoomId: Long,
        currentLabelCode: String,
        targetLabelCode: String,
        isRenaming: Boolean,
        presetOptionsFirst: Boolean
    ): Boolean

    override external fun requestGuardianRoomCaptureTagFurnitureDialog(
        surfaceType: Int
    ): Boolean

    override external fun requestGuardianRoomCaptureWallRefinementDeleteWallDialog(): Boolean

    override external fun requestGuardianRoomCaptureWallRefinementEditDialog(
        isUsingHands: Boolean,
        isRoomBox: Boolean
    ): Boolean

    override external fun requestGuardianRoomRecoverySelectRoomNameDialog(
        recoveringSpaceId: Long,
        recoveringRoomId: Long,
        recoveringLabelCode: String
    ): Boolean

    override external fun requestGuardianSceneRecoveryAdjustRoomDialog(): Boolean

    override external fun requestGuardianSceneRecoveryDrawWallsDialog(isInCaptureFlow: Boolean): Boolean

    override external fun requestGuardianSceneRecoveryPlaceSurfacesDialog(): Boolean

    override external fun requestGuardianSceneRecoveryRelocFailedDialog(
        forAssistedSceneCapture: Boolean
    ): Boolean

    override external fun requestGuardianSetFloorHeightLookAroundDialog(): Boolean

    override external fun requestGuardianStationaryCompleteDialog(): Boolean

    /**
     * Tracking dialogs cover three conditions (lost, too bright, too dark). Each condition has a
     * base, a Continue and a Quit variant, and none of them takes arguments.
     */
    override external fun requestGuardianTrackingLostContinueDialog(): Boolean

    override external fun requestGuardianTrackingLostDialog(): Boolean

    override external fun requestGuardianTrackingLostQuitDialog(): Boolean

    override external fun requestGuardianTrackingTooBrightContinueDialog(): Boolean

    override external fun requestGuardianTrackingTooBrightDialog(): Boolean

    override external fun requestGuardianTrackingTooBrightQuitDialog(): Boolean

    override external fun requestGuardianTrackingTooDarkContinueDialog(): Boolean

    override external fun requestGuardianTrackingTooDarkDialog(): Boolean

    override external fun requestGuardianTrackingTooDarkQuitDialog(): Boolean

    override external fun requestGuardianTravelModeRecommendedDialog(
        useGuardianTravelModeRecommendedString: Boolean
    ): Boolean

    /**
     * Each smart-boundary request takes at most one Boolean: either a hands flag or a flag that
     * adds an edit or cancel action.
     */
    override external fun requestSmartBoundaryChooseManualDialog(): Boolean

    override external fun requestSmartBoundaryClearConfirmDialog(
        useHands: Boolean
    ): Boolean

    override external fun requestSmartBoundaryConfirmFloorDialog(
        useHands: Boolean
    ): Boolean

    override external fun requestSmartBoundaryConfirmOrEditDialog(
        addEditAction: Boolean
    ): Boolean

    override external fun requestSmartBoundaryConfirmStationaryDialog(): Boolean

    override external fun requestSmartBoundaryDefinePlayAreaDialog(
        useHands: Boolean
    ): Boolean

    override external fun requestSmartBoundaryFailCaseChooseManualDialog(): Boolean

    override external fun requestSmartBoundaryFirstTimeDialog(): Boolean

    override external fun requestSmartBoundaryLookAroundForHeightMapDialog(): Boolean

    override external fun requestSmartBoundaryMakeEditsDialog(
        useHands: Boolean
    ): Boolean

    override external fun requestSmartBoundaryMoveToClearedSpaceDialog(
        addCancelAction: Boolean
    ): Boolean

    override external fun requestSmartBoundaryStationaryRecommendedDialog(
        addEditAction: Boolean
    ): Boolean

    override external fun requestSpaceSenseDeprecationDialog(): Boolean

    /**
     * hand is an unchecked Int, and x, y and z are raw floats passed on as given. Because the
     * return is Unit, the caller gets no sign if native code rejects them.
     */
    override external fun setHandDirectionOverride(hand: Int, x: Float, y: Float, z: Float)

    /**
     * The companion's init block runs when the class is initialized, which comes before any
     * instance is built or any external method is called, so the library is always loaded first.
     */
    companion object {
        init {
            NativeLibraryLoader.load("guardiansetup")
        }
    }
}
