package com.lorletix.guardiansetup

/**
 * The calls the native setup engine makes on the app: request or dismiss a setup dialog, and
 * override or clear the hand directions. Each request returns true when the dialog is handed on.
 */
interface ISetupDialogRequester {
    fun clearHandsDirectionOverrides()

    fun dismissDialog(): Boolean

    fun requestColocationWaitingOnNetworkDialog(): Boolean

    fun requestColocationWifiRequiredDialog(): Boolean

    fun requestGlobalAppBoundaryTypePreferenceNuxDialog(
        startInRoomRoomFeatureSupported: Boolean,
        enableSmartBoundaryEntrypointSideQuestsTemp: Boolean,
        isSideQuest: Boolean
    ): Boolean

    fun requestGuardianAssistedSceneCaptureConfirmCancelRoomDialog(): Boolean

    fun requestGuardianAssistedSceneCaptureErrorDialog(
        reachedMaxCapacityWithCurrentScan: Boolean
    ): Boolean

    fun requestGuardianAssistedSceneCaptureFurnitureRefinementDialog(
        task: Boolean,
        featureEnabled: Boolean,
        newScan: Boolean,
        showAssistantNux: Boolean
    ): Boolean

    fun requestGuardianAssistedSceneCaptureInitialPromptDialog(): Boolean

    fun requestGuardianAssistedSceneCaptureLeftRoomboxDialog(): Boolean

    fun requestGuardianAssistedSceneCaptureNudgeWallScanDialog(
        boxValue: Float,
        isLeft: Boolean
    ): Boolean

    fun requestGuardianAssistedSceneCaptureRoomSizeExceededDialog(
        reachedMaxCapacityWithCurrentScan: Boolean
    ): Boolean

    fun requestGuardianAssistedSceneCaptureSavingRoomDialog(): Boolean

    fun requestGuardianAssistedSceneCaptureScanFailedDialog(): Boolean

    fun requestGuardianAssistedSceneCaptureScanResumeEntryDialog(): Boolean

    fun requestGuardianAssistedSceneCaptureWallRefinementEditDialog(
        completedScan: Boolean,
        completedCollider: Boolean,
        completedEdits: Boolean,
        isEditing: Boolean,
        enableObjectGeneration: Boolean,
        showAssistantNux: Boolean
    ): Boolean

    fun requestGuardianBoundaryCompleteDialog(justChanged: Boolean): Boolean

    fun requestGuardianBoundaryPlayspaceClearDialog(justChanged: Boolean): Boolean

    fun requestGuardianBoundarySetupFailedDialog(
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    fun requestGuardianBoundarySetupFailedMaxPointsDialog(
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    fun requestGuardianConfirmFloorDialog(isLefty: Boolean): Boolean

    fun requestGuardianConfirmResetRoomForASCDialog(
        id1: Long,
        id2: Long,
        name: String
    ): Boolean

    fun requestGuardianDebugErrorDialog(
        title: String,
        message: String
    ): Boolean

    fun requestGuardianDrawBoundaryDialog(showBoundaryButtonActive: Boolean): Boolean

    fun requestGuardianDrawWallFourPointDialog(isLeftHanded: Boolean): Boolean

    fun requestGuardianLeftBoundsDialog(
        justChanged: Boolean,
        enableSmartBoundaryEntrypointSideQuestsTemp: Boolean,
        isSideQuest: Boolean
    ): Boolean

    fun requestGuardianMapFoundDialog(hitDialog: Boolean): Boolean

    fun requestGuardianNotSavedDialog(): Boolean

    fun requestGuardianOutsideRangeDialog(): Boolean

    fun requestGuardianRoomCaptureConfirmDeleteRoomDialog(
        id1: Long,
        id2: Long,
        name: String
    ): Boolean

    fun requestGuardianRoomCaptureConfirmReplaceRoomDialog(): Boolean

    fun requestGuardianRoomCaptureCreateWallsDialog(): Boolean

    fun requestGuardianRoomCaptureDrawFurnishingDialog(
        reachedMaxCapacityWithCurrentScan: Boolean
    ): Boolean

    fun requestGuardianRoomCaptureDrawSurfaceDialog(numSurfaces: Int): Boolean

    fun requestGuardianRoomCaptureDrawWallFurnishingDialog(
        reachedMaxCapacityWithCurrentScan: Boolean,
        isInSmartBoundarySetup: Boolean
    ): Boolean

    fun requestGuardianRoomCaptureEditFurnishingDialog(numFurniture: Int): Boolean

    fun requestGuardianRoomCaptureEndDialog(
        id1: Long,
        id2: Long,
        name: String,
        justChanged: Boolean
    ): Boolean

    fun requestGuardianRoomCaptureFlightModeDialog(): Boolean

    fun requestGuardianRoomCaptureNuxDialog(
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    fun requestGuardianRoomCaptureOutsideRoomDialog(
        id1: Long,
        id2: Long,
        name: String,
        exceedsBBoxLimits: Boolean,
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    fun requestGuardianRoomCaptureSavingRoomDialog(): Boolean

    fun requestGuardianRoomCaptureSavingRoomFailedDialog(): Boolean

    fun requestGuardianRoomCaptureSelectRoomNameDialog(
        id1: Long,
        id2: Long,
        defaultName: String,
        nameInput: String,
        justChanged: Boolean,
        isEdit: Boolean
    ): Boolean

    fun requestGuardianRoomCaptureTagFurnitureDialog(
        numFurniture: Int
    ): Boolean

    fun requestGuardianRoomCaptureWallRefinementDeleteWallDialog(): Boolean

    fun requestGuardianRoomCaptureWallRefinementEditDialog(
        enableObjectGeneration: Boolean,
        showAssistantNux: Boolean
    ): Boolean

    fun requestGuardianRoomRecoverySelectRoomNameDialog(
        id1: Long,
        id2: Long,
        name: String
    ): Boolean

    fun requestGuardianSceneRecoveryAdjustRoomDialog(): Boolean

    fun requestGuardianSceneRecoveryDrawWallsDialog(isInCaptureFlow: Boolean): Boolean

    fun requestGuardianSceneRecoveryPlaceSurfacesDialog(): Boolean

    fun requestGuardianSceneRecoveryRelocFailedDialog(
        reachedMaxSurfaces: Boolean
    ): Boolean

    fun requestGuardianSetFloorHeightLookAroundDialog(): Boolean

    fun requestGuardianStationaryCompleteDialog(): Boolean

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
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    fun requestSmartBoundaryChooseManualDialog(): Boolean

    fun requestSmartBoundaryClearConfirmDialog(
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    fun requestSmartBoundaryConfirmFloorDialog(
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    fun requestSmartBoundaryConfirmOrEditDialog(
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    fun requestSmartBoundaryConfirmStationaryDialog(): Boolean

    fun requestSmartBoundaryDefinePlayAreaDialog(
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    fun requestSmartBoundaryFailCaseChooseManualDialog(): Boolean

    fun requestSmartBoundaryFirstTimeDialog(): Boolean

    fun requestSmartBoundaryLookAroundForHeightMapDialog(): Boolean

    fun requestSmartBoundaryMakeEditsDialog(
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    fun requestSmartBoundaryMoveToClearedSpaceDialog(
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    fun requestSmartBoundaryStationaryRecommendedDialog(
        startInRoomRoomFeatureSupported: Boolean
    ): Boolean

    fun requestSpaceSenseDeprecationDialog(): Boolean

    fun setHandDirectionOverride(hand: Int, x: Float, y: Float, z: Float)
}
