package com.lorletix.guardiansetup

import app.NativeLibraryLoader
import com.facebook.jni.HybridData

class ISetupDialogRequesterImpl(@JvmField val mHybridData: HybridData) : ISetupDialogRequester {
    /**
     * Each method here overrides ISetupDialogRequester, so a method added to that interface needs
     * a matching external here and a native implementation behind it.
     */
    override external fun clearHandsDirectionOverrides()

    /**
     * Every request and dismiss call returns the Boolean produced by native code. Nothing in this
     * class checks it, so each caller decides what false means.
     */
    override external fun dismissDialog(): Boolean

    override external fun requestColocationWaitingOnNetworkDialog(): Boolean

    override external fun requestColocationWifiRequiredDialog(): Boolean

    /**
     * Native code binds these methods by JNI signature, meaning parameter types, count and order,
     * not names. Renaming a parameter is harmless. Reordering, adding or retyping one makes the
     * binding fail to match.
     */
    override external fun requestGlobalAppBoundaryTypePreferenceNuxDialog(
        startInRoomRoomFeatureSupported: Boolean,
        enableSmartBoundaryEntrypointSideQuestsTemp: Boolean,
        isSideQuest: Boolean
    ): Boolean

    override external fun requestGuardianAssistedSceneCaptureConfirmCancelRoomDialog(): Boolean

    override external fun requestGuardianAssistedSceneCaptureErrorDialog(
        reachedMaxCapacityWithCurrentScan: Boolean
    ): Boolean

    /**
     * Four Booleans sit side by side, so a call with two of them swapped still compiles. Native
     * code tells them apart only by position.
     */
    override external fun requestGuardianAssistedSceneCaptureFurnitureRefinementDialog(
        task: Boolean,
        featureEnabled: Boolean,
        newScan: Boolean,
        showAssistantNux: Boolean
    ): Boolean

    override external fun requestGuardianAssistedSceneCaptureInitialPromptDialog(): Boolean

    override external fun requestGuardianAssistedSceneCaptureLeftRoomboxDialog(): Boolean

    override external fun requestGuardianAssistedSceneCaptureNudgeWallScanDialog(
        boxValue: Float,
        isLeft: Boolean
    ): Boolean

    override external fun requestGuardianAssistedSceneCaptureRoomSizeExceededDialog(
        reachedMaxCapacityWithCurrentScan: Boolean
    ): Boolean

    override external fun requestGuardianAssistedSceneCaptureSavingRoomDialog(): Boolean

    override external fun requestGuardianAssistedSceneCaptureScanFailedDialog(): Boolean

    override external fun requestGuardianAssistedSceneCaptureScanResumeEntryDialog(): Boolean

    /**
     * Six Boolean flags are matched by position alone. Check the argument order at every call site
     * when editing this list.
     */
    override external fun requestGuardianAssistedSceneCaptureWallRefinementEditDialog(
        completedScan: Boolean,
        completedCollider: Boolean,
        completedEdits: Boolean,
        isEditing: Boolean,
        enableObjectGeneration: Boolean,
        showAssistantNux: Boolean
    ): Boolean

    override external fun requestGuardianBoundaryCompleteDialog(justChanged: Boolean): Boolean

    override external fun requestGuardianBoundaryPlayspaceClearDialog(justChanged: Boolean): Boolean

    override external fun requestGuardianBoundarySetupFailedDialog(
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    override external fun requestGuardianBoundarySetupFailedMaxPointsDialog(
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    override external fun requestGuardianConfirmFloorDialog(isLefty: Boolean): Boolean

    /**
     * id1, id2 and name always travel together in this order, here and in the other room dialogs
     * that take them.
     */
    override external fun requestGuardianConfirmResetRoomForASCDialog(
        id1: Long,
        id2: Long,
        name: String
    ): Boolean

    override external fun requestGuardianDebugErrorDialog(
        title: String,
        message: String
    ): Boolean

    override external fun requestGuardianDrawBoundaryDialog(showBoundaryButtonActive: Boolean): Boolean

    override external fun requestGuardianDrawWallFourPointDialog(isLeftHanded: Boolean): Boolean

    override external fun requestGuardianLeftBoundsDialog(
        justChanged: Boolean,
        enableSmartBoundaryEntrypointSideQuestsTemp: Boolean,
        isSideQuest: Boolean
    ): Boolean

    override external fun requestGuardianMapFoundDialog(hitDialog: Boolean): Boolean

    override external fun requestGuardianNotSavedDialog(): Boolean

    override external fun requestGuardianOutsideRangeDialog(): Boolean

    override external fun requestGuardianRoomCaptureConfirmDeleteRoomDialog(
        id1: Long,
        id2: Long,
        name: String
    ): Boolean

    override external fun requestGuardianRoomCaptureConfirmReplaceRoomDialog(): Boolean

    override external fun requestGuardianRoomCaptureCreateWallsDialog(): Boolean

    override external fun requestGuardianRoomCaptureDrawFurnishingDialog(
        reachedMaxCapacityWithCurrentScan: Boolean
    ): Boolean

    /**
     * Passed as a 32-bit signed JNI int. No range check is made on this side, including for zero
     * or negative counts.
     */
    override external fun requestGuardianRoomCaptureDrawSurfaceDialog(numSurfaces: Int): Boolean

    override external fun requestGuardianRoomCaptureDrawWallFurnishingDialog(
        reachedMaxCapacityWithCurrentScan: Boolean,
        isInSmartBoundarySetup: Boolean
    ): Boolean

    override external fun requestGuardianRoomCaptureEditFurnishingDialog(numFurniture: Int): Boolean

    override external fun requestGuardianRoomCaptureEndDialog(
        id1: Long,
        id2: Long,
        name: String,
        justChanged: Boolean
    ): Boolean

    override external fun requestGuardianRoomCaptureFlightModeDialog(): Boolean

    override external fun requestGuardianRoomCaptureNuxDialog(
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    override external fun requestGuardianRoomCaptureOutsideRoomDialog(
        id1: Long,
        id2: Long,
        name: String,
        exceedsBBoxLimits: Boolean,
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    override external fun requestGuardianRoomCaptureSavingRoomDialog(): Boolean

    override external fun requestGuardianRoomCaptureSavingRoomFailedDialog(): Boolean

    /**
     * defaultName and nameInput are adjacent Strings, so swapping them at a call site compiles
     * without error. Only their position tells native code which is which.
     */
    override external fun requestGuardianRoomCaptureSelectRoomNameDialog(
        id1: Long,
        id2: Long,
        defaultName: String,
        nameInput: String,
        justChanged: Boolean,
        isEdit: Boolean
    ): Boolean

    override external fun requestGuardianRoomCaptureTagFurnitureDialog(
        numFurniture: Int
    ): Boolean

    override external fun requestGuardianRoomCaptureWallRefinementDeleteWallDialog(): Boolean

    override external fun requestGuardianRoomCaptureWallRefinementEditDialog(
        enableObjectGeneration: Boolean,
        showAssistantNux: Boolean
    ): Boolean

    override external fun requestGuardianRoomRecoverySelectRoomNameDialog(
        id1: Long,
        id2: Long,
        name: String
    ): Boolean

    override external fun requestGuardianSceneRecoveryAdjustRoomDialog(): Boolean

    override external fun requestGuardianSceneRecoveryDrawWallsDialog(isInCaptureFlow: Boolean): Boolean

    override external fun requestGuardianSceneRecoveryPlaceSurfacesDialog(): Boolean

    override external fun requestGuardianSceneRecoveryRelocFailedDialog(
        reachedMaxSurfaces: Boolean
    ): Boolean

    override external fun requestGuardianSetFloorHeightLookAroundDialog(): Boolean

    override external fun requestGuardianStationaryCompleteDialog(): Boolean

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
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    override external fun requestSmartBoundaryChooseManualDialog(): Boolean

    override external fun requestSmartBoundaryClearConfirmDialog(
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    override external fun requestSmartBoundaryConfirmFloorDialog(
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    override external fun requestSmartBoundaryConfirmOrEditDialog(
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    override external fun requestSmartBoundaryConfirmStationaryDialog(): Boolean

    override external fun requestSmartBoundaryDefinePlayAreaDialog(
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    override external fun requestSmartBoundaryFailCaseChooseManualDialog(): Boolean

    override external fun requestSmartBoundaryFirstTimeDialog(): Boolean

    override external fun requestSmartBoundaryLookAroundForHeightMapDialog(): Boolean

    override external fun requestSmartBoundaryMakeEditsDialog(
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    override external fun requestSmartBoundaryMoveToClearedSpaceDialog(
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    override external fun requestSmartBoundaryStationaryRecommendedDialog(
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    override external fun requestSpaceSenseDeprecationDialog(): Boolean

    /**
     * hand is a plain Int with no check on this side. The direction arrives as three separate
     * floats rather than as a vector object.
     */
    override external fun setHandDirectionOverride(hand: Int, x: Float, y: Float, z: Float)

    companion object {
        // Runs as part of the class's static initialization, so the library is loaded before any
        // external method here can be called. Without it, the first call fails with
        // UnsatisfiedLinkError.
        init {
            NativeLibraryLoader.load("guardiansetup")
        }
    }
}
