/*
 * Declares only abstract members and holds no state, so every behaviour comes from the
 * implementing class. By name, the requests fall into families: guardian boundary and tracking,
 * room capture, assisted scene capture, scene recovery and smart boundary, plus colocation, a
 * debug error and a deprecation notice. Every request and dismissDialog return Boolean, while the
 * two hand-direction methods return Unit. Arguments are only Booleans, Ints, Longs, Floats and
 * Strings, so each call carries primitives and text rather than objects.
 */
package com.lorletix.guardiansetup

/**
 * The calls the native setup engine makes on the app: request or dismiss a setup dialog, and
 * override or clear the hand directions. Each request returns true when the dialog is handed on.
 */
interface ISetupDialogRequester {
    /**
     * Returns nothing, so the caller gets no sign of whether any override was in place.
     */
    fun clearHandsDirectionOverrides()

    /**
     * Takes no argument, so it cannot say which dialog it applies to, yet it returns a Boolean
     * like the requests.
     */
    fun dismissDialog(): Boolean

    fun requestColocationWaitingOnNetworkDialog(): Boolean

    fun requestColocationWifiRequiredDialog(): Boolean

    /**
     * Takes three independent flags, so eight combinations reach this one method, and the
     * implementation alone decides what each combination changes.
     */
    fun requestGlobalAppBoundaryTypePreferenceNuxDialog(
        roomscale: Boolean,
        useHands: Boolean,
        useSelectTitle: Boolean
    ): Boolean

    fun requestGuardianAssistedSceneCaptureConfirmCancelRoomDialog(): Boolean

    /**
     * The same doNotProposeDrawWalls flag also appears on the nudge-wall-scan request, so both
     * assisted-capture dialogs take this switch.
     */
    fun requestGuardianAssistedSceneCaptureErrorDialog(
        doNotProposeDrawWalls: Boolean
    ): Boolean

    fun requestGuardianAssistedSceneCaptureFurnitureRefinementDialog(
        editWallsAvailable: Boolean,
        resumePreviousASCScanAvailable: Boolean,
        isFurnitureEdit: Boolean,
        isUpdateScan: Boolean
    ): Boolean

    fun requestGuardianAssistedSceneCaptureInitialPromptDialog(): Boolean

    fun requestGuardianAssistedSceneCaptureLeftRoomboxDialog(): Boolean

    /**
     * confidencePercent is passed as a bare Float and the signature enforces no range, so a caller
     * may send values outside 0 to 100.
     */
    fun requestGuardianAssistedSceneCaptureNudgeWallScanDialog(
        confidencePercent: Float,
        doNotProposeDrawWalls: Boolean
    ): Boolean

    fun requestGuardianAssistedSceneCaptureRoomSizeExceededDialog(
        allowRescan: Boolean
    ): Boolean

    fun requestGuardianAssistedSceneCaptureSavingRoomDialog(): Boolean

    fun requestGuardianAssistedSceneCaptureScanFailedDialog(): Boolean

    fun requestGuardianAssistedSceneCaptureScanResumeEntryDialog(): Boolean

    /**
     * Six Booleans in a row: swapped arguments still compile, so callers must keep this exact
     * order.
     */
    fun requestGuardianAssistedSceneCaptureWallRefinementEditDialog(
        isRoomBox: Boolean,
        allowAddFurniture: Boolean,
        workingWalls: Boolean,
        anchorsDetected: Boolean,
        isUpdateScan: Boolean,
        resumePreviousASCScanAvailable: Boolean
    ): Boolean

    /**
     * isUsingHands recurs across the boundary requests: complete, playspace clear, setup failed,
     * max points, confirm floor, draw boundary, and also the wall-refinement edit.
     */
    fun requestGuardianBoundaryCompleteDialog(isUsingHands: Boolean): Boolean

    fun requestGuardianBoundaryPlayspaceClearDialog(isUsingHands: Boolean): Boolean

    fun requestGuardianBoundarySetupFailedDialog(
        isUsingHands: Boolean
    ): Boolean

    fun requestGuardianBoundarySetupFailedMaxPointsDialog(
        isUsingHands: Boolean
    ): Boolean

    fun requestGuardianConfirmFloorDialog(isUsingHands: Boolean): Boolean

    /**
     * Takes a space id, a room id and a label code. The delete, end, outside-room, select-name and
     * room-recovery requests use the same Long, Long, String order, so a triple taken from one
     * call can be passed straight to another.
     */
    fun requestGuardianConfirmResetRoomForASCDialog(
        recoveringSpaceId: Long,
        recoveringRoomId: Long,
        recoveringLabelCode: String
    ): Boolean

    /**
     * The only request that takes free text for both a title and a message; every other String
     * parameter is a label code.
     */
    fun requestGuardianDebugErrorDialog(
        title: String,
        message: String
    ): Boolean

    fun requestGuardianDrawBoundaryDialog(isUsingHands: Boolean): Boolean

    fun requestGuardianDrawWallFourPointDialog(forceCreate: Boolean): Boolean

    fun requestGuardianLeftBoundsDialog(
        canSwitchToRoomscale: Boolean,
        isOutOfBounds: Boolean,
        isLyingDownMode: Boolean
    ): Boolean

    fun requestGuardianMapFoundDialog(isRoomscale: Boolean): Boolean

    fun requestGuardianNotSavedDialog(): Boolean

    fun requestGuardianOutsideRangeDialog(): Boolean

    fun requestGuardianRoomCaptureConfirmDeleteRoomDialog(
        deleteSpaceId: Long,
        deleteRoomId: Long,
        labelCode: String
    ): Boolean

    fun requestGuardianRoomCaptureConfirmReplaceRoomDialog(): Boolean

    fun requestGuardianRoomCaptureCreateWallsDialog(): Boolean

    fun requestGuardianRoomCaptureDrawFurnishingDialog(
        enablePassthrough: Boolean
    ): Boolean

    /**
     * surfaceType is a plain Int code, and the edit-furnishing and tag-furniture requests take it
     * the same way.
     */
    fun requestGuardianRoomCaptureDrawSurfaceDialog(surfaceType: Int): Boolean

    fun requestGuardianRoomCaptureDrawWallFurnishingDialog(
        useEnvironmentState: Boolean,
        initialPrompt: Boolean
    ): Boolean

    fun requestGuardianRoomCaptureEditFurnishingDialog(surfaceType: Int): Boolean

    fun requestGuardianRoomCaptureEndDialog(
        endSpaceId: Long,
        endRoomId: Long,
        labelCode: String,
        isAssisted: Boolean
    ): Boolean

    fun requestGuardianRoomCaptureFlightModeDialog(): Boolean

    fun requestGuardianRoomCaptureNuxDialog(
        isAssisted: Boolean
    ): Boolean

    fun requestGuardianRoomCaptureOutsideRoomDialog(
        recoveringSpaceId: Long,
        recoveringRoomId: Long,
        recoveringLabelCode: String,
        isAssisted: Boolean,
        canCreateNewRoom: Boolean
    ): Boolean

    fun requestGuardianRoomCaptureSavingRoomDialog(): Boolean

    fun requestGuardianRoomCaptureSavingRoomFailedDialog(): Boolean

    /**
     * The only request with two label codes. currentLabelCode sits beside the current space and
     * room ids, while targetLabelCode stands alone.
     */
    fun requestGuardianRoomCaptureSelectRoomNameDialog(
        currentSpaceId: Long,
        currentRoomId: Long,
        currentLabelCode: String,
        targetLabelCode: String,
        isRenaming: Boolean,
        presetOptionsFirst: Boolean
    ): Boolean

    fun requestGuardianRoomCaptureTagFurnitureDialog(
        surfaceType: Int
    ): Boolean

    fun requestGuardianRoomCaptureWallRefinementDeleteWallDialog(): Boolean

    fun requestGuardianRoomCaptureWallRefinementEditDialog(
        isUsingHands: Boolean,
        isRoomBox: Boolean
    ): Boolean

    fun requestGuardianRoomRecoverySelectRoomNameDialog(
        recoveringSpaceId: Long,
        recoveringRoomId: Long,
        recoveringLabelCode: String
    ): Boolean

    fun requestGuardianSceneRecoveryAdjustRoomDialog(): Boolean

    fun requestGuardianSceneRecoveryDrawWallsDialog(isInCaptureFlow: Boolean): Boolean

    fun requestGuardianSceneRecoveryPlaceSurfacesDialog(): Boolean

    fun requestGuardianSceneRecoveryRelocFailedDialog(
        forAssistedSceneCapture: Boolean
    ): Boolean

    fun requestGuardianSetFloorHeightLookAroundDialog(): Boolean

    fun requestGuardianStationaryCompleteDialog(): Boolean

    /**
     * Each tracking problem (lost, too bright, too dark) has three variants: a plain dialog plus
     * Continue and Quit. None of the nine take arguments.
     */
    fun requestGuardianTrackingLostContinueDialog(): Boolean

    fun requestGuardianTrackingLostDialog(): Boolean

    fun requestGuardianTrackingLostQuitDialog(): Boolean

    fun requestGuardianTrackingTooBrightContinueDialog(): Boolean

    fun requestGuardianTrackingTooBrightDialog(): Boolean

    fun requestGuardianTrackingTooBrightQuitDialog(): Boolean

    fun requestGuardianTrackingTooDarkContinueDialog(): Boolean

    fun requestGuardianTrackingTooDarkDialog(): Boolean

    fun requestGuardianTrackingTooDarkQuitDialog(): Boolean

    fun requestGuardianTravelModeRecommendedDialog(
        useGuardianTravelModeRecommendedString: Boolean
    ): Boolean

    fun requestSmartBoundaryChooseManualDialog(): Boolean

    fun requestSmartBoundaryClearConfirmDialog(
        useHands: Boolean
    ): Boolean

    fun requestSmartBoundaryConfirmFloorDialog(
        useHands: Boolean
    ): Boolean

    fun requestSmartBoundaryConfirmOrEditDialog(
        addEditAction: Boolean
    ): Boolean

    fun requestSmartBoundaryConfirmStationaryDialog(): Boolean

    fun requestSmartBoundaryDefinePlayAreaDialog(
        useHands: Boolean
    ): Boolean

    fun requestSmartBoundaryFailCaseChooseManualDialog(): Boolean

    fun requestSmartBoundaryFirstTimeDialog(): Boolean

    fun requestSmartBoundaryLookAroundForHeightMapDialog(): Boolean

    fun requestSmartBoundaryMakeEditsDialog(
        useHands: Boolean
    ): Boolean

    fun requestSmartBoundaryMoveToClearedSpaceDialog(
        addCancelAction: Boolean
    ): Boolean

    fun requestSmartBoundaryStationaryRecommendedDialog(
        addEditAction: Boolean
    ): Boolean

    fun requestSpaceSenseDeprecationDialog(): Boolean

    /**
     * hand is passed as an Int, not an enum, and x, y, z as three Floats. The method returns Unit,
     * unlike every request.
     */
    fun setHandDirectionOverride(hand: Int, x: Float, y: Float, z: Float)
}
