/*
 * Plays the role of the setup engine: each test calls request methods on a Capture, which records
 * the BaseComponent handed to requestDialog and returns a result it controls. The d() helper
 * reduces the recorded dialog to a compact line with its class, id, title, button keys with flags,
 * dismiss action and list rows. is() compares that line with an expected string, so each
 * expectation lists the whole visible structure of one dialog. Other tests read single model
 * fields, body text under a given locale, the room bookkeeping of one space across calls, and the
 * clicks and telemetry of the view the dialog builds. After each test the flight-mode preference
 * is switched off again, because some tests switch it on.
 */
package com.lorletix.guardiansetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.scene.BaseComponent;
import app.scene.DialogButton;
import app.scene.DialogModel;
import app.scene.FlightModeState;
import app.scene.ListItem;
import android.view.View;
import android.view.ViewGroup;
import com.lorletix.os.UnifiedTelemetryLogger;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Plays the engine: calls the requester and reads the dialog it hands to requestDialog. */
@RunWith(RobolectricTestRunner.class)
public class SetupDialogRequesterTest {
    /**
     * Lets each test pass a request as a lambda such as x -> x.requestGuardianNotSavedDialog().
     */
    interface Call {
        boolean on(SetupDialogRequester r);
    }

    /**
     * Records the last dialog given to requestDialog and answers with result. dismissDialog() goes
     * through requestDialog(null), so a dismiss leaves shown null. The hand-direction overrides do
     * nothing here.
     */
    static final class Capture extends SetupDialogRequester {
        BaseComponent shown;
        /**
         * Defaults to true so that show() accepts each request. One test sets it to false to check
         * that the request methods pass this value back.
         */
        boolean result = true;

        Capture() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override public boolean requestDialog(BaseComponent dialog) {
            shown = dialog;
            return result;
        }

        @Override public void clearHandsDirectionOverrides() {}

        @Override public boolean dismissDialog() {
            return requestDialog(null);
        }

        @Override public void setHandDirectionOverride(int hand, float x, float y, float z) {}
    }

    /**
     * JUnit 4 creates a new test instance for each test method, so each test starts with a new
     * Capture.
     */
    private final Capture r = new Capture();

    @After
    public void flightModeOff() {
        // The flight-mode preference is shared outside this class, so leaving it on would add
        // travel-mode buttons to dialogs in later tests.
        FlightModeState.preferences.setBoolean(FlightModeState.FLIGHT_MODE_KEY, false);
    }

    /**
     * Fails unless the request was accepted, then returns the model of the dialog just recorded.
     */
    private DialogModel show(Call call) {
        assertTrue(call.on(r));
        return r.shown.model;
    }

    /** "Class ID|title" then each button's key (! dismisses on click, * default), the dismiss action and list rows. */
    private String d(Call call) {
        // Every id must begin with GUARDIAN_, so substring(9) removes exactly that nine-character
        // prefix. For example, GUARDIAN_CONFIRM_FLOOR becomes CONFIRM_FLOOR.
        DialogModel m = show(call);
        assertTrue(m.dialogId, m.dialogId.startsWith("GUARDIAN_"));
        // Drops "Dialog" from the class name, so ConfirmFloorDialog reads as ConfirmFloor; replace
        // removes every occurrence.
        StringBuilder s = new StringBuilder(r.shown.getClass().getSimpleName().replace("Dialog", ""))
                .append(' ').append(m.dialogId.substring(9)).append('|').append(m.title);
        // Slots are written in the order primary, secondary, tertiary, back, and empty slots are
        // skipped. That is why some expected strings jump from p: to t:.
        b(s, " p:", m.primaryButton);
        b(s, " s:", m.secondaryButton);
        b(s, " t:", m.tertiaryButton);
        b(s, " b:", m.backButton);
        // The dismiss action key is added only when the model has an action.
        if (m.action != null) s.append(" a:").append(m.action.actionKey);
        if (m.listState != null) {
            for (Object o : m.listState.items) {
                ListItem i = (ListItem) o;
                // Each row is written as [key=label], with + when it is checked. For example,
                // [roomCaptureDrawTable=Table+].
                s.append(" [").append(i.key).append('=').append(i.label).append(i.checked ? "+" : "").append(']');
            }
        }
        return s.toString();
    }

    private static void b(StringBuilder s, String slot, DialogButton b) {
        // Writes the slot prefix, the action key, then ! if the button dismisses on click and * if
        // it is the default, in that order.
        if (b != null) s.append(slot).append(b.actionKey).append(b.dismissOnClick ? "!" : "").append(b.isDefault ? "*" : "");
    }

    /**
     * Compares the summary with the whole expected line, so an extra or missing button fails the
     * test.
     */
    private void is(String expected, Call call) {
        assertEquals(expected, d(call));
    }

    @Test
    public void boundarySetupDialogs() {
        is("SurfaceMeshLoader COLOCATION_WAITING_ON_NETWORK|Waiting for the network…", x -> x.requestColocationWaitingOnNetworkDialog());
        is("WifiRequired COLOCATION_WIFI_REQUIRED|Wi-Fi required p:seeWifiSettings s:cancel", x -> x.requestColocationWifiRequiredDialog());
        // The same dialog id gets a different title depending on the flags passed in.
        is("GlobalAppBoundaryNux APP_GLOBAL_APP_BOUNDARY_TYPE_PREFERENCE_NUX|Your boundary p:continue", x -> x.requestGlobalAppBoundaryTypePreferenceNuxDialog(false, false, false));
        is("GlobalAppBoundaryNux APP_GLOBAL_APP_BOUNDARY_TYPE_PREFERENCE_NUX|Choose your boundary p:continue", x -> x.requestGlobalAppBoundaryTypePreferenceNuxDialog(true, false, true));
        is("ConfirmFloor CONFIRM_FLOOR|Confirm floor height p:setFloorHeight s:resetFloorHeight t:cancel", x -> x.requestGuardianConfirmFloorDialog(false));
        is("DrawBoundary DRAW_BOUNDARY|Draw your boundary t:selectStationary a:startSetup", x -> x.requestGuardianDrawBoundaryDialog(false));
        is("SetupFailed BOUNDARY_SETUP_FAILED|Boundary too small p:selectStationary s:startBoundaryMode a:startBoundaryMode", x -> x.requestGuardianBoundarySetupFailedDialog(false));
        is("MaxPoints BOUNDARY_MAX_POINTS_REACHED|Boundary too complex p:startBoundaryMode a:startBoundaryMode", x -> x.requestGuardianBoundarySetupFailedMaxPointsDialog(false));
        is("BoundaryComplete BOUNDARY_COMPLETE|Boundary created p:setupComplete a:startBoundaryMode", x -> x.requestGuardianBoundaryCompleteDialog(false));
        is("StationaryComplete STATIONARY_COMPLETE|Stationary boundary p:stationaryComplete s:cancel t:stationaryToRoomScale", x -> x.requestGuardianStationaryCompleteDialog());
        is("PlayspaceClear BOUNDARY_COMPLETE_PLAYSPACE_CLEAR|Is your play area clear? p:completeDrawing s:startBoundaryMode a:startBoundaryMode", x -> x.requestGuardianBoundaryPlayspaceClearDialog(true));
        is("MapFound MAP_FOUND|Space recognized p:confirm s:forceSetup", x -> x.requestGuardianMapFoundDialog(true));
        is("NotSaved GUARDIAN_NOT_SAVED|Boundary not saved p:restartHeadset s:spsErrorConfirm", x -> x.requestGuardianNotSavedDialog());
        is("OutsideRange MR_OUTSIDE_RANGE|Out of range p:dismissOutsideRange", x -> x.requestGuardianOutsideRangeDialog());
        is("SurfaceAnchorLoader SET_FLOOR_HEIGHT_LOOK_AROUND|Look around", x -> x.requestGuardianSetFloorHeightLookAroundDialog());
        is("SurfaceHighlightLoader DEBUG_ERROR|Title p:debugErrorComplete", x -> x.requestGuardianDebugErrorDialog("Title", "Message"));
        is("SpaceSenseDeprecation SPACE_SENSE_DEPRECATION|Object outlines are going away p:acceptSpaceSenseDeprecation", x -> x.requestSpaceSenseDeprecationDialog());
        // Left bounds: lying down wins, then out of bounds; otherwise the roomscale button's key follows the flag.
        is("LeftBounds LEFT_BOUNDS|You left your lying-down space p:forceSetup s:startLyingDownMode", x -> x.requestGuardianLeftBoundsDialog(true, true, true));
        is("LeftBounds LEFT_BOUNDS|You are outside your boundary p:forceSetup", x -> x.requestGuardianLeftBoundsDialog(true, true, false));
        // With the first flag set and the other two clear, the primary key is switchToRoomscale.
        // With all three clear, it falls back to forceSetup.
        is("LeftBounds LEFT_BOUNDS|You are outside your boundary p:switchToRoomscale s:switchToStationary", x -> x.requestGuardianLeftBoundsDialog(true, false, false));
        is("LeftBounds LEFT_BOUNDS|You are outside your boundary p:forceSetup s:switchToStationary", x -> x.requestGuardianLeftBoundsDialog(false, false, false));

        // With requestDialog answering false, the request method returns false too, so the
        // requester passes on what requestDialog answers.
        r.result = false;
        assertFalse(r.requestGuardianNotSavedDialog());
    }

    @Test
    public void bodiesFollowTheLocaleAndTheHands() {
        // The default test locale gives feet in the controller wording. The true flag switches the
        // body to wording that starts with "Pinch".
        assertTrue(show(x -> x.requestGuardianDrawBoundaryDialog(false)).message.contains("controller at the floor and draw around a clear space of at least 6.5 ft"));
        assertTrue(show(x -> x.requestGuardianDrawBoundaryDialog(true)).message.startsWith("Pinch"));
        assertTrue(show(x -> x.requestGuardianMapFoundDialog(true)).message.contains("roomscale"));
        assertTrue(show(x -> x.requestSmartBoundaryMakeEditsDialog(true)).message.startsWith("Pinch"));
    }

    @Test
    @Config(qualifiers = "en-rGB")
    public void bodiesOutsideTheUsAreMetric() {
        // The en-GB qualifier switches the same bodies to metric sizes.
        assertTrue(show(x -> x.requestGuardianDrawBoundaryDialog(false)).message.contains("2 m by 2 m"));
        assertTrue(show(x -> x.requestGuardianBoundarySetupFailedDialog(false)).message.contains("1 m by 1 m"));
    }

    @Test
    public void smartBoundaryDialogs() {
        is("SmartFirstTime SMART_BOUNDARY_FIRST_TIME|Create your boundary automatically p:startFirstTimeSmartBoundary", x -> x.requestSmartBoundaryFirstTimeDialog());
        // With the flag false the dialog gets a cancel dismiss action; with it true, the next line
        // shows that action is left out.
        is("SmartStationaryRecommended SMART_BOUNDARY_STATIONARY_RECOMMENDED|Stationary recommended p:stationaryComplete t:chooseManualBoundary a:cancel", x -> x.requestSmartBoundaryStationaryRecommendedDialog(false));
        is("SmartStationaryRecommended SMART_BOUNDARY_STATIONARY_RECOMMENDED|Stationary recommended p:stationaryComplete t:chooseManualBoundary", x -> x.requestSmartBoundaryStationaryRecommendedDialog(true));
        is("SmartChooseManual SMART_BOUNDARY_CHOOSE_MANUAL|Choose a boundary p:switchToRoomscale s:switchToStationary a:startSetup", x -> x.requestSmartBoundaryChooseManualDialog());
        is("SmartFailCaseChooseManual SMART_BOUNDARY_FAIL_CASE_CHOOSE_MANUAL|Boundary not detected p:switchToRoomscale s:switchToStationary a:startSetup", x -> x.requestSmartBoundaryFailCaseChooseManualDialog());
        is("SmartConfirmOrEdit SMART_BOUNDARY_CONFIRM_OR_EDIT|Roomscale boundary detected p:editBoundary t:chooseManualBoundary a:cancel", x -> x.requestSmartBoundaryConfirmOrEditDialog(false));
        is("SmartConfirmOrEdit SMART_BOUNDARY_CONFIRM_OR_EDIT|Roomscale boundary detected p:editBoundary t:chooseManualBoundary", x -> x.requestSmartBoundaryConfirmOrEditDialog(true));
        is("SmartMakeEdits SMART_BOUNDARY_MAKE_EDITS|Edit your boundary p:completeDrawing t:setFloorHeight a:cancelSmartGuardianEditing", x -> x.requestSmartBoundaryMakeEditsDialog(false));
        is("SmartClearConfirm SMART_BOUNDARY_CLEAR_CONFIRM|Boundary detected p:completeDrawing s:startBoundaryMode a:startBoundaryMode", x -> x.requestSmartBoundaryClearConfirmDialog(false));
        is("SmartConfirmFloor SMART_BOUNDARY_CONFIRM_FLOOR|Is the floor at the right height? p:setFloorHeight s:resetFloorHeight a:chooseManualBoundary", x -> x.requestSmartBoundaryConfirmFloorDialog(true));
        is("SmartConfirmStationary SMART_BOUNDARY_CONFIRM_STATIONARY|Boundary detected p:stationaryComplete t:switchToSmart a:resetFloorHeight", x -> x.requestSmartBoundaryConfirmStationaryDialog());
        is("SmartDefinePlayArea SMART_BOUNDARY_DEFINE_PLAY_AREA|Define your play area t:switchToSmart a:resetFloorHeight", x -> x.requestSmartBoundaryDefinePlayAreaDialog(false));
        is("SmartLookAround SMART_BOUNDARY_LOOK_AROUND_FOR_HEIGHT_MAP|Look around t:chooseManualBoundary", x -> x.requestSmartBoundaryLookAroundForHeightMapDialog());
        is("SmartMoveToClearedSpace SMART_BOUNDARY_MOVE_TO_CLEARED_SPACE|Move to a clear space p:switchToStationary t:chooseManualBoundary a:cancel", x -> x.requestSmartBoundaryMoveToClearedSpaceDialog(false));
        is("SmartMoveToClearedSpace SMART_BOUNDARY_MOVE_TO_CLEARED_SPACE|Move to a clear space p:switchToStationary t:chooseManualBoundary", x -> x.requestSmartBoundaryMoveToClearedSpaceDialog(true));
    }

    @Test
    public void trackingDialogsAddTheTravelModeButtonWhenFlightModeIsOn() {
        // Shared title suffix: every tracking dialog in this test has the title "Tracking
        // unavailable".
        String t = "|Tracking unavailable";
        is("SurfaceSaveTask TRACKING_LOST" + t, x -> x.requestGuardianTrackingLostDialog());
        is("SurfaceRefreshTask TRACKING_TOO_BRIGHT" + t, x -> x.requestGuardianTrackingTooBrightDialog());
        is("TooDark TRACKING_TOO_DARK" + t, x -> x.requestGuardianTrackingTooDarkDialog());
        is("TooBrightContinue TRACKING_TOO_BRIGHT_CONTINUE" + t + " p:disableInsight", x -> x.requestGuardianTrackingTooBrightContinueDialog());
        is("TrackingLostQuit TRACKING_LOST_QUIT" + t + " p:quitApplication", x -> x.requestGuardianTrackingLostQuitDialog());
        is("TooBrightQuit TRACKING_TOO_BRIGHT_QUIT" + t + " p:quitApplication", x -> x.requestGuardianTrackingTooBrightQuitDialog());
        is("TooDarkQuit TRACKING_TOO_DARK_QUIT" + t + " p:quitApplication", x -> x.requestGuardianTrackingTooDarkQuitDialog());
        is("TrackingLostContinue TRACKING_LOST_CONTINUE" + t + " p:disableInsight", x -> x.requestGuardianTrackingLostContinueDialog());
        is("TooDarkContinue TRACKING_TOO_DARK_CONTINUE" + t + " p:disableInsight", x -> x.requestGuardianTrackingTooDarkContinueDialog());
        // Read from the last dialog shown, TooDarkContinue, while flight mode is off.
        assertEquals("Continue without tracking", r.shown.model.primaryButton.label);

        // With flight mode on, the continue dialogs gain a secondary flightModeFromLtd button and
        // travel-mode body text, and their primary label changes.
        FlightModeState.preferences.setBoolean(FlightModeState.FLIGHT_MODE_KEY, true);
        is("TrackingLostContinue TRACKING_LOST_CONTINUE" + t + " p:disableInsight s:flightModeFromLtd", x -> x.requestGuardianTrackingLostContinueDialog());
        assertTrue(r.shown.model.message.contains("travel mode"));
        is("TooDarkContinue TRACKING_TOO_DARK_CONTINUE" + t + " p:disableInsight s:flightModeFromLtd", x -> x.requestGuardianTrackingTooDarkContinueDialog());
        assertEquals("Continue in limited mode", r.shown.model.primaryButton.label);

        is("TravelModeRecommended TRACKING_TRAVEL_MODE_RECOMMEND|Are you travelling? p:flightModeFromLtd s:flightModeRejectRecommend", x -> x.requestGuardianTravelModeRecommendedDialog(false));
        // With the flag true, the primary button is dropped, but the next assertion shows the
        // model still carries flightModeAction.
        is("TravelModeRecommended TRACKING_TRAVEL_MODE_RECOMMEND|Are you travelling? s:flightModeRejectRecommend", x -> x.requestGuardianTravelModeRecommendedDialog(true));
        assertEquals("flightModeFromLtd", r.shown.model.flightModeAction.actionKey);
    }

    @Test
    public void assistedSceneCaptureDialogs() {
        // The leading space separates the class name from the id in the summary.
        String a = " ASSISTED_SCENE_CAPTURE_";
        is("InitialPrompt" + a + "INITIAL_PROMPT|Scan your room p:assistedCaptureStartScanning s:roomCaptureCancel", x -> x.requestGuardianAssistedSceneCaptureInitialPromptDialog());
        is("AssistedCancelRoom" + a + "CONFIRM_CANCEL_ROOM|Stop room setup? p:confirmCancel s:cancelResetRoom", x -> x.requestGuardianAssistedSceneCaptureConfirmCancelRoomDialog());
        is("AssistedCaptureError" + a + "ERROR|Room scan stopped p:assistedCaptureSwitchToManual s:roomCaptureCancel", x -> x.requestGuardianAssistedSceneCaptureErrorDialog(false));
        // The true flag adds a tertiary skipWallScan button, and the nudge dialog below follows
        // the same rule.
        is("AssistedCaptureError" + a + "ERROR|Room scan stopped p:assistedCaptureSwitchToManual s:roomCaptureCancel t:skipWallScan", x -> x.requestGuardianAssistedSceneCaptureErrorDialog(true));
        is("NudgeWallScan" + a + "NUDGE_WALL_SCAN|Scan the walls p:assistedCaptureSwitchToManual s:roomCaptureCancel", x -> x.requestGuardianAssistedSceneCaptureNudgeWallScanDialog(0.4f, false));
        is("NudgeWallScan" + a + "NUDGE_WALL_SCAN|Scan the walls p:assistedCaptureSwitchToManual s:roomCaptureCancel t:skipWallScan", x -> x.requestGuardianAssistedSceneCaptureNudgeWallScanDialog(0.4f, true));
        // The ! shows that this primary button dismisses the dialog on click; the view test at the
        // end exercises that.
        is("LeftRoombox" + a + "LEFT_ROOMBOX|You left the room p:roomCaptureCreateRoomBox! s:roomCaptureCancel", x -> x.requestGuardianAssistedSceneCaptureLeftRoomboxDialog());
        is("RoomSizeExceeded" + a + "ROOM_SIZE_EXCEEDED|Room too large p:roomCaptureCreateRoomBox s:drawWall t:roomCaptureCancel", x -> x.requestGuardianAssistedSceneCaptureRoomSizeExceededDialog(true));
        is("SurfaceLabelLoader" + a + "SAVING_ROOM|Saving your room…", x -> x.requestGuardianAssistedSceneCaptureSavingRoomDialog());
        is("ScanFailed" + a + "SCAN_FAILED|Scan failed p:roomCaptureCreateRoomBox", x -> x.requestGuardianAssistedSceneCaptureScanFailedDialog());
        is("ScanResumeEntry" + a + "SCAN_RESUME_ENTRY|Update your room scan? p:updateScan s:roomCaptureExit", x -> x.requestGuardianAssistedSceneCaptureScanResumeEntryDialog());
        is("ConfirmResetRoom" + a + "CONFIRM_RESCAN_ROOM|Scan this room again? p:confirmResetRoom s:cancelResetRoom", x -> x.requestGuardianConfirmResetRoomForASCDialog(1L, 2L, "roomType_1"));
    }

    @Test
    public void roomCaptureAndRecoveryDialogs() {
        String rc = " ROOM_CAPTURE_";
        is("RoomCaptureNux" + rc + "NUX|Set up your room p:roomCaptureConfirmNUX s:roomCaptureCancel", x -> x.requestGuardianRoomCaptureNuxDialog(true));
        assertEquals("Start scanning", r.shown.model.primaryButton.label);
        is("ConfirmReplaceRoom" + rc + "REPLACE_ROOM_CONFIRMATION|Replace room? p:roomCaptureConfirm s:roomCaptureCancel", x -> x.requestGuardianRoomCaptureConfirmReplaceRoomDialog());
        is("CreateWalls WALL_REFINEMENT_CREATE_WALLS|Create walls p:confirmWallRefinementCreateWalls a:cancelWallRefinementCreateWalls", x -> x.requestGuardianRoomCaptureCreateWallsDialog());
        is("WallRefinementDeleteWall WALL_REFINEMENT_DELETE_WALL|Delete wall? p:confirmWallRefinementDeleteWall a:cancelWallRefinementDeleteWall", x -> x.requestGuardianRoomCaptureWallRefinementDeleteWallDialog());
        is("WallRefinementEdit WALL_REFINEMENT_EDIT_MSC|Adjust your walls p:confirmWallRefinementEdit! s:drawWall t:roomCaptureCancel a:drawWall", x -> x.requestGuardianRoomCaptureWallRefinementEditDialog(false, false));
        is("DrawWallFourPoint DRAW_WALL_FOUR_POINT|Draw your walls p:roomCaptureCreateRoomBox s:roomBoxReset a:roomCaptureMenu", x -> x.requestGuardianDrawWallFourPointDialog(true));
        is("DrawFurnishing" + rc + "DRAW_FURNISHING|Mark your furniture p:furnitureCaptureComplete s:furnitureCaptureCancel", x -> x.requestGuardianRoomCaptureDrawFurnishingDialog(true));
        is("DrawWallFurnishing" + rc + "DRAW_WALL_FURNISHING|Mark doors and windows p:furnitureCaptureComplete s:furnitureCaptureCancel", x -> x.requestGuardianRoomCaptureDrawWallFurnishingDialog(false, true));
        // The argument picks the surface being marked: 9 gives a window and 3 a screen, with the
        // same back button.
        is("DrawSurface" + rc + "DRAW_SURFACE|Mark a window b:startFurnitureCapture", x -> x.requestGuardianRoomCaptureDrawSurfaceDialog(9));
        is("DrawSurface" + rc + "DRAW_SURFACE|Mark a screen b:startFurnitureCapture", x -> x.requestGuardianRoomCaptureDrawSurfaceDialog(3));
        assertEquals(null, r.shown.model.artwork.key);
        // Type 0 gives a couch title and a primary button labelled Redo. Type 8, two lines below,
        // gives Modify instead.
        is("EditFurnishing" + rc + "EDIT_FURNISHING|Modify couch p:roomCaptureEditFurnishingRedraw s:roomCaptureEditFurnishingDelete t:roomCaptureEditFurnishingCancel", x -> x.requestGuardianRoomCaptureEditFurnishingDialog(0));
        assertEquals("Redo", r.shown.model.primaryButton.label);
        assertEquals("Modify", show(x -> x.requestGuardianRoomCaptureEditFurnishingDialog(8)).primaryButton.label);
        is("FlightMode" + rc + "FLIGHT_MODE|Travel mode is on p:roomCaptureCancel", x -> x.requestGuardianRoomCaptureFlightModeDialog());
        is("SurfaceOverlayLoader" + rc + "SAVING_ROOM|Saving your room…", x -> x.requestGuardianRoomCaptureSavingRoomDialog());
        is("SavingRoomFailed" + rc + "SAVING_ROOM_FAILED|Room not saved p:roomCaptureRetryRoomSave s:roomCaptureExitFromSaveFailure", x -> x.requestGuardianRoomCaptureSavingRoomFailedDialog());
        String sr = " SCENE_RECOVERY_";
        // With the flag false, realignment is the primary choice. With it true, the next line
        // drops that button and creating a new room moves up to primary.
        is("SceneRecoveryRelocFailed" + sr + "RELOC_FAILED|Room not found p:sceneRecoveryStartRealignment s:roomCaptureCreateNewRoom t:roomCaptureCancel", x -> x.requestGuardianSceneRecoveryRelocFailedDialog(false));
        is("SceneRecoveryRelocFailed" + sr + "RELOC_FAILED|Room not found p:roomCaptureCreateNewRoom s:roomCaptureCancel", x -> x.requestGuardianSceneRecoveryRelocFailedDialog(true));
        is("SceneRecoveryDrawWalls" + sr + "DRAW_WALLS|Point at your walls a:sceneRecoveryBackoutRealignment", x -> x.requestGuardianSceneRecoveryDrawWallsDialog(true));
        is("SceneRecoveryAdjustRoom" + sr + "ADJUST_ROOM|Line up your room p:sceneRecoveryConfirmRoom s:sceneRecoveryCancelRoomAdjustment a:sceneRecoveryStartRealignment", x -> x.requestGuardianSceneRecoveryAdjustRoomDialog());
        is("PlaceSurfaces" + sr + "PLACE_SURFACES|Place your furniture a:sceneRecoveryBackoutRealignment", x -> x.requestGuardianSceneRecoveryPlaceSurfacesDialog());
    }

    @Test
    public void listDialogsOfferTheirRows() {
        String f = "FurnitureRefinement FURNITURE_REFINEMENT_ASC|Edit your room p:confirmFurnitureRefinement";
        // The flags decide which rows appear. Rows in the first two calls use their label text as
        // key; the third call's rows use action keys.
        is(f + " [Add furniture=Add furniture] [Start new scan=Start a new scan]", x -> x.requestGuardianAssistedSceneCaptureFurnitureRefinementDialog(true, false, false, false));
        is(f + " [Continue scan=Continue scan]", x -> x.requestGuardianAssistedSceneCaptureFurnitureRefinementDialog(false, true, true, false));
        assertEquals("Add furniture to your room or scan it again.", r.shown.model.message);
        is(f + " [updateScan=Update scan] [assistedCaptureSwitchToManual=Switch to manual]", x -> x.requestGuardianAssistedSceneCaptureFurnitureRefinementDialog(true, true, false, true));
        // Read from the third dialog: its list allows selection and has an "Other options"
        // subheader.
        assertTrue(r.shown.model.listState.isSelectionEnabled);
        assertEquals("Other options", r.shown.model.listState.subheader.tag);

        String w = "AscWallRefinementEdit WALL_REFINEMENT_EDIT_ASC|";
        // The first flag switches the title to "Check your walls" and removes the dismiss-on-click
        // mark. The fifth flag brings back "Edit your room", and the last flag renames the Add
        // furniture row to "Mark more objects".
        is(w + "Edit your room p:confirmWallRefinementEdit! [Continue scan=Continue scan] [Add furniture=Mark more objects]", x -> x.requestGuardianAssistedSceneCaptureWallRefinementEditDialog(false, true, false, false, false, true));
        is(w + "Check your walls p:confirmWallRefinementEdit [Start new scan=Start a new scan]", x -> x.requestGuardianAssistedSceneCaptureWallRefinementEditDialog(true, false, false, false, false, false));
        is(w + "Edit your room p:confirmWallRefinementEdit [Start new scan=Start a new scan]", x -> x.requestGuardianAssistedSceneCaptureWallRefinementEditDialog(true, false, false, false, true, false));

        // Retagging lists the taggable types of the same group and checks the given one.
        is("TagFurniture ROOM_CAPTURE_TAG_FURNITURE|What is this object? p:furnitureCaptureTagFinish* s:furnitureCaptureDelete"
                + " [roomCaptureDrawCouch=Couch] [roomCaptureDrawTable=Table+]", x -> x.requestGuardianRoomCaptureTagFurnitureDialog(10));
        // Argument 5 leads to six taggable rows.
        assertEquals(6, show(x -> x.requestGuardianRoomCaptureTagFurnitureDialog(5)).listState.items.size());
    }

    @Test
    public void roomDialogsCarryTheRoomsOfTheirSpace() {
        // Nothing is known of space 7 yet: no current room, every free type offered, the first checked.
        assertEquals("Delete room? null and everything marked in it will be deleted.",
                show(x -> x.requestGuardianRoomCaptureConfirmDeleteRoomDialog(7L, 1L, "")).title + " " + r.shown.model.message);
        DialogModel first = show(x -> x.requestGuardianRoomCaptureSelectRoomNameDialog(7L, 1L, "", "roomType_3", false, false));
        assertEquals("Choose a name for your first room.", first.message);
        // With no room yet in space 7, all fifteen room types are free and offered.
        assertEquals(15, first.listState.items.size());
        assertTrue(((ListItem) first.listState.items.get(0)).checked);
        assertEquals("Done", first.primaryButton.label);
        is("OutsideRoom ROOM_CAPTURE_OUTSIDE_ROOM|You are outside your room p:roomCaptureCreateNewRoom s:roomCaptureCancel", x -> x.requestGuardianRoomCaptureOutsideRoomDialog(7L, 1L, "", false, false));

        // Room 1 is named a dining room, room 2 an office.
        is("RoomCaptureEnd ROOM_CAPTURE_END|Dining room p:roomCaptureExit s:startFurnitureCapture t:startWallRefinement", x -> x.requestGuardianRoomCaptureEndDialog(7L, 1L, "roomType_3", false));
        // The last flag changes the tertiary button from startWallRefinement to
        // assistedCapturePromptRescan.
        is("RoomCaptureEnd ROOM_CAPTURE_END|Office p:roomCaptureExit s:startFurnitureCapture t:assistedCapturePromptRescan", x -> x.requestGuardianRoomCaptureEndDialog(7L, 2L, "roomType_12", true));
        assertEquals("Office and everything marked in it will be deleted.", show(x -> x.requestGuardianRoomCaptureConfirmDeleteRoomDialog(7L, 2L, "roomType_12")).message);

        // Renaming room 2: its own name heads the list, checked; the names of both rooms are no longer free.
        DialogModel rename = show(x -> x.requestGuardianRoomCaptureSelectRoomNameDialog(7L, 2L, "roomType_12", "room_1", true, true));
        assertEquals("Rename room|Overwrite|Choose a name for this room.", rename.title + "|" + rename.primaryButton.label + "|" + rename.message);
        // Fourteen rows: fifteen types minus the two now used by rooms 1 and 2, plus room 2's own
        // name at the top.
        assertEquals(14, rename.listState.items.size());
        ListItem own = (ListItem) rename.listState.items.get(0);
        assertEquals("roomType_12=Office+", own.key + "=" + own.label + (own.checked ? "+" : ""));
        // Only the room's own name is checked; the row after it is not.
        assertFalse(((ListItem) rename.listState.items.get(1)).checked);

        // The recovery list offers the rooms already recorded for space 7 as room_N keys with
        // their names as labels.
        is("RoomRecoverySelectName ROOM_RECOVERY_SELECT_ROOM_NAME|Which room is this? p:roomCaptureSelectRoomName s:roomCaptureCancel a:sceneRecoveryBackoutNameSelection"
                + " [room_1=Dining room] [room_2=Office]", x -> x.requestGuardianRoomRecoverySelectRoomNameDialog(7L, 2L, "roomType_12"));
        // With rooms to recover, manual capture offers realignment; assisted capture does not.
        is("OutsideRoom ROOM_CAPTURE_OUTSIDE_ROOM|You are outside your room p:roomCaptureCreateNewRoom s:sceneRecoveryStartRealignment t:roomCaptureCancel", x -> x.requestGuardianRoomCaptureOutsideRoomDialog(7L, 1L, "", false, true));
        is("OutsideRoom ROOM_CAPTURE_OUTSIDE_ROOM|You are outside the scanned room p:roomCaptureCreateNewRoom s:roomCaptureCancel", x -> x.requestGuardianRoomCaptureOutsideRoomDialog(7L, 1L, "", true, true));

        // Fifteen rooms reach the limit: assisted capture then offers only a dismissing continue.
        for (long room = 3; room <= 15; room++) {
            // The loop variable is copied to an effectively final local, because the lambda cannot
            // capture room itself.
            long id = room;
            // Rooms 3 to 15 join rooms 1 and 2, which brings space 7 to fifteen rooms.
            show(x -> x.requestGuardianRoomCaptureEndDialog(7L, id, "roomType_" + id, true));
        }
        // At the limit, the continue button dismisses on click, and no realignment button is
        // offered even though rooms exist.
        is("OutsideRoom ROOM_CAPTURE_OUTSIDE_ROOM|You are outside the scanned room p:roomCaptureCreateNewRoom! s:roomCaptureCancel", x -> x.requestGuardianRoomCaptureOutsideRoomDialog(7L, 16L, "", true, true));
    }

    @Test
    public void theDialogViewReportsClicksListChoicesAndControllerPresses() {
        List<String> results = new ArrayList<>();
        show(x -> x.requestGuardianRoomCaptureTagFurnitureDialog(10));
        BaseComponent dialog = r.shown;
        // Each report is recorded as "dialogId:actionKey", so the assertion below also checks
        // which dialog sent it.
        dialog.clickListener = (dialogId, actionKey, parameters, metadata) -> results.add(dialogId + ":" + actionKey);
        // The view is built directly from the component, without a panel, so the test can click
        // its children.
        View panel = dialog.createView(RuntimeEnvironment.getApplication());
        assertEquals(R.id.dialog_panel, panel.getId());
        assertTrue(DialogHost.find(panel, "What is this object?") != null && DialogHost.find(panel, "OK") != null);

        // Clicking the secondary button reports furnitureCaptureDelete.
        DialogHost.find(panel, "Delete object").performClick();
        // Clicking the Couch row reports its key. It moves the check from the Table row, checked
        // because of argument 10, to the Couch row.
        DialogHost.find(panel, "Couch").performClick();
        assertTrue(((ListItem) dialog.model.listState.items.get(0)).checked);
        assertFalse(((ListItem) dialog.model.listState.items.get(1)).checked);
        // The default button is selected until the pointer moves; a controller release presses it.
        int id = dialog.selection.selectedButton.getId();
        // Pressing the selected default button by id reports furnitureCaptureTagFinish. The
        // telemetry call logs that press as the primary action.
        dialog.onButtonPressed(id);
        dialog.telemetry.logButtonPressed(id);
        String tag = "GUARDIAN_ROOM_CAPTURE_TAG_FURNITURE:";
        // The three reports arrive in the order delete, row choice, finish.
        assertEquals(List.of(tag + "furnitureCaptureDelete", tag + "roomCaptureDrawCouch", tag + "furnitureCaptureTagFinish"), results);
        var reports = UnifiedTelemetryLogger.getInstance(panel.getContext()).reports;
        // The newest telemetry report carries "primary" as its action extra.
        assertEquals("primary", reports.get(reports.size() - 1).event.getExtras().getString("action"));

        // A button that dismisses on click takes the dialog off its panel.
        show(x -> x.requestGuardianAssistedSceneCaptureLeftRoomboxDialog());
        r.shown.clickListener = (dialogId, actionKey, parameters, metadata) -> results.add(actionKey);
        ViewGroup left = (ViewGroup) r.shown.createView(RuntimeEnvironment.getApplication());
        DialogHost.find(left, "Continue").performClick();
        // Index 3, because the three reports from the first dialog are still in the list.
        assertEquals("roomCaptureCreateRoomBox", results.get(3));
        // The dismissing click emptied the view, so the dialog no longer shows on its panel.
        assertEquals(0, left.getChildCount());
    }
}
