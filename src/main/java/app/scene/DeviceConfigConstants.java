/*
 * Holds only static constants in three groups: the setup dialogs' numeric codes, a few dialog and
 * media values, and shared boxed numbers for config param types and locomotion. Every value except
 * DEFAULT_ICON is a boxed Integer, so comparing with another Integer needs equals, and unboxing
 * DEFAULT_VALUE throws NullPointerException. Several groups reuse the same numbers, so a value
 * read alone does not tell which group it came from.
 */
package app.scene;

/**
 * The setup dialogs' codes, as GuardianMessages.toGuardianName names them, and the dialogs' shared
 * values, and the boxed constants shared by the device-config code.
 */
public final class DeviceConfigConstants {
    /**
     * Dialog codes start at 1, and 1 through 31 are consecutive.
     */
    public static final Integer guardianConfirmFloorId = 1;
    public static final Integer guardianDrawBoundaryId = 2;
    public static final Integer guardianBoundarySetupFailedMaxPointsId = 3;
    public static final Integer guardianBoundarySetupFailedId = 4;
    public static final Integer guardianBoundaryCompleteId = 5;
    public static final Integer guardianStationaryCompleteId = 6;
    public static final Integer guardianBoundaryPlayspaceClearId = 7;
    public static final Integer smartBoundaryFirstTimeId = 8;
    public static final Integer smartBoundaryStationaryRecommendedId = 9;
    public static final Integer smartBoundaryChooseManualId = 10;
    public static final Integer smartBoundaryFailCaseChooseManualId = 11;
    public static final Integer smartBoundaryConfirmOrEditId = 12;
    public static final Integer smartBoundaryMakeEditsId = 13;
    public static final Integer smartBoundaryClearConfirmId = 14;
    public static final Integer smartBoundaryConfirmFloorId = 15;
    public static final Integer smartBoundaryConfirmStationaryId = 16;
    public static final Integer smartBoundaryDefinePlayAreaId = 17;
    public static final Integer smartBoundaryLookAroundForHeightMapId = 18;
    public static final Integer smartBoundaryMoveToClearedSpaceId = 19;
    public static final Integer guardianLeftBoundsId = 20;
    public static final Integer guardianMapFoundId = 21;
    public static final Integer guardianTrackingLostId = 22;
    public static final Integer guardianTrackingTooBrightId = 23;
    public static final Integer guardianTrackingTooDarkId = 24;
    public static final Integer guardianTrackingLostContinueId = 25;
    public static final Integer guardianTrackingTooBrightContinueId = 26;
    public static final Integer guardianTrackingTooDarkContinueId = 27;
    public static final Integer guardianTrackingLostQuitId = 28;
    public static final Integer guardianTrackingTooBrightQuitId = 29;
    public static final Integer guardianTrackingTooDarkQuitId = 30;
    public static final Integer guardianTravelModeRecommendedId = 31;
    /**
     * Numbering jumps from 31 to 37 here; no dialog code in this class takes 32 to 36.
     */
    public static final Integer guardianDrawWallFourPointId = 37;
    public static final Integer assistedSceneCaptureFurnitureRefinementId = 38;
    public static final Integer assistedSceneCaptureWallRefinementEditId = 39;
    public static final Integer guardianRoomCaptureWallRefinementEditId = 40;
    public static final Integer guardianRoomCaptureWallRefinementDeleteWallId = 41;
    public static final Integer guardianRoomCaptureCreateWallsId = 42;
    /**
     * 43 and 44 are skipped between the wall-creation and furniture-tagging codes.
     */
    public static final Integer guardianRoomCaptureTagFurnitureId = 45;
    public static final Integer guardianRoomCaptureDrawSurfaceId = 46;
    public static final Integer guardianRoomCaptureDrawFurnishingId = 47;
    public static final Integer guardianRoomCaptureDrawWallFurnishingId = 48;
    public static final Integer guardianRoomCaptureEditFurnishingId = 49;
    public static final Integer guardianRoomCaptureNuxId = 50;
    public static final Integer guardianRoomCaptureSelectRoomNameId = 51;
    /**
     * 52 is skipped here.
     */
    public static final Integer guardianRoomRecoverySelectRoomNameId = 53;
    public static final Integer guardianRoomCaptureConfirmReplaceRoomId = 54;
    public static final Integer guardianRoomCaptureConfirmDeleteRoomId = 55;
    public static final Integer guardianRoomCaptureOutsideRoomId = 56;
    public static final Integer guardianRoomCaptureEndId = 57;
    /**
     * 58 is skipped; from 59 the codes run without gaps up to 82.
     */
    public static final Integer guardianRoomCaptureSavingRoomId = 59;
    public static final Integer guardianRoomCaptureSavingRoomFailedId = 60;
    public static final Integer guardianRoomCaptureFlightModeId = 61;
    public static final Integer guardianDebugErrorId = 62;
    public static final Integer guardianSceneRecoveryRelocFailedId = 63;
    public static final Integer guardianSceneRecoveryDrawWallsId = 64;
    public static final Integer guardianSceneRecoveryAdjustRoomId = 65;
    public static final Integer guardianSceneRecoveryPlaceSurfacesId = 66;
    public static final Integer assistedSceneCaptureErrorId = 67;
    public static final Integer assistedSceneCaptureInitialPromptId = 68;
    public static final Integer assistedSceneCaptureNudgeWallScanId = 69;
    public static final Integer assistedSceneCaptureSavingRoomId = 70;
    public static final Integer guardianConfirmResetRoomForASCId = 71;
    public static final Integer assistedSceneCaptureConfirmCancelRoomId = 72;
    public static final Integer assistedSceneCaptureLeftRoomboxId = 73;
    public static final Integer assistedSceneCaptureRoomSizeExceededId = 74;
    public static final Integer assistedSceneCaptureScanFailedId = 75;
    public static final Integer assistedSceneCaptureScanResumeEntryId = 76;
    public static final Integer guardianOutsideRangeId = 77;
    public static final Integer guardianNotSavedId = 78;
    public static final Integer globalAppBoundaryTypePreferenceNuxId = 79;
    public static final Integer colocationWaitingOnNetworkId = 80;
    public static final Integer colocationWifiRequiredId = 81;
    /**
     * 82 is the highest dialog code.
     */
    public static final Integer spaceSenseDeprecationId = 82;
    /**
     * The one dialog code of 0, listed after the rest; it equals DASH_TYPE, ZERO and LEFT, so a 0
     * alone is ambiguous across groups.
     */
    public static final Integer guardianSetFloorHeightLookAroundId = 0;

    /** The left-bounds dialog for a person outside the boundary; the other type is the confirm-floor code. */
    public static final Integer leftBoundsOobType = -1;
    /** The icon of the dialogs that only inform. */
    public static final int DEFAULT_ICON = android.R.drawable.ic_dialog_info;

    /** The answer of a lookup that has no value: none. */
    public static final Integer DEFAULT_VALUE = null;

    /** The content type of a progressive media source. */
    public static final Integer PROGRESSIVE_TYPE = 4;

    /** The content type of a streamed media source. */
    public static final Integer DASH_TYPE = 0;

    /**
     * Private so the class is never instantiated; its members are used only statically.
     */
    private DeviceConfigConstants() {
    }

    /** DeviceConfigParam types (boolean, long, double; NONE for lists kept as strings) and SubscribeState steps. */
    public static final Integer ZERO = 0;
    /**
     * ONE is also RIGHT's value and guardianConfirmFloorId's, so a 1 read alone does not show
     * which group it belongs to.
     */
    public static final Integer ONE = 1;
    public static final Integer TWO = 2;
    /**
     * NONE shares the value -1 with leftBoundsOobType and lies below every dialog code, so it
     * never equals one of them.
     */
    public static final Integer NONE = -1;

    /** The locomotion hands (LEFT, RIGHT) and its steps (LEFT idle, RIGHT, TURN_LEFT, TURN_RIGHT). */
    public static final Integer LEFT = 0;
    /**
     * RIGHT equals ONE and guardianConfirmFloorId; compare it only within its own group.
     */
    public static final Integer RIGHT = 1;
    /**
     * TURN_LEFT and TURN_RIGHT continue after RIGHT, giving the four steps the values 0 to 3 in
     * the listed order.
     */
    public static final Integer TURN_LEFT = 2;
    /**
     * TURN_RIGHT, 3, is also guardianBoundarySetupFailedMaxPointsId's value.
     */
    public static final Integer TURN_RIGHT = 3;
}
