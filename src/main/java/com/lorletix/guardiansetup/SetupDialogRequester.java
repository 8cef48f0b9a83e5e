/*
 * Builds one dialog model per setup, boundary, room-capture, tracking and recovery prompt, and
 * hands each one to the abstract requestDialog. Each request method resolves titles, bodies and
 * button labels from the stored Context's resources into a DialogModel. It then attaches buttons
 * keyed by action strings, optional artwork from a MessageController or a fixed image path, and
 * sometimes a SelectionList, wraps the model in a dialog-specific component and returns what
 * requestDialog returns. The only shared state is the final context set in the constructor, and no
 * request method depends on another having run first. Room-related methods build a
 * RoomCaptureState from a space id, room id and label code to read the current room or the room
 * list, and boolean parameters choose between texts, artwork, button sets and dismiss behaviour.
 */
package com.lorletix.guardiansetup;

import app.scene.StringUtils;
import app.scene.ObjectFactory;
import app.scene.ListItem;
import app.scene.ItemType;
import app.scene.ErrorMessages;
import app.scene.Preconditions;
import app.scene.BaseComponent;
import app.scene.DialogModel;
import app.scene.SelectionList;
import app.scene.TagHolder;
import app.scene.DialogButton;
import app.scene.FlightModeAction;
import app.scene.FurnitureRefinementDialog;
import app.scene.TravelModeRecommendedDialog;
import app.scene.GuardianMessages;
import app.scene.MessageState;
import app.scene.AscWallRefinementEditDialog;
import app.scene.MessageController;
import app.scene.ScanResumeEntryDialog;
import app.scene.SpaceSenseDeprecationDialog;
import app.scene.SmartFirstTimeDialog;
import app.scene.SmartConfirmOrEditDialog;
import app.scene.SmartStationaryRecommendedDialog;
import app.scene.SmartMakeEditsDialog;
import app.scene.StationaryCompleteDialog;
import app.scene.SmartConfirmStationaryDialog;
import app.scene.ConfirmFloorDialog;
import app.scene.SmartConfirmFloorDialog;
import app.scene.SmartDefinePlayAreaDialog;
import app.scene.MaxPointsDialog;
import app.scene.SmartClearConfirmDialog;
import app.scene.PlayspaceClearDialog;
import app.scene.WifiRequiredDialog;
import app.scene.SmartMoveToClearedSpaceDialog;
import app.scene.SmartLookAroundDialog;
import app.scene.DrawBoundaryDialog;
import app.scene.SetupFailedDialog;
import app.scene.GuardianVideoUris;
import app.scene.BoundaryCompleteDialog;
import app.scene.GlobalAppBoundaryNuxDialog;
import app.scene.FallbackAsset;
import app.scene.CreateWallsDialog;
import app.scene.WallRefinementEditDialog;
import app.scene.DrawWallFourPointDialog;
import app.scene.NudgeWallScanDialog;
import app.scene.TooDarkContinueDialog;
import app.scene.SceneRecoveryAdjustRoomDialog;
import app.scene.SceneRecoveryRelocFailedDialog;
import app.scene.RoomCaptureNuxDialog;
import app.scene.TooDarkQuitDialog;
import app.scene.DrawWallFurnishingDialog;
import app.scene.DrawFurnishingDialog;
import app.scene.InitialPromptDialog;
import app.scene.DeviceConfigConstants;
import app.scene.TagFurnitureDialog;
import app.scene.DrawSurfaceDialog;
import app.scene.EditFurnishingDialog;
import app.scene.SceneRecoveryDrawWallsDialog;
import app.scene.TooDarkDialog;
import app.scene.SmartFailCaseChooseManualDialog;
import app.scene.SmartChooseManualDialog;
import app.scene.LeftBoundsDialog;
import app.scene.TrackingLostContinueDialog;
import app.scene.RoomSizeExceededDialog;
import app.scene.AssistedCaptureErrorDialog;
import app.scene.LeftRoomboxDialog;
import app.scene.OutsideRoomDialog;
import app.scene.SelectRoomNameDialog;
import app.scene.RoomRecoverySelectNameDialog;
import app.scene.RoomCaptureState;
import app.scene.RoomCaptureEndDialog;
import app.scene.ConfirmDeleteRoomDialog;
import app.scene.TooBrightQuitDialog;
import app.scene.TooBrightContinueDialog;
import app.scene.TrackingLostQuitDialog;
import app.scene.WallRefinementDeleteWallDialog;
import app.scene.ConfirmReplaceRoomDialog;
import app.scene.MapFoundDialog;
import app.scene.RoomEntry;
import app.scene.PlaceSurfacesDialog;
import app.scene.SavingRoomFailedDialog;
import app.scene.FlightModeDialog;
import app.scene.NotSavedDialog;
import app.scene.ConfirmResetRoomDialog;
import app.scene.AssistedCancelRoomDialog;
import app.scene.ScanFailedDialog;
import app.scene.OutsideRangeDialog;
import app.scene.RoomSurfaces;
import app.scene.SurfaceType;
import app.scene.SurfaceRefreshTask;
import app.scene.SurfaceSaveTask;
import app.scene.SurfaceMeshLoader;
import app.scene.SurfaceAnchorLoader;
import app.scene.SurfaceOverlayLoader;
import app.scene.SurfaceLabelLoader;
import app.scene.GuardianRoomType;
import app.scene.SurfaceHighlightLoader;
import app.scene.GuardianStringPair;
import app.scene.FlightModeState;

import android.content.Context;
import android.content.res.Resources;

import java.time.Duration;
import java.util.AbstractCollection;
import java.util.Locale;

/**
 * Builds the setup dialog models and hands them to {@link #requestDialog}.
 */
public abstract class SetupDialogRequester implements ISetupDialogRequester {

  /**
   * Read by every request method for string resources, artwork controllers and RoomCaptureState
   * construction; assigned once in the constructor and never reassigned.
   */
  public final Context context;

  public SetupDialogRequester(Context context) {
    // Rejected here so that no request method can reach its first context.getResources() call with
    // a null context.
    Preconditions.checkParameterNotNull(context, 0);
    this.context = context;
  }

  /**
   * Status-only notice: built with the plain constructor from a resolved title and an empty body
   * string, with no buttons, only the default icon, and wrapped in SurfaceMeshLoader rather than a
   * dialog-specific component.
   */
  @Override
  public boolean requestColocationWaitingOnNetworkDialog() {
    DialogModel model = new DialogModel(
        GuardianMessages.toGuardianName(DeviceConfigConstants.colocationWaitingOnNetworkId),
        context.getResources().getString(R.string.colocation_waiting_on_network_title),
        "");
    model.applyDefaultIcon();
    return requestDialog(new SurfaceMeshLoader(model));
  }

  /**
   * Two-choice prompt: the primary action "seeWifiSettings" carries the enable-Wi-Fi label and the
   * secondary "cancel" uses the shared cancel label from StringUtils, so the dialog has no artwork
   * or extra action.
   */
  @Override
  public boolean requestColocationWifiRequiredDialog() {
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.colocationWifiRequiredId),
        context.getResources().getString(R.string.colocation_wifi_required_title),
        R.string.colocation_wifi_required_body);
    DialogModel.setPrimaryButton(model, "seeWifiSettings",
        context.getResources().getString(R.string.guardian_btn_enable_wifi));
    DialogModel.setSecondaryButton(model, "cancel",
        StringUtils.cancelLabel(context));
    return requestDialog(new WifiRequiredDialog(model));
  }

  /**
   * Artwork is chosen before the model is built. The roomscale NUX video and its jpg are the
   * default; roomscale=true swaps both for the roomscale fallback asset, and useHands is consulted
   * only when roomscale is false. Example: roomscale=true, useHands=true gives the roomscale
   * fallback, and roomscale=false, useHands=true gives the hands asset. useSelectTitle changes
   * only the title, and the single "continue" button is always added.
   */
  @Override
  public boolean requestGlobalAppBoundaryTypePreferenceNuxDialog(
      boolean roomscale, boolean useHands, boolean useSelectTitle) {
    MessageController controller =
        MessageController.create(context, GuardianVideoUris.manualBoundaryRoomscaleNux);
    String asset = StringUtils.joinAssetPath(
        "apk://com.lorletix.guardianresources/assets/animatics/",
        "ManualBoundaryRoomscaleNux.jpg",
        ObjectFactory.pathSuffix());
    FallbackAsset fallback;
    // Both branches rebuild the controller and the jpg path from the same FallbackAsset so that
    // the video and its still image stay paired; the default pair is used only when neither flag
    // is set.
    if (roomscale) {
      fallback = GuardianVideoUris.boundaryRoomscaleNuxFallback;
      controller = MessageController.create(context, fallback);
      asset = StringUtils.joinAssetPath(
          "apk://com.lorletix.guardianresources/assets/animatics/",
          fallback.fileName,
          ObjectFactory.pathSuffix());
    } else if (useHands) {
      fallback = GuardianVideoUris.manualHandsBoundaryRoomscaleNux;
      controller = MessageController.create(context, fallback);
      asset = StringUtils.joinAssetPath(
          "apk://com.lorletix.guardianresources/assets/animatics/",
          fallback.fileName,
          ObjectFactory.pathSuffix());
    }
    // The asset state is applied only when joinAssetPath returned a path; with null the controller
    // keeps what MessageController.create gave it.
    if (asset != null) {
      MessageController.setAssetState(controller, asset);
    }

    // The title resource is picked inline by useSelectTitle while the body resource stays the same
    // for both titles.
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.globalAppBoundaryTypePreferenceNuxId),
        context.getResources().getString(useSelectTitle ?
            R.string.global_app_boundary_type_preference_nux_select_title :
            R.string.global_app_boundary_type_preference_nux_title),
        R.string.global_app_boundary_type_preference_nux_body);
    DialogModel.setPrimaryButton(model, "continue",
        ObjectFactory.primaryLabel(context));
    DialogModel.setArtwork(model, controller);
    return requestDialog(new GlobalAppBoundaryNuxDialog(model));
  }

  /**
   * Confirm-cancel prompt with the secondary "cancelResetRoom" under the continue-setup label and
   * the primary "confirmCancel". requestGuardianConfirmResetRoomForASCDialog uses the same labels
   * and secondary action, but its primary action is "confirmResetRoom".
   */
  @Override
  public boolean requestGuardianAssistedSceneCaptureConfirmCancelRoomDialog() {
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.assistedSceneCaptureConfirmCancelRoomId),
        context.getResources()
            .getString(R.string.guardian_assisted_capture_confirm_cancel_room_title),
        R.string.guardian_assisted_capture_confirm_cancel_room_body);
    DialogModel.setSecondaryButton(model, "cancelResetRoom",
        context.getResources().getString(R.string.guardian_assisted_capture_continue_setup));
    DialogModel.setPrimaryButton(model, "confirmCancel",
        context.getResources().getString(R.string.guardian_assisted_capture_confirm_cancel));
    return requestDialog(new AssistedCancelRoomDialog(model));
  }

  /**
   * Error prompt whose primary action "assistedCaptureSwitchToManual" is also used by the nudge
   * dialog and the furniture refinement list; the cancel button comes from the
   * DialogModel.setCancelButton helper.
   */
  @Override
  public boolean requestGuardianAssistedSceneCaptureErrorDialog(boolean doNotProposeDrawWalls) {
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.assistedSceneCaptureErrorId),
        context.getResources()
            .getString(R.string.guardian_assisted_capture_error_title),
        R.string.guardian_assisted_capture_error_body);
    DialogModel.setPrimaryButton(model,
        "assistedCaptureSwitchToManual",
        context.getResources()
            .getString(R.string.guardian_assisted_capture_switch_to_manual_btn));
    DialogModel.setCancelButton(context, model);
    // The skip option is added only when the caller passes true, and here it uses the
    // continue-without-walls label. With false the dialog keeps just the switch-to-manual and
    // cancel buttons.
    if (doNotProposeDrawWalls) {
      DialogModel.setTertiaryButton(model, "skipWallScan",
          context.getResources().getString(R.string.guardian_btn_continue_without_walls));
    }
    return requestDialog(new AssistedCaptureErrorDialog(model));
  }

  /**
   * Builds a selectable list of next steps under a dollhouse title and a single
   * "confirmFurnitureRefinement" finish button. Which items appear depends on isUpdateScan first,
   * then on editWallsAvailable and resumePreviousASCScanAvailable. isFurnitureEdit only swaps the
   * body text.
   */
  @Override
  public boolean requestGuardianAssistedSceneCaptureFurnitureRefinementDialog(
      boolean editWallsAvailable, boolean resumePreviousASCScanAvailable, boolean isFurnitureEdit,
      boolean isUpdateScan) {
    int body =
        R.string.guardian_room_capture_edit_room_wall_edit_removed_asc_dollhouse_body;
    // Only the body depends on isFurnitureEdit; the title resource passed to createFromIds below
    // is fixed.
    if (isFurnitureEdit) {
      body =
          R.string.guardian_room_capture_edit_room_furniture_edit_removed_asc_dollhouse_body;
    }
    // All five candidate items are created up front whether or not they are added; the strings
    // "assistedCaptureSwitchToManual" and "updateScan" given to two of them match action names
    // used for buttons elsewhere in this class.
    SelectionList list = new SelectionList(224);
    // Add Furniture Item
    ListItem addFurniture = new ListItem(null,
        "Add furniture",
        context.getResources().getString(
            R.string.guardian_room_capture_mark_more_objects_wall_edit_removed_button),
        null);
    addFurniture.iconId = R.drawable.oc_icon_table_filled_24;

    // Start new scan item
    ListItem startNewScan = new ListItem(null,
        "Start new scan",
        context.getResources().getString(
            R.string.guardian_room_capture_start_new_scan_list_option),
        null);
    startNewScan.iconId = R.drawable.oc_icon_reset_filled_24;

    // Continue scan item
    ListItem continueScan = new ListItem(null,
            "Continue scan",
            StringUtils.resolveString(context,
                R.string.guardian_room_capture_edit_room_continue_scan_button),
            null);
    continueScan.iconId = R.drawable.oc_icon_rescan_filled_24;

    // Switch to manual
    final String switchToManualLabel = context.getResources().getString(
        R.string.guardian_assisted_capture_switch_to_manual_btn);
    ListItem switchToManual = new ListItem(null,
        "assistedCaptureSwitchToManual",
        switchToManualLabel, null);
    switchToManual.iconId = R.drawable.oc_icon_reset_filled_24;

    // Update scan
    final String updateScanLabel = context.getResources().getString(
        R.string.guardian_room_capture_update_scan_button);
    ListItem updateScan = new ListItem(null,
        "updateScan", updateScanLabel, null);
    updateScan.iconId = R.drawable.oc_icon_rescan_filled_24;

    // An update scan lists only Update scan then Switch to manual, ignoring the other two flags.
    // Otherwise Add furniture comes first if editWallsAvailable, followed by exactly one of
    // Continue scan or Start new scan. Example: isUpdateScan=false, editWallsAvailable=true,
    // resume=false gives [Add furniture, Start new scan]; editWallsAvailable=false, resume=true
    // gives [Continue scan].
    if (isUpdateScan) {
      list.items.add(updateScan);
      list.items.add(switchToManual);
    } else {
      if (editWallsAvailable) {
        list.items.add(addFurniture);
      }
      if (resumePreviousASCScanAvailable) {
        list.items.add(continueScan);
      } else {
        list.items.add(startNewScan);
      }
    }
    // Selection is switched on and the subheader uses the wall-edit-removed wording, unlike the
    // subheader set in requestGuardianAssistedSceneCaptureWallRefinementEditDialog.
    list.isSelectionEnabled = true;
    list.subheader = new TagHolder(context.getResources().getString(
        R.string.guardian_room_capture_edit_roombox_list_wall_edit_removed_subheader));
    // createFromIds receives the raw config id and both resource ids, whereas the
    // createWithMessage calls elsewhere receive the name from toGuardianName and an already
    // resolved title.
    DialogModel model = DialogModel.createFromIds(
        context,
        DeviceConfigConstants.assistedSceneCaptureFurnitureRefinementId,
        R.string.guardian_room_capture_edit_room_asc_dollhouse_title, body
    );
    DialogModel.setPrimaryButton(model, "confirmFurnitureRefinement",
        StringUtils.resolveString(context, R.string.guardian_btn_finish_editing));
    // The list is attached to the same model as the button, so requestDialog receives the finish
    // button and the option list together in one component.
    model.listState = list;
    return requestDialog(new FurnitureRefinementDialog(model));
  }

  /**
   * Tutorial prompt whose artwork comes from ErrorMessages.createWithFallback in one call, instead
   * of the create-then-setFallbackImageName pair used by the boundary dialogs. Its buttons are the
   * cancel helper and the "assistedCaptureStartScanning" primary.
   */
  @Override
  public boolean requestGuardianAssistedSceneCaptureInitialPromptDialog() {
    MessageController controller = ErrorMessages.createWithFallback(context,
        GuardianVideoUris.ascScanTutorialFallback);
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.assistedSceneCaptureInitialPromptId),
        context.getResources()
            .getString(R.string.guardian_assisted_capture_initial_prompt_title),
        R.string.guardian_assisted_capture_initial_prompt_body);
    DialogModel.setCancelButton(context, model);
    DialogModel.setArtwork(model, controller);
    DialogModel.setPrimaryButton(model, "assistedCaptureStartScanning",
        context.getResources()
            .getString(R.string.guardian_assisted_capture_initial_prompt_start_scanning));
    return requestDialog(new InitialPromptDialog(model));
  }

  /**
   * Left-room prompt: the primary "roomCaptureCreateRoomBox" is built as a DialogButton directly,
   * rather than through setPrimaryButton, so that dismissOnClick can be set to true; cancel comes
   * from the helper.
   */
  @Override
  public boolean requestGuardianAssistedSceneCaptureLeftRoomboxDialog() {
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.assistedSceneCaptureLeftRoomboxId),
        context.getResources()
            .getString(R.string.guardian_assisted_capture_left_room_title),
        R.string.guardian_assisted_capture_left_room_body);
    DialogButton btn = new DialogButton("roomCaptureCreateRoomBox",
        ObjectFactory.primaryLabel(context));
    btn.dismissOnClick = true;
    model.primaryButton = btn;
    DialogModel.setCancelButton(context, model);
    return requestDialog(new LeftRoomboxDialog(model));
  }

  /**
   * Nudge prompt with the switch-to-manual primary, the cancel helper, wall-scan artwork and the
   * default icon. When doNotProposeDrawWalls is true the tertiary "skipWallScan" uses the
   * skip-wall-scan label, where the error dialog above uses continue-without-walls for the same
   * action.
   */
  @Override
  public boolean requestGuardianAssistedSceneCaptureNudgeWallScanDialog(
      float confidencePercent, boolean doNotProposeDrawWalls) {
    MessageController controller = ErrorMessages.createWithFallback(context,
        GuardianVideoUris.ascScanWallFallback);
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.assistedSceneCaptureNudgeWallScanId),
        context.getResources()
            .getString(R.string.guardian_assisted_capture_nudge_wall_scan_title),
        R.string.guardian_assisted_capture_nudge_wall_scan_body);
    DialogModel.setPrimaryButton(model,
        "assistedCaptureSwitchToManual",
        context.getResources()
            .getString(R.string.guardian_assisted_capture_switch_to_manual_btn));
    DialogModel.setCancelButton(context, model);
    DialogModel.setArtwork(model, controller);
    model.applyDefaultIcon();
    if (doNotProposeDrawWalls) {
      DialogModel.setTertiaryButton(model, "skipWallScan",
          context.getResources().getString(R.string.guardian_btn_skip_wall_scan));
    }
    return requestDialog(new NudgeWallScanDialog(model));
  }

  /**
   * Room-size prompt with three buttons: "roomCaptureCreateRoomBox", "drawWall" under the
   * rescan-room label, and "roomCaptureCancel".
   */
  @Override
  public boolean requestGuardianAssistedSceneCaptureRoomSizeExceededDialog(boolean allowRescan) {
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.assistedSceneCaptureRoomSizeExceededId),
        context.getResources()
            .getString(R.string.guardian_assisted_capture_room_size_exceeded_title),
        R.string.guardian_assisted_capture_room_size_exceeded_body);
    DialogButton btn = new DialogButton("roomCaptureCreateRoomBox",
        ObjectFactory.primaryLabel(context));
    // Dismissal is the inverse of allowRescan: allowRescan=true leaves dismissOnClick false, and
    // allowRescan=false sets it true.
    btn.dismissOnClick = !allowRescan;
    model.primaryButton = btn;
    DialogModel.setSecondaryButton(model,
        "drawWall",
        context.getResources()
            .getString(R.string.guardian_room_capture_rescan_room_button));
    DialogModel.setTertiaryButton(model,
        "roomCaptureCancel",
        StringUtils.cancelLabel(context));
    return requestDialog(new RoomSizeExceededDialog(model));
  }

  /**
   * Progress notice with no buttons, only the default icon, wrapped in SurfaceLabelLoader;
   * requestGuardianRoomCaptureSavingRoomDialog shows the same title with a null body.
   */
  @Override
  public boolean requestGuardianAssistedSceneCaptureSavingRoomDialog() {
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.assistedSceneCaptureSavingRoomId),
        context.getResources().getString(R.string.guardian_assisted_capture_saving_room_title),
        R.string.guardian_assisted_capture_saving_room_body);
    model.applyDefaultIcon();
    return requestDialog(new SurfaceLabelLoader(model));
  }

  /**
   * A single button, "roomCaptureCreateRoomBox" under the manual-outline label, is the only way
   * forward from this dialog; the dialog sets no cancel button or separate action.
   */
  @Override
  public boolean requestGuardianAssistedSceneCaptureScanFailedDialog() {
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.assistedSceneCaptureScanFailedId),
        context.getResources()
            .getString(R.string.guardian_assisted_capture_scan_failed_title),
        R.string.guardian_assisted_capture_scan_failed_body);
    DialogModel.setPrimaryButton(model, "roomCaptureCreateRoomBox",
        context.getResources()
            .getString(R.string.guardian_assisted_capture_manual_outline_room_btn));
    return requestDialog(new ScanFailedDialog(model));
  }

  /**
   * Resume prompt whose primary "updateScan" shares its action name with the Update scan item in
   * the furniture refinement list, while the secondary "roomCaptureExit" uses the not-now label;
   * artwork is the resume-entry fallback.
   */
  @Override
  public boolean requestGuardianAssistedSceneCaptureScanResumeEntryDialog() {
    MessageController controller = ErrorMessages.createWithFallback(
        context,
        GuardianVideoUris.ascScanResumeEntryFallback);
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.assistedSceneCaptureScanResumeEntryId),
        context.getResources().getString(
            R.string.guardian_room_capture_end_title_asc_scan_resume_pre_update),
        R.string.guardian_room_capture_end_body_asc_scan_resume_pre_update);
    DialogModel.setPrimaryButton(model, "updateScan",
            context.getResources().getString(R.string.guardian_btn_update));
    DialogModel.setSecondaryButton(model, "roomCaptureExit",
            context.getResources().getString(R.string.guardian_btn_not_now));
    DialogModel.setArtwork(model, controller);
    return requestDialog(new ScanResumeEntryDialog(model));
  }

  /**
   * Builds the wall refinement list and its title and body from resumePreviousASCScanAvailable,
   * allowAddFurniture and isUpdateScan, and the finish button's dismissal from isRoomBox.
   */
  @Override
  public boolean requestGuardianAssistedSceneCaptureWallRefinementEditDialog(
      boolean isRoomBox, boolean allowAddFurniture, boolean workingWalls, boolean anchorsDetected,
      boolean isUpdateScan, boolean resumePreviousASCScanAvailable) {
    GuardianVideoUris.resolveVideoUri(context,
        GuardianVideoUris.ascWallRefinementEditRoomboxFallback.getAssetName());
    if (StringUtils.joinAssetPath(
        "apk://com.lorletix.guardianresources/assets/animatics/",
        "room_capture_animatics/ASCWallRefinementEditRoomboxFallback.jpeg",
        ObjectFactory.pathSuffix()) != null) {
      Duration.ofSeconds(1L);
    }
    SelectionList list = new SelectionList(224);
    // Add Furniture Item
    ListItem addFurniture = new ListItem(null,
        "Add furniture",
        context.getResources().getString(
            R.string.guardian_room_capture_mark_more_objects_button),
        null);
    addFurniture.iconId = R.drawable.oc_icon_table_filled_24;

    // Start new scan item
    ListItem startNewScan = new ListItem(null,
        "Start new scan",
        context.getResources().getString(
            R.string.guardian_room_capture_start_new_scan_list_option),
        null);
    startNewScan.iconId = R.drawable.oc_icon_reset_filled_24;

    // Continue scan item
    ListItem continueScan = new ListItem(null,
        "Continue scan",
        context.getResources().getString(
            R.string.guardian_room_capture_edit_room_continue_scan_button),
        null);
    continueScan.iconId = R.drawable.oc_icon_rescan_filled_24;

    int body;
    int title;
    // When a previous scan can be resumed, Continue scan comes first, Add furniture follows if
    // allowed, isUpdateScan is not consulted, and both texts switch to the resume body and the
    // dollhouse edit-room title.
    if (resumePreviousASCScanAvailable) {
      list.items.add(continueScan);
      if (allowAddFurniture) {
        list.items.add(addFurniture);
      }
      body = R.string.guardian_room_capture_edit_room_with_wall_asc_scan_resume_body;
      title = R.string.guardian_room_capture_edit_room_asc_dollhouse_title;
    } else {
      if (allowAddFurniture) {
        list.items.add(addFurniture);
      }
      list.items.add(startNewScan);
      body = R.string.guardian_room_capture_wall_refinement_edit_asc_dollhouse_body;
      title = R.string.guardian_room_capture_wall_refinement_edit_asc_title;
      if (isUpdateScan) {
        title = R.string.guardian_room_capture_edit_room_asc_dollhouse_title;
      }
    }
    list.isSelectionEnabled = true;
    // This subheader resource differs from the wall-edit-removed one used in the furniture
    // refinement dialog.
    list.subheader = new TagHolder(context.getResources().getString(
        R.string.guardian_room_capture_edit_roombox_list_subheader));
    DialogModel model = DialogModel.createFromIds(
        context,
        DeviceConfigConstants.assistedSceneCaptureWallRefinementEditId,
        title,
        body
    );
    // isRoomBox=true leaves dismissOnClick false and isRoomBox=false sets it true, the same
    // inversion requestGuardianRoomCaptureWallRefinementEditDialog applies to its
    // "confirmWallRefinementEdit" button.
    DialogButton btn = new DialogButton(
        "confirmWallRefinementEdit",
        StringUtils.resolveString(context, R.string.guardian_btn_finish));
    btn.dismissOnClick = !isRoomBox;
    model.primaryButton = btn;
    model.listState = list;
    return requestDialog(new AscWallRefinementEditDialog(model));
  }

  /**
   * Completion prompt that builds both a controller and a hands controller but attaches only the
   * one isUsingHands selects. The button action "setupComplete" is separate from the model action
   * "startBoundaryMode".
   */
  @Override
  public boolean requestGuardianBoundaryCompleteDialog(boolean isUsingHands) {
    MessageController controller =
            MessageController.create(context, GuardianVideoUris.guardianWallUpFallback);
    // Only the non-hands controller gets an explicit fallback image name; the hands controller
    // comes from createAlternateController and is not given one here.
    ErrorMessages.setFallbackImageName(controller, "GuardianWallUpFallback.jpg");
    MessageController handsController =
            ErrorMessages.createAlternateController(context, GuardianVideoUris.handsGuardianWallUpFallback);
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
            GuardianMessages.toGuardianName(DeviceConfigConstants.guardianBoundaryCompleteId),
            context.getResources().getString(R.string.guardian_roomscale_complete),
            R.string.guardian_roomscale_complete_body);
    DialogModel.setPrimaryButton(model, "setupComplete",
            StringUtils.okLabel(context));
    DialogModel.setAction(model, "startBoundaryMode");
    DialogModel.setArtwork(model, isUsingHands ? handsController : controller);
    return requestDialog(new BoundaryCompleteDialog(model));
  }

  /**
   * Clear-playspace prompt: "completeDrawing" under the OK label, and "startBoundaryMode" under
   * try-again, which is also set as the model action, so the try-again button and the action name
   * the same step.
   */
  @Override
  public boolean requestGuardianBoundaryPlayspaceClearDialog(boolean isUsingHands) {
    MessageController controller = MessageController.create(context, GuardianVideoUris.drawFallback);
    ErrorMessages.setFallbackImageName(controller, "DrawFallback.jpg");
    MessageController handsController =
            ErrorMessages.createAlternateController(context, GuardianVideoUris.handsDrawFallback);
    DialogModel model = DialogModel.createFromIds(context,
        DeviceConfigConstants.guardianBoundaryPlayspaceClearId,
        R.string.guardian_roomscale_confirm_title_simplified,
        R.string.guardian_playspace_clear_simplified);
    DialogModel.setPrimaryButton(model, "completeDrawing",
            StringUtils.okLabel(context));
    DialogModel.setSecondaryButton(model, "startBoundaryMode",
        context.getResources().getString(R.string.guardian_btn_try_again));
    DialogModel.setAction(model, "startBoundaryMode");
    DialogModel.setArtwork(model, isUsingHands ? handsController : controller);
    return requestDialog(new PlayspaceClearDialog(model));
  }

  /**
   * Failure prompt whose body unit system depends on the device locale's country, with
   * "selectStationary" as primary, "startBoundaryMode" as both secondary and model action, and
   * hands or controller draw-add artwork.
   */
  @Override
  public boolean requestGuardianBoundarySetupFailedDialog(boolean isUsingHands) {
    Preconditions.checkParameterNotNull(context, 0);
    // The configuration locale's country is compared with "US" to pick the imperial body; any
    // other country, for example "DE" or "GB", gets the metric body. The title is the same in both
    // cases.
    int body = Preconditions.areEqual(
            context.getResources().getConfiguration().locale.getCountry(), "US")
            ? R.string.guardian_setup_failed_body_imperial_simplified
            : R.string.guardian_setup_failed_body_metric_simplified;
    MessageController controller = MessageController.create(context, GuardianVideoUris.drawAddFallback);
    ErrorMessages.setFallbackImageName(controller, "DrawAddFallback.jpg");
    MessageController handsController =
            ErrorMessages.createAlternateController(context, GuardianVideoUris.handsDrawAddFallback);
    DialogModel model = DialogModel.createFromIds(context,
        DeviceConfigConstants.guardianBoundarySetupFailedId,
        R.string.guardian_too_small_title, body);
    DialogModel.setPrimaryButton(model, "selectStationary",
        StringUtils.resolveString(context, R.string.guardian_btn_use_stationary));
    DialogModel.setSecondaryButton(model, "startBoundaryMode",
        context.getResources().getString(R.string.guardian_btn_try_again));
    DialogModel.setAction(model, "startBoundaryMode");
    DialogModel.setArtwork(model, isUsingHands ? handsController : controller);
    return requestDialog(new SetupFailedDialog(model));
  }

  /**
   * Max-points failure offers only try-again, bound to "startBoundaryMode", which is also the
   * model action; artwork follows the same hands-or-controller choice as the other boundary
   * dialogs.
   */
  @Override
  public boolean requestGuardianBoundarySetupFailedMaxPointsDialog(boolean isUsingHands) {
    MessageController controller = MessageController.create(context, GuardianVideoUris.drawFallback);
    ErrorMessages.setFallbackImageName(controller, "DrawFallback.jpg");
    MessageController handsController =
            ErrorMessages.createAlternateController(context, GuardianVideoUris.handsDrawFallback);
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
            GuardianMessages.toGuardianName(DeviceConfigConstants.guardianBoundarySetupFailedMaxPointsId),
            context.getResources().getString(R.string.guardian_max_points_title),
            R.string.guardian_setup_max_points_body);
    DialogModel.setPrimaryButton(model, "startBoundaryMode",
            context.getResources().getString(R.string.guardian_btn_try_again));
    DialogModel.setAction(model, "startBoundaryMode");
    DialogModel.setArtwork(model, isUsingHands ? handsController : controller);
    return requestDialog(new MaxPointsDialog(model));
  }

  /**
   * isUsingHands picks both the body text and the artwork, so the hand body and the hands
   * floor-finder video always appear together. The three buttons are confirm ("setFloorHeight"),
   * redo ("resetFloorHeight") and cancel.
   */
  @Override
  public boolean requestGuardianConfirmFloorDialog(boolean isUsingHands) {
    // Resources are fetched once and reused for the title and all three button labels.
    Resources res = context.getResources();
    int body = isUsingHands ? R.string.guardian_setup_confirm_floor_body_hand
            : R.string.guardian_setup_confirm_floor_body_simplified;
    MessageController controller =
            MessageController.create(context, GuardianVideoUris.floorFinderFallback);
    ErrorMessages.setFallbackImageName(controller, "FloorFinderFallback.jpg");
    MessageController handsController =
            ErrorMessages.createAlternateController(context, GuardianVideoUris.handsFloorFinderFallback);
    DialogModel model = DialogModel.createWithMessage(res,
            GuardianMessages.toGuardianName(DeviceConfigConstants.guardianConfirmFloorId),
            res.getString(R.string.guardian_setup_confirm_floor_simplified), body);
    DialogModel.setPrimaryButton(model, "setFloorHeight",
            res.getString(R.string.guardian_btn_confirm));
    DialogModel.setSecondaryButton(model, "resetFloorHeight",
            res.getString(R.string.guardian_btn_redo));
    DialogModel.setArtwork(model, isUsingHands ? handsController : controller);
    DialogModel.setTertiaryButton(model, "cancel",
            res.getString(R.string.guardian_btn_cancel));
    return requestDialog(new ConfirmFloorDialog(model));
  }

  /**
   * Only the label code is null-checked and the dialog text is fixed. The buttons mirror the
   * cancel-room dialog except for the primary action "confirmResetRoom".
   */
  @Override
  public boolean requestGuardianConfirmResetRoomForASCDialog(
      long recoveringSpaceId, long recoveringRoomId, String recoveringLabelCode) {
    Preconditions.checkParameterNotNull(recoveringLabelCode, 2);

    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianConfirmResetRoomForASCId),
        context.getResources().getString(
            R.string.guardian_assisted_capture_confirm_rescan_room_title_dollhouse),
        R.string.guardian_assisted_capture_confirm_rescan_room_body_dollhouse);

    DialogModel.setSecondaryButton(model, "cancelResetRoom",
        context.getResources().getString(R.string.guardian_assisted_capture_continue_setup));
    DialogModel.setPrimaryButton(model, "confirmResetRoom",
        context.getResources().getString(R.string.guardian_assisted_capture_confirm_cancel));
    return requestDialog(new ConfirmResetRoomDialog(model));
  }

  /**
   * Both caller strings are null-checked as a pair and used verbatim as title and body. The "Okay"
   * label is a literal rather than a resource, and the model is wrapped in SurfaceHighlightLoader.
   */
  @Override
  public boolean requestGuardianDebugErrorDialog(String debugTitle, String debugMessage) {
    Preconditions.checkNotNullPair(debugTitle, debugMessage);
    DialogModel model = new DialogModel(
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianDebugErrorId),
        debugTitle, debugMessage);
    DialogModel.setPrimaryButton(model, "debugErrorComplete", "Okay");
    return requestDialog(new SurfaceHighlightLoader(model));
  }

  /**
   * Boundary drawing prompt whose body depends on both the locale country and isUsingHands. It has
   * no primary or secondary button, only the tertiary "selectStationary" under the skip label and
   * the model action "startSetup".
   */
  @Override
  public boolean requestGuardianDrawBoundaryDialog(boolean isUsingHands) {
    Preconditions.checkParameterNotNull(context, 0);

    boolean hasImperialLocale =
            Preconditions.areEqual(
                    context.getResources().getConfiguration().locale.getCountry(),
                    "US");
    int body;
    // Four bodies are possible. Example: country "US" with hands gives the hand imperial body, and
    // any other country without hands gives the metric simplified body.
    if (hasImperialLocale) {
      body = isUsingHands ? R.string.guardian_boundary_body_hand_imperial :
              R.string.guardian_boundary_body_imperial_simplified;
    } else {
      body = isUsingHands ? R.string.guardian_boundary_body_hand_metric :
              R.string.guardian_boundary_body_metric_simplified;
    }
    MessageController controller = MessageController.create(context, GuardianVideoUris.drawFallback);
    ErrorMessages.setFallbackImageName(controller, "DrawFallback.jpg");
    MessageController handsController =
            ErrorMessages.createAlternateController(context, GuardianVideoUris.handsDrawFallback);
    DialogModel model = DialogModel.createFromIds(
        context,
        DeviceConfigConstants.guardianDrawBoundaryId,
        R.string.guardian_boundary_title_simplified,
        body
    );
    DialogModel.setTertiaryButton(model, "selectStationary",
            StringUtils.resolveString(context, R.string.guardian_btn_skip_simplified));
    DialogModel.setAction(model, "startSetup");
    DialogModel.setArtwork(model, isUsingHands ? handsController : controller);
    return requestDialog(new DrawBoundaryDialog(model));
  }

  /**
   * Wall drawing prompt with roombox-create, "roomBoxReset" and the model action
   * "roomCaptureMenu"; the artwork comes from the room-capture wall fallback via
   * createWithFallback.
   */
  @Override
  public boolean requestGuardianDrawWallFourPointDialog(boolean forceCreate) {
    MessageController controller = ErrorMessages.createWithFallback(context,
        GuardianVideoUris.roomCaptureWallFallback);
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianDrawWallFourPointId),
        context.getResources().getString(R.string.guardian_draw_walls_title),
        R.string.guardian_draw_walls_four_point_body_controller);
    DialogButton btn = new DialogButton("roomCaptureCreateRoomBox",
        StringUtils.okLabel(context));
    // forceCreate=true leaves the OK button non-dismissing and forceCreate=false makes it dismiss
    // on click.
    btn.dismissOnClick = !forceCreate;
    model.primaryButton = btn;
    DialogModel.setSecondaryButton(model, "roomBoxReset",
        context.getResources().getString(R.string.guardian_btn_reset));
    DialogModel.setAction(model, "roomCaptureMenu");
    DialogModel.setArtwork(model, controller);
    return requestDialog(new DrawWallFourPointDialog(model));
  }

  /**
   * Three layouts exist. Lying-down mode is checked first and wins over isOutOfBounds; otherwise
   * the type derived from isOutOfBounds picks between the out-of-bounds variant and the roomscale
   * or stationary variant. Every layout uses the guardianLeftBoundsId name.
   */
  @Override
  public boolean requestGuardianLeftBoundsDialog(
      boolean canSwitchToRoomscale, boolean isOutOfBounds, boolean isLyingDownMode) {
    Integer type = isOutOfBounds
        ? DeviceConfigConstants.leftBoundsOobType : DeviceConfigConstants.guardianConfirmFloorId;
    DialogModel model;
    if (isLyingDownMode) {
      model = DialogModel.createWithMessage(context.getResources(),
          GuardianMessages.toGuardianName(DeviceConfigConstants.guardianLeftBoundsId),
          context.getResources().getString(R.string.lying_down_mode_left_bounds_title),
          R.string.lying_down_mode_left_bounds_description);
      // The primary is assigned as a GuardianStringPair directly instead of going through
      // setPrimaryButton; the same pattern is used in the other two branches and in the smart
      // choose-manual dialogs.
      model.primaryButton = new GuardianStringPair(
          "forceSetup",
          context.getResources().getString(R.string.guardian_create_updated));
      DialogModel.setSecondaryButton(model,
          "startLyingDownMode",
          context.getResources().getString(
              R.string.lying_down_mode_left_bounds_secondary_button));
    } else if (type == DeviceConfigConstants.leftBoundsOobType) {
      // The out-of-bounds variant has only the "forceSetup" button and no secondary.
      model = DialogModel.createWithMessage(context.getResources(),
          GuardianMessages.toGuardianName(DeviceConfigConstants.guardianLeftBoundsId),
          context.getResources().getString(R.string.guardian_oob_title),
          R.string.guardian_oob_body);
      model.primaryButton = new GuardianStringPair(
          "forceSetup",
          context.getResources().getString(R.string.guardian_create_updated));
    } else {
      if (type != DeviceConfigConstants.guardianConfirmFloorId) {
        throw ObjectFactory.invalidArgument("Invalid Left Bounds Dialog Type");
      }
      model = DialogModel.createWithMessage(context.getResources(),
          GuardianMessages.toGuardianName(DeviceConfigConstants.guardianLeftBoundsId),
          context.getResources().getString(R.string.guardian_oob_title),
          R.string.guardian_oob_body);
      // The action depends on canSwitchToRoomscale but the label does not. Example:
      // canSwitchToRoomscale=false still shows the roomscale label while sending "forceSetup".
      model.primaryButton = new GuardianStringPair(canSwitchToRoomscale
          ? "switchToRoomscale" : "forceSetup",
          context.getResources().getString(R.string.guardian_btn_roomscale));
      DialogModel.setSecondaryButton(model,
          "switchToStationary",
          context.getResources().getString(R.string.guardian_btn_stationary));
    }
    return requestDialog(new LeftBoundsDialog(model));
  }

  /**
   * Only the body depends on isRoomscale. "confirm" takes the OK label and "forceSetup" takes the
   * create-updated label, the same pairing the left-bounds primary uses.
   */
  @Override
  public boolean requestGuardianMapFoundDialog(boolean isRoomscale) {
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianMapFoundId),
        context.getResources().getString(R.string.guardian_map_found),
        isRoomscale ? R.string.guardian_roomscale_found_desc
            : R.string.guardian_map_found_desc);
    DialogModel.setPrimaryButton(model, "confirm",
        StringUtils.okLabel(context));
    DialogModel.setSecondaryButton(model, "forceSetup",
        context.getResources().getString(R.string.guardian_create_updated));
    return requestDialog(new MapFoundDialog(model));
  }

  /**
   * Two-button notice: "restartHeadset" as primary and "spsErrorConfirm" under the OK label as
   * secondary.
   */
  @Override
  public boolean requestGuardianNotSavedDialog() {
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianNotSavedId),
        context.getResources().getString(R.string.guardian_guardian_not_saved),
        R.string.guardian_guardian_not_saved_body);
    DialogModel.setPrimaryButton(model, "restartHeadset",
        context.getResources().getString(R.string.guardian_btn_restart_headset));
    DialogModel.setSecondaryButton(model, "spsErrorConfirm",
        StringUtils.okLabel(context));
    return requestDialog(new NotSavedDialog(model));
  }

  /**
   * Single-button notice using the mr_ string family, with "dismissOutsideRange" as the only
   * action.
   */
  @Override
  public boolean requestGuardianOutsideRangeDialog() {
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
            GuardianMessages.toGuardianName(DeviceConfigConstants.guardianOutsideRangeId),
            context.getResources().getString(R.string.mr_outside_range_title),
            R.string.mr_outside_range_body);
    DialogModel.setPrimaryButton(model, "dismissOutsideRange",
            context.getResources().getString(R.string.mr_outside_range_dismiss));
    return requestDialog(new OutsideRangeDialog(model));
  }

  /**
   * Builds a RoomCaptureState from the space id, room id and label code only to read its current
   * room, whose type name is formatted into the body. The No and Yes buttons send
   * "roomCaptureCancel" and "roomCaptureConfirm", the same pair as the replace-room dialog.
   */
  @Override
  public boolean requestGuardianRoomCaptureConfirmDeleteRoomDialog(
      long deleteSpaceId, long deleteRoomId, String labelCode) {
    Preconditions.checkParameterNotNull(labelCode, 2);

    String id = GuardianMessages.toGuardianName(DeviceConfigConstants.guardianRoomCaptureConfirmDeleteRoomId);
    String title = context.getResources().getString(R.string.guardian_room_capture_delete_space_title);
    Resources res = context.getResources();
    final RoomEntry currentRoom =
        new RoomCaptureState(context, deleteSpaceId, deleteRoomId, labelCode).currentRoom;

    // With no current room the body format receives null as its argument instead of a room type
    // name; createWithMessage is not used here because the body needs that argument.
    DialogModel model = new DialogModel(id, title,
        res.getString(R.string.guardian_room_capture_delete_space_body,
            (currentRoom == null) ? null : context.getResources()
                .getString(currentRoom.roomType.nameResId)));
    DialogModel.setSecondaryButton(model, "roomCaptureCancel",
        context.getResources().getString(R.string.guardian_btn_no));
    DialogModel.setPrimaryButton(model, "roomCaptureConfirm",
        context.getResources().getString(R.string.guardian_btn_yes));
    return requestDialog(new ConfirmDeleteRoomDialog(model));
  }

  /**
   * Fixed replace-room prompt with the same No and Yes pair as the delete-room dialog, but no room
   * lookup and no format argument in the body.
   */
  @Override
  public boolean requestGuardianRoomCaptureConfirmReplaceRoomDialog() {
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(
            DeviceConfigConstants.guardianRoomCaptureConfirmReplaceRoomId),
        context.getResources()
            .getString(R.string.guardian_room_capture_replace_space_title),
        R.string.guardian_room_capture_replace_space_body);
    DialogModel.setSecondaryButton(model, "roomCaptureCancel",
        context.getResources().getString(R.string.guardian_btn_no));
    DialogModel.setPrimaryButton(model, "roomCaptureConfirm",
        context.getResources().getString(R.string.guardian_btn_yes));
    return requestDialog(new ConfirmReplaceRoomDialog(model));
  }

  /**
   * Create-walls prompt: "confirmWallRefinementCreateWalls" under OK, with
   * "cancelWallRefinementCreateWalls" set only as the model action rather than as a button.
   */
  @Override
  public boolean requestGuardianRoomCaptureCreateWallsDialog() {
    MessageController controller = ErrorMessages.createWithFallback(context,
        GuardianVideoUris.ascWallRefinementCreateWallsFallback);
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianRoomCaptureCreateWallsId),
        context.getResources()
            .getString(R.string.guardian_room_capture_wall_refinement_create_walls_title),
        R.string.guardian_room_capture_wall_refinement_create_walls_body);
    DialogModel.setPrimaryButton(model, "confirmWallRefinementCreateWalls",
        StringUtils.okLabel(context));
    DialogModel.setAction(model, "cancelWallRefinementCreateWalls");
    DialogModel.setArtwork(model, controller);
    return requestDialog(new CreateWallsDialog(model));
  }

  /**
   * enablePassthrough picks the hands plant asset for both the controller and the jpg path, so the
   * video and still image always match. The buttons are "furnitureCaptureComplete" and
   * "furnitureCaptureCancel".
   */
  @Override
  public boolean requestGuardianRoomCaptureDrawFurnishingDialog(boolean enablePassthrough) {
    MessageController controller = MessageController.create(context,
        enablePassthrough
            ? GuardianVideoUris.roomCapturePlantHandsFallback
            : GuardianVideoUris.roomCapturePlantFallback);
    String asset = StringUtils.joinAssetPath(
        "apk://com.lorletix.guardianresources/assets/animatics/",
        (enablePassthrough
            ? GuardianVideoUris.roomCapturePlantHandsFallback
            : GuardianVideoUris.roomCapturePlantFallback).fileName,
        ObjectFactory.pathSuffix());
    // As in the other artwork builders, the asset state is applied only for a non-null path.
    if (asset != null) {
      MessageController.setAssetState(controller, asset);
    }
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianRoomCaptureDrawFurnishingId),
        context.getResources().getString(
            R.string.guardian_furniture_capture_wall_edit_removed_draw_furnitures_title),
        R.string.guardian_furniture_capture_draw_four_point_furnishing_body);
    DialogModel.setArtwork(model, controller);
    DialogModel.setPrimaryButton(model,
        "furnitureCaptureComplete",
        context.getResources().getString(
            R.string.guardian_furniture_capture_wall_edit_removed_complete_button));
    DialogModel.setSecondaryButton(model, "furnitureCaptureCancel",
        StringUtils.cancelLabel(context));
    return requestDialog(new DrawFurnishingDialog(model));
  }

  /**
   * The int surfaceType is mapped to a SurfaceType once. Its descriptor then supplies the fallback
   * artwork, the title resource and the description resource. The dialog has no primary button,
   * only a back button "startFurnitureCapture" under the cancel label.
   */
  @Override
  public boolean requestGuardianRoomCaptureDrawSurfaceDialog(int surfaceType) {
    final SurfaceType type = RoomSurfaces.surfaceTypeOf(surfaceType);
    MessageController controller = ErrorMessages.createWithFallback(context,
            RoomSurfaces.getSurfaceDescriptor(type).fallbackAsset);
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
            GuardianMessages.toGuardianName(DeviceConfigConstants.guardianRoomCaptureDrawSurfaceId),
            context.getResources().getString(RoomSurfaces.getSurfaceDescriptor(type).nameResId),
            RoomSurfaces.getSurfaceDescriptor(type).descriptionResId);
    DialogModel.setArtwork(model, controller);
    model.backButton = new DialogButton("startFurnitureCapture",
            StringUtils.cancelLabel(context));
    return requestDialog(new DrawSurfaceDialog(model));
  }

  /**
   * useEnvironmentState picks the window hands asset for both controller and still image.
   * initialPrompt swaps title and body to the prompt pair, with both defaulting to the
   * wall-edit-removed texts. The buttons match the floor furnishing dialog.
   */
  @Override
  public boolean requestGuardianRoomCaptureDrawWallFurnishingDialog(
          boolean useEnvironmentState, boolean initialPrompt) {
    MessageController controller = MessageController.create(context,
        useEnvironmentState
            ? GuardianVideoUris.roomCaptureWindowHandsFallback
            : GuardianVideoUris.roomCaptureWindowFallback);
    String asset = StringUtils.joinAssetPath(
        "apk://com.lorletix.guardianresources/assets/animatics/",
        (useEnvironmentState
            ? GuardianVideoUris.roomCaptureWindowHandsFallback
            : GuardianVideoUris.roomCaptureWindowFallback).fileName,
        ObjectFactory.pathSuffix());
    if (asset != null) {
      MessageController.setAssetState(controller, asset);
    }
    int title = R.string.guardian_furniture_capture_wall_edit_removed_draw_wall_furnishing_title;
    int body = R.string.guardian_furniture_capture_wall_edit_removed_draw_wall_furnishing_body;
    if (initialPrompt) {
      title = R.string.guardian_furniture_capture_prompt_draw_wall_furnishing_title;
      body = R.string.guardian_furniture_capture_prompt_draw_wall_furnishing_body;
    }
    DialogModel model = DialogModel.createFromIds(
        context,
        DeviceConfigConstants.guardianRoomCaptureDrawWallFurnishingId,
        title,
        body
    );
    DialogModel.setArtwork(model, controller);
    DialogModel.setPrimaryButton(model,
        "furnitureCaptureComplete",
        context.getResources().getString(
            R.string.guardian_furniture_capture_wall_edit_removed_complete_button));
    DialogModel.setSecondaryButton(model, "furnitureCaptureCancel",
        StringUtils.cancelLabel(context));
    return requestDialog(new DrawWallFurnishingDialog(model));
  }

  /**
   * The title is the modify label, a space, and the surface's short name lowercased with the
   * default locale. Example: labels M and Table give "M table". The descriptor's hasModifyAction
   * picks modify or redo as the label of "roomCaptureEditFurnishingRedraw", while the delete and
   * done buttons are fixed.
   */
  @Override
  public boolean requestGuardianRoomCaptureEditFurnishingDialog(int surfaceType) {
    final SurfaceType type = RoomSurfaces.surfaceTypeOf(surfaceType);
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianRoomCaptureEditFurnishingId),
        StringUtils.joinText(context.getResources().getString(R.string.guardian_btn_modify),
            " ",
            context.getResources().getString(RoomSurfaces.getSurfaceDescriptor(type).shortNameResId)
                .toLowerCase(Locale.getDefault())).toString(),
        R.string.guardian_room_capture_edit_furnishing_body);
    DialogModel.setPrimaryButton(model,
        "roomCaptureEditFurnishingRedraw",
        context.getResources().getString(
            RoomSurfaces.getSurfaceDescriptor(type).hasModifyAction
                ? R.string.guardian_btn_modify : R.string.guardian_btn_redo));
    DialogModel.setSecondaryButton(model,
        "roomCaptureEditFurnishingDelete",
        context.getResources().getString(R.string.guardian_btn_delete));
    DialogModel.setTertiaryButton(model,
        "roomCaptureEditFurnishingCancel",
        context.getResources().getString(R.string.guardian_btn_done));
    return requestDialog(new EditFurnishingDialog(model));
  }

  /**
   * Uses the current room's type name as the title, with a no-name preset when there is no current
   * room. isAssisted picks both the body and the tertiary button; the primary "roomCaptureExit"
   * and secondary "startFurnitureCapture" are the same for both.
   */
  @Override
  public boolean requestGuardianRoomCaptureEndDialog(
      long endSpaceId, long endRoomId, String labelCode, boolean isAssisted) {
    Preconditions.checkParameterNotNull(labelCode, 2);

    String id = GuardianMessages.toGuardianName(DeviceConfigConstants.guardianRoomCaptureEndId);
    final RoomEntry currentRoom =
        new RoomCaptureState(context, endSpaceId, endRoomId, labelCode).currentRoom;
    String name = null;
    if (currentRoom != null) {
      name = context.getResources().getString(currentRoom.roomType.nameResId);
    }
    // Covers both a missing current room and a null string from getString, so the title passed to
    // createWithMessage is never null.
    if (name == null) {
      name = context.getResources()
          .getString(R.string.guardian_room_capture_no_name_preset);
    }

    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        id,
        name,
        isAssisted ?
            R.string.guardian_room_capture_end_body_asc
            : R.string.guardian_room_capture_end_body_msc);
    DialogModel.setPrimaryButton(model, "roomCaptureExit",
        context.getResources().getString(R.string.guardian_btn_complete));
    DialogModel.setSecondaryButton(model, "startFurnitureCapture",
        context.getResources()
            .getString(R.string.guardian_room_capture_mark_more_objects_button));
    // Assisted capture gets "assistedCapturePromptRescan" under the rescan label; otherwise
    // "startWallRefinement" under the wall refinement label. The action and label always switch
    // together.
    DialogModel.setTertiaryButton(model,
        isAssisted ? "assistedCapturePromptRescan" :
            "startWallRefinement",
        isAssisted ?
            context.getResources().getString(R.string.guardian_room_capture_rescan_room_button)
            : context.getResources()
                .getString(R.string.guardian_room_capture_wall_refinement_button));
    return requestDialog(new RoomCaptureEndDialog(model));
  }

  /**
   * Single dismiss button whose action is "roomCaptureCancel", the same action the delete and
   * replace dialogs send for No.
   */
  @Override
  public boolean requestGuardianRoomCaptureFlightModeDialog() {
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianRoomCaptureFlightModeId),
        context.getResources().getString(R.string.guardian_room_capture_travel_mode_title),
        R.string.guardian_room_capture_travel_mode_body);
    DialogModel.setPrimaryButton(model, "roomCaptureCancel",
        context.getResources()
            .getString(R.string.guardian_room_capture_travel_mode_btn_dismiss));
    return requestDialog(new FlightModeDialog(model));
  }

  /**
   * Both controllers are built. isAssisted selects the privacy-intro alternate and the
   * start-scanning label; otherwise it selects the room-capture NUX video and the continue label.
   * The action "roomCaptureConfirmNUX" is the same in both cases.
   */
  @Override
  public boolean requestGuardianRoomCaptureNuxDialog(boolean isAssisted) {
    MessageController controller = MessageController.create(context,
        GuardianVideoUris.roomCaptureNuxFallback);
    ErrorMessages.setFallbackImageName(controller,
        "room_capture_animatics/RoomCaptureNuxFallback.jpg");
    MessageController altController = ErrorMessages.createAlternateController(context,
        GuardianVideoUris.ascPrivacyIntroFallback);
    String buttonLabel = context.getResources().getString(
        isAssisted ?
            R.string.guardian_assisted_capture_initial_prompt_start_scanning :
            R.string.guardian_btn_continue);
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianRoomCaptureNuxId),
        context.getResources().getString(R.string.guardian_room_capture_nux_title),
        R.string.guardian_room_capture_nux_body);

    DialogModel.setPrimaryButton(model,
        "roomCaptureConfirmNUX", buttonLabel);
    DialogModel.setCancelButton(context, model);
    DialogModel.setArtwork(model, isAssisted ? altController : controller);
    return requestDialog(new RoomCaptureNuxDialog(model));
  }

  /**
   * Picks between a recover-or-create layout and create-only layouts from the room list in a fresh
   * RoomCaptureState, isAssisted and the room limit.
   */
  @Override
  public boolean requestGuardianRoomCaptureOutsideRoomDialog(
      long recoveringSpaceId, long recoveringRoomId, String recoveringLabelCode,
      boolean isAssisted, boolean canCreateNewRoom) {
    Preconditions.checkParameterNotNull(recoveringLabelCode, 2);

    final RoomCaptureState roomCaptureState =
        new RoomCaptureState(context, recoveringSpaceId, recoveringRoomId, recoveringLabelCode);

    boolean isRoomLimitReached = false;
    AbstractCollection<RoomEntry> visibleRooms = ObjectFactory.createCollection();
    // Hidden rooms are skipped, so canRecoverASpace depends only on visible rooms, while
    // numRealRooms below counts every room in the state.
    for (RoomEntry roomEntry : roomCaptureState.rooms) {
      if (!roomEntry.isHidden) {
        visibleRooms.add(roomEntry);
      }
    }
    boolean canRecoverASpace = StringUtils.hasItems(visibleRooms.size());
    int numRealRooms = roomCaptureState.rooms.size();
    int numRoomTypes = GuardianRoomType.PRESETS.size();
    for (int index = 0; index < numRoomTypes; index++) {
      GuardianRoomType.PRESETS.valueAt(index);
    }
    // The limit compares every room in roomCaptureState.rooms, hidden ones included, against one
    // less than the number of presets. Example: with 8 presets the limit is reached at 7 rooms.
    if (numRealRooms >= numRoomTypes - 1) {
      isRoomLimitReached = true;
    }
    final DialogModel model;
    // Recovery is offered only outside assisted capture, with three buttons:
    // "roomCaptureCreateNewRoom", "sceneRecoveryStartRealignment" and cancel.
    if (canRecoverASpace && !isAssisted) {
      model = DialogModel.createWithMessage(context.getResources(),
          GuardianMessages.toGuardianName(
              DeviceConfigConstants.guardianRoomCaptureOutsideRoomId),
          context.getResources().getString(
              R.string.guardian_room_capture_outside_room_title),
          R.string.guardian_room_capture_outside_room_can_recover_body);

      DialogModel.setPrimaryButton(model, "roomCaptureCreateNewRoom",
          context.getResources().getString(
              R.string.guardian_r2s_create_new_room_button));
      DialogModel.setSecondaryButton(model, "sceneRecoveryStartRealignment",
          context.getResources().getString(
              R.string.guardian_r2s_recover_space_button));
      DialogModel.setTertiaryButton(model, "roomCaptureCancel",
          StringUtils.cancelLabel(context));
    } else {
      DialogButton btn;
      if (isAssisted) {
        // The room limit is consulted only in assisted capture. A non-assisted session without a
        // visible room gets the plain create-new-room layout regardless of how many rooms exist.
        if (isRoomLimitReached) {
          model = DialogModel.createWithMessage(context.getResources(),
              GuardianMessages.toGuardianName(
                  DeviceConfigConstants.guardianRoomCaptureOutsideRoomId),
              context.getResources().
                  getString(R.string.guardian_assisted_room_capture_outside_room_title),
              R.string.guardian_room_capture_outside_room_reach_limit_body);
          // At the limit the primary keeps the "roomCaptureCreateNewRoom" action but uses the
          // generic primary label and dismisses on click; the other create-only layouts use the
          // create-new-room label and leave dismissOnClick unset.
          btn = new DialogButton(
              "roomCaptureCreateNewRoom",
              ObjectFactory.primaryLabel(context));
          btn.dismissOnClick = true;
        } else {
          model = DialogModel.createWithMessage(context.getResources(),
              GuardianMessages.toGuardianName(
                  DeviceConfigConstants.guardianRoomCaptureOutsideRoomId),
              context.getResources().
                  getString(R.string.guardian_assisted_room_capture_outside_room_title),
              R.string.guardian_room_capture_outside_room_body);
          btn = new DialogButton(
              "roomCaptureCreateNewRoom",
              context.getResources().getString(R.string.guardian_r2s_create_new_room_button));
        }
      } else {
        model = DialogModel.createWithMessage(context.getResources(),
            GuardianMessages.toGuardianName(
                DeviceConfigConstants.guardianRoomCaptureOutsideRoomId),
            context.getResources().
                getString(R.string.guardian_room_capture_outside_room_title),
            R.string.guardian_room_capture_outside_room_body);
        btn = new DialogButton(
            "roomCaptureCreateNewRoom",
            context.getResources().getString(R.string.guardian_r2s_create_new_room_button));
      }
      // Each create-only layout ends with the selected primary and a "roomCaptureCancel"
      // secondary.
      model.primaryButton = btn;
      DialogModel.setSecondaryButton(model,
          "roomCaptureCancel",
          StringUtils.cancelLabel(context));
    }
    return requestDialog(new OutsideRoomDialog(model));
  }

  /**
   * Progress notice sharing the assisted saving title but with a null body, no buttons and the
   * default icon, wrapped in SurfaceOverlayLoader.
   */
  @Override
  public boolean requestGuardianRoomCaptureSavingRoomDialog() {
    DialogModel model = new DialogModel(
            GuardianMessages.toGuardianName(DeviceConfigConstants.guardianRoomCaptureSavingRoomId),
            context.getResources().getString(R.string.guardian_assisted_capture_saving_room_title),
            null);
    model.applyDefaultIcon();
    return requestDialog(new SurfaceOverlayLoader(model));
  }

  /**
   * Failure prompt: "roomCaptureRetryRoomSave" retries, and "roomCaptureExitFromSaveFailure" under
   * the cancel label leaves.
   */
  @Override
  public boolean requestGuardianRoomCaptureSavingRoomFailedDialog() {
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianRoomCaptureSavingRoomFailedId),
        context.getResources()
            .getString(R.string.guardian_room_capture_saving_room_failed_title),
        R.string.guardian_room_capture_saving_room_failed_body);
    DialogModel.setPrimaryButton(model, "roomCaptureRetryRoomSave",
        context.getResources()
            .getString(R.string.guardian_room_capture_saving_room_failed_try_again));
    DialogModel.setSecondaryButton(
        model, "roomCaptureExitFromSaveFailure",
        StringUtils.cancelLabel(context));
    return requestDialog(new SavingRoomFailedDialog(model));
  }

  /**
   * Builds a selectable list of room names: the preset options from RoomCaptureState plus every
   * preset room type no room uses yet, ordered by presetOptionsFirst, with exactly the first list
   * item checked. isRenaming picks the title and targetLabelCode picks the primary label.
   */
  @Override
  public boolean requestGuardianRoomCaptureSelectRoomNameDialog(
      long currentSpaceId, long currentRoomId, String currentLabelCode,
      String targetLabelCode, boolean isRenaming, boolean presetOptionsFirst) {
    // Both label codes must be non-null because currentLabelCode feeds RoomCaptureState and
    // targetLabelCode has startsWith called on it.
    Preconditions.checkBothNotNull(currentLabelCode, targetLabelCode);

    final RoomCaptureState roomCaptureState =
        new RoomCaptureState(context, currentSpaceId, currentRoomId, currentLabelCode);
    String bodyText;
    // The no-rooms body is shown only when roomCaptureState.rooms is empty, hidden rooms included.
    if (roomCaptureState.rooms.isEmpty()) {
      bodyText = context.getResources().getString(
          R.string.guardian_select_room_name_no_rooms_dialog_body);
    } else {
      bodyText = context.getResources().getString(
          R.string.guardian_select_room_name_dialog_body);
    }
    final DialogModel model = new DialogModel(
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianRoomCaptureSelectRoomNameId),
        context.getResources().getString(isRenaming
            ? R.string.guardian_rename_room_dialog_title
            : R.string.guardian_select_room_name_dialog_title),
        bodyText);
    // An existing room as target gets the overwrite label.
    String labelText;
    if (targetLabelCode.startsWith("room_")) {
      labelText = context.getResources()
          .getString(R.string.guardian_room_capture_overwrite_btn);
    } else {
      labelText = context.getResources()
          .getString(R.string.guardian_btn_done);
    }
    DialogModel.setPrimaryButton(model,
        "roomCaptureSelectRoomName",
        labelText);
    DialogModel.setCancelButton(context, model);
    // All room presets
    int numTypes = GuardianRoomType.PRESETS.size();
    // Snapshot of the presets in PRESETS index order, which sets the order of the free room types.
    GuardianRoomType[] presetTypes = new GuardianRoomType[numTypes];
    for (int i = 0; i < numTypes; i++) {
      presetTypes[i] = GuardianRoomType.PRESETS.valueAt(i);
    }
    SelectionList list = new SelectionList(224);
    list.isSelectionEnabled = true;
    // Room types not yet used by a room
    AbstractCollection<GuardianRoomType> freeTypes = StringUtils.asMutableCollection(presetTypes);
    // A type used by several rooms is removed on the first match, and later removes of the same
    // type change nothing.
    for (RoomEntry roomEntry : roomCaptureState.rooms) {
      freeTypes.remove(roomEntry.roomType);
    }
    // The preset stored under the Integer.MAX_VALUE key, if there is one, is also excluded from
    // the free types.
    freeTypes.remove(GuardianRoomType.PRESETS.get(Integer.MAX_VALUE, null));
    boolean isPresetSelected = false;
    // isPresetSelected turns true after the first item added from either source, so only the first
    // item in the final list is checked. Example: free types A and B with one preset option P give
    // P checked when presetOptionsFirst is true, and A checked with B and P unchecked when it is
    // false.
    if (presetOptionsFirst) {
      for (ListItem li : roomCaptureState.getPresetOptions(context).items) {
        li.checked = !isPresetSelected;
        list.items.add(li);
        isPresetSelected = true;
      }
    }
    // Add free room types
    numTypes = GuardianRoomType.PRESETS.size();
    presetTypes = new GuardianRoomType[numTypes];
    for (int i = 0; i < numTypes; i++) {
      presetTypes[i] = GuardianRoomType.PRESETS.valueAt(i);
    }
    for (int i = 0; i < numTypes; i++) {
      GuardianRoomType roomType = presetTypes[i];
      if (freeTypes.contains(roomType)) {
        // Each free type becomes a GLYPH item whose string is built from "roomType_", the type id
        // and the path suffix, labelled with the type's name.
        ListItem li = new ListItem(ItemType.GLYPH,
            StringUtils.joinAssetPath(
                "roomType_",
                Integer.toString(roomType.typeId),
                ObjectFactory.pathSuffix()),
            context.getResources().getString(roomType.nameResId),
            null);
        li.checked = !isPresetSelected;
        list.items.add(li);
        isPresetSelected = true;
      }
    }
    if (!presetOptionsFirst) {
      for (ListItem li : roomCaptureState.getPresetOptions(context).items) {
        li.checked = !isPresetSelected;
        list.items.add(li);
        isPresetSelected = true;
      }
    }

    model.listState = list;
    return requestDialog(new SelectRoomNameDialog(model));
  }

  /**
   * Lists every taggable surface type in the same tag group as the given surface type, with icon
   * and label from each descriptor, and checks the entry for the given type. The dialog has no
   * body, an OK primary marked default and a delete-object secondary.
   */
  @Override
  public boolean requestGuardianRoomCaptureTagFurnitureDialog(int surfaceType) {
    DialogModel model = new DialogModel(
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianRoomCaptureTagFurnitureId),
        context.getResources().getString(R.string.guardian_furniture_capture_tag_title),
        null);
    final SurfaceType filterType = RoomSurfaces.surfaceTypeOf(surfaceType);

    SelectionList list = new SelectionList(320);
    list.isSelectionEnabled = true;
    for (SurfaceType type : SurfaceType.entries.getValue()) {
      // A type is listed only if its own descriptor is taggable and its tagGroup equals the filter
      // type's tagGroup; the filter type itself appears only when it passes the same test.
      if (RoomSurfaces.getSurfaceDescriptor(type).isTaggable &&
          RoomSurfaces.getSurfaceDescriptor(type).tagGroup ==
              RoomSurfaces.getSurfaceDescriptor(filterType).tagGroup) {
        ListItem li = new ListItem(null,
            RoomSurfaces.getSurfaceDescriptor(type).tagKey,
            context.getResources().getString(
                RoomSurfaces.getSurfaceDescriptor(type).tagLabelResId
            ),
            null);
        li.iconId = RoomSurfaces.getSurfaceDescriptor(type).tagIconResId;
        // Example: opening for a type whose group holds three taggable types gives three items
        // with only the matching one checked.
        li.checked = StringUtils.sameType(type, filterType);
        list.items.add(li);
      }
    }
    model.listState = list;

    DialogButton btn = new DialogButton(
        "furnitureCaptureTagFinish",
        StringUtils.okLabel(context));
    // isDefault is set on a directly built button, rather than through the setPrimaryButton
    // helper, so that the flag can be set.
    btn.isDefault = true;
    model.primaryButton = btn;
    DialogModel.setSecondaryButton(model, "furnitureCaptureDelete",
        context.getResources().getString(R.string.guardian_btn_delete_object));
    return requestDialog(new TagFurnitureDialog(model));
  }

  /**
   * Delete-wall prompt: confirm under OK, with "cancelWallRefinementDeleteWall" set only as the
   * model action.
   */
  @Override
  public boolean requestGuardianRoomCaptureWallRefinementDeleteWallDialog() {
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianRoomCaptureWallRefinementDeleteWallId),
        context.getResources()
            .getString(R.string.guardian_room_capture_wall_refinement_delete_wall_title),
        R.string.guardian_room_capture_wall_refinement_delete_wall_body);
    DialogModel.setPrimaryButton(model, "confirmWallRefinementDeleteWall",
        StringUtils.okLabel(context));
    DialogModel.setAction(model, "cancelWallRefinementDeleteWall");
    return requestDialog(new WallRefinementDeleteWallDialog(model));
  }

  /**
   * Wall refinement prompt: "confirmWallRefinementEdit" under the generic primary label,
   * "drawWall" as both secondary button and model action, and "roomCaptureCancel" as tertiary.
   */
  @Override
  public boolean requestGuardianRoomCaptureWallRefinementEditDialog(
      boolean isUsingHands, boolean isRoomBox) {
    MessageController controller = ErrorMessages.createWithFallback(context,
        GuardianVideoUris.mscWallRefinementEditFallback);
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianRoomCaptureWallRefinementEditId),
        context.getResources()
            .getString(R.string.guardian_room_capture_wall_refinement_edit_msc_title),
        R.string.guardian_room_capture_wall_refinement_edit_msc_body);
    DialogButton btn = new DialogButton(
        "confirmWallRefinementEdit",
        ObjectFactory.primaryLabel(context));
    // isRoomBox=true leaves the primary non-dismissing and false makes it dismiss, as in the
    // assisted wall refinement dialog.
    btn.dismissOnClick = !isRoomBox;
    model.primaryButton = btn;
    DialogModel.setArtwork(model, controller);
    DialogModel.setSecondaryButton(
        model, "drawWall",
        context.getResources().getString(R.string.guardian_room_capture_edit_roombox_button));
    DialogModel.setAction(model, "drawWall");
    DialogModel.setTertiaryButton(model, "roomCaptureCancel",
        StringUtils.cancelLabel(context));
    return requestDialog(new WallRefinementEditDialog(model));
  }

  /**
   * Lists each visible room of a fresh RoomCaptureState by its type name so that a room can be
   * picked for recovery. The primary is "roomCaptureSelectRoomName" under the next label, the
   * cancel helper is added, and "sceneRecoveryBackoutNameSelection" is the model action.
   */
  @Override
  public boolean requestGuardianRoomRecoverySelectRoomNameDialog(
      long recoveringSpaceId, long recoveringRoomId, String recoveringLabelCode) {
    Preconditions.checkParameterNotNull(recoveringLabelCode, 2);

    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianRoomRecoverySelectRoomNameId),
        context.getResources().getString(R.string.guardian_room_recovery_select_room_name_dialog_title),
        R.string.guardian_room_recovery_select_room_name_dialog_body);
    DialogModel.setPrimaryButton(model, "roomCaptureSelectRoomName",
        context.getResources().getString(R.string.guardian_room_recovery_select_room_name_next_button));
    DialogModel.setCancelButton(context, model);
    final RoomCaptureState roomCaptureState =
        new RoomCaptureState(context, recoveringSpaceId, recoveringRoomId, recoveringLabelCode);
    // Built with the no-argument SelectionList constructor, unlike the other lists in this class.
    SelectionList list = new SelectionList();
    list.isSelectionEnabled = true;
    final AbstractCollection<RoomEntry> roomEntries = ObjectFactory.createCollection();
    // Only rooms that are not hidden are listed, in the order of roomCaptureState.rooms.
    for (RoomEntry roomEntry : roomCaptureState.rooms) {
      if (!roomEntry.isHidden) {
        roomEntries.add(roomEntry);
      }
    }
    for (RoomEntry roomEntry : roomEntries) {
      GuardianRoomType roomType = roomEntry.roomType;
      // The item string is built from "room_", the room id and the path suffix; "room_" is also
      // the prefix that requestGuardianRoomCaptureSelectRoomNameDialog checks on its target label
      // code to pick the overwrite label.
      ListItem li = new ListItem(null,
          StringUtils.joinAssetPath(
              "room_",
              Long.toString(roomEntry.id),
              ObjectFactory.pathSuffix()),
          context.getResources().getString(roomType.nameResId),
          null);
      list.items.add(li);
    }
    model.listState = list;
    DialogModel.setAction(model, "sceneRecoveryBackoutNameSelection");
    return requestDialog(new RoomRecoverySelectNameDialog(model));
  }

  /**
   * Adjust-room prompt: "sceneRecoveryConfirmRoom" under done, "sceneRecoveryCancelRoomAdjustment"
   * under reset, "sceneRecoveryStartRealignment" as the model action, and adjust-room artwork.
   */
  @Override
  public boolean requestGuardianSceneRecoveryAdjustRoomDialog() {
    MessageController controller = ErrorMessages.createWithFallback(context,
        GuardianVideoUris.sceneRecoveryAdjustRoomFallback);
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianSceneRecoveryAdjustRoomId),
        context.getResources().getString(R.string.guardian_scene_recovery_adjust_room_title),
        R.string.guardian_scene_recovery_adjust_room_body);
    DialogModel.setPrimaryButton(model, "sceneRecoveryConfirmRoom",
        context.getResources().getString(R.string.guardian_btn_done));
    DialogModel.setSecondaryButton(model,
        "sceneRecoveryCancelRoomAdjustment", context.getResources()
            .getString(R.string.guardian_btn_reset));
    DialogModel.setAction(model, "sceneRecoveryStartRealignment");
    DialogModel.setArtwork(model, controller);
    return requestDialog(new SceneRecoveryAdjustRoomDialog(model));
  }

  /**
   * No buttons: the dialog carries only realign artwork and the model action
   * "sceneRecoveryBackoutRealignment".
   */
  @Override
  public boolean requestGuardianSceneRecoveryDrawWallsDialog(boolean isUsingHands) {
    MessageController controller = ErrorMessages.createWithFallback(context,
        GuardianVideoUris.sceneRecoveryRealignFallback);
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianSceneRecoveryDrawWallsId),
        context.getResources().getString(R.string.guardian_scene_recovery_draw_walls_title),
        R.string.guardian_scene_recovery_draw_walls_body);
    DialogModel.setAction(model, "sceneRecoveryBackoutRealignment");
    DialogModel.setArtwork(model, controller);
    return requestDialog(new SceneRecoveryDrawWallsDialog(model));
  }

  /**
   * Like the draw-walls recovery dialog, it sets only the model action
   * "sceneRecoveryBackoutRealignment", but it shows no artwork.
   */
  @Override
  public boolean requestGuardianSceneRecoveryPlaceSurfacesDialog() {
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
            GuardianMessages.toGuardianName(DeviceConfigConstants.guardianSceneRecoveryPlaceSurfacesId),
            context.getResources().getString(R.string.guardian_scene_recovery_place_surfaces_title),
            R.string.guardian_scene_recovery_place_surfaces_body);
    DialogModel.setAction(model,
            "sceneRecoveryBackoutRealignment");
    return requestDialog(new PlaceSurfacesDialog(model));
  }

  /**
   * The assisted scene capture variant offers a new room or cancel; the other one also offers
   * realignment and shows an animation.
   */
  @Override
  public boolean requestGuardianSceneRecoveryRelocFailedDialog(boolean forAssistedSceneCapture) {
    // The controller is built for both branches but attached only in the non-assisted branch.
    MessageController controller = ErrorMessages.createWithFallback(
      context,
        GuardianVideoUris.sceneRecoveryNuxFallback
    );
    String id = GuardianMessages.toGuardianName(DeviceConfigConstants.guardianSceneRecoveryRelocFailedId);
    String title = context.getResources().getString(R.string.guardian_scene_recovery_reloc_failed_title);
    Resources res = context.getResources();
    DialogModel model;
    if (forAssistedSceneCapture) {
      model = DialogModel.createWithMessage(res, id, title,
          R.string.guardian_scene_recovery_reloc_failed_asc_body);
      DialogModel.setPrimaryButton(model,
          "roomCaptureCreateNewRoom",
          context.getResources().getString(R.string.guardian_scene_recovery_new_room_button));
      DialogModel.setSecondaryButton(model, "roomCaptureCancel",
          StringUtils.cancelLabel(context));
    } else {
      model = DialogModel.createWithMessage(res, id, title,
          R.string.guardian_scene_recovery_reloc_failed_body);
      DialogModel.setPrimaryButton(model, "sceneRecoveryStartRealignment",
          context.getResources().getString(R.string.guardian_scene_recovery_start_realignment_button));
      DialogModel.setSecondaryButton(model, "roomCaptureCreateNewRoom",
          context.getResources().getString(R.string.guardian_scene_recovery_new_room_button));
      DialogModel.setTertiaryButton(model, "roomCaptureCancel",
          StringUtils.cancelLabel(context));
      DialogModel.setArtwork(model, controller);
    }
    return requestDialog(new SceneRecoveryRelocFailedDialog(model));
  }

  /**
   * Progress notice from the plain constructor with a resolved title, a null body and the default
   * icon, wrapped in SurfaceAnchorLoader.
   */
  @Override
  public boolean requestGuardianSetFloorHeightLookAroundDialog() {
    DialogModel model = new DialogModel(
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianSetFloorHeightLookAroundId),
        StringUtils.resolveString(context, R.string
            .guardian_look_around_for_height_map_title),
        null
    );
    model.applyDefaultIcon();
    return requestDialog(new SurfaceAnchorLoader(model));
  }

  /**
   * Three-button stationary confirmation: "stationaryComplete", "cancel", and
   * "stationaryToRoomScale" under the back label, with stationary-setup artwork.
   */
  @Override
  public boolean requestGuardianStationaryCompleteDialog() {
    Resources res = context.getResources();
    MessageController controller = ErrorMessages.createWithFallback(context,
        GuardianVideoUris.stationarySetupFallback);
    DialogModel model = DialogModel.createFromIds(context,
        DeviceConfigConstants.guardianStationaryCompleteId,
        R.string.guardian_stationary_complete_simplified,
        R.string.guardian_stationary_complete_body_simplified);
    DialogModel.setPrimaryButton(model, "stationaryComplete",
            res.getString(R.string.guardian_btn_confirm));
    DialogModel.setArtwork(model, controller);
    DialogModel.setSecondaryButton(model, "cancel",
            res.getString(R.string.guardian_btn_cancel));
    DialogModel.setTertiaryButton(model, "stationaryToRoomScale",
            res.getString(R.string.guardian_stationary_complete_back_simplified));
    return requestDialog(new StationaryCompleteDialog(model));
  }

  /**
   * Flight mode state is read once and used both for the texts and for the extra button, so both
   * always reflect the same reading.
   */
  @Override
  public boolean requestGuardianTrackingLostContinueDialog() {
    boolean flightModeActive = FlightModeState.isFlightModeActive();
    int body = R.string.guardian_tracking_lost_body_continue;
    // primaryBtnLabel holds the label of the primary disableInsight button.
    int primaryBtnLabel = R.string.guardian_btn_continue;

    // With flight mode active, both the body and the primary label switch to the flight-mode pair;
    // otherwise the continue label and continue body are used.
    if (flightModeActive) {
      body = R.string.guardian_tracking_lost_body_continue_flight_mode;
      primaryBtnLabel = R.string.guardian_btn_enable_3dof_flight_mode;
    }

    DialogModel model = DialogModel.createFromIds(context,
        DeviceConfigConstants.guardianTrackingLostContinueId,
        R.string.guardian_error_tracking_loading_title,
        body);
    model.applyDefaultIcon();
    DialogModel.setPrimaryButton(model, "disableInsight",
            StringUtils.resolveString(context, primaryBtnLabel));

    // The "flightModeFromLtd" secondary appears only in flight mode; without it the dialog has a
    // single "disableInsight" button.
    if (flightModeActive) {
      DialogModel.setSecondaryButton(model, "flightModeFromLtd",
              StringUtils.resolveString(context, R.string.guardian_btn_enable_flight_mode));
    }

    return requestDialog(new TrackingLostContinueDialog(model));
  }

  /**
   * Status notice with no buttons, the loading title and default icon, wrapped in SurfaceSaveTask
   * rather than a dialog-specific component.
   */
  @Override
  public boolean requestGuardianTrackingLostDialog() {
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianTrackingLostId),
        StringUtils.resolveString(context, R.string.guardian_error_tracking_loading_title),
        R.string.guardian_tracking_lost_body);
    model.applyDefaultIcon();
    return requestDialog(new SurfaceSaveTask(model));
  }

  /**
   * Quit variant: one "quitApplication" button, no artwork.
   */
  @Override
  public boolean requestGuardianTrackingLostQuitDialog() {
    DialogModel model = DialogModel.createFromIds(context,
        DeviceConfigConstants.guardianTrackingLostQuitId,
        R.string.guardian_error_tracking_loading_title,
        R.string.guardian_tracking_lost_quit);
    DialogModel.setPrimaryButton(model, "quitApplication",
            StringUtils.resolveString(context, R.string.guardian_btn_quit_app));
    model.applyDefaultIcon();
    return requestDialog(new TrackingLostQuitDialog(model));
  }

  /**
   * Continue variant: one "disableInsight" button under the continue label and no flight-mode
   * handling, unlike the lost-tracking and too-dark continue dialogs.
   */
  @Override
  public boolean requestGuardianTrackingTooBrightContinueDialog() {
    DialogModel model = DialogModel.createFromIds(context,
        DeviceConfigConstants.guardianTrackingTooBrightContinueId,
        R.string.guardian_error_tracking_loading_title,
        R.string.guardian_tracking_too_bright_continue);
    model.applyDefaultIcon();
    DialogModel.setPrimaryButton(model, "disableInsight",
            StringUtils.resolveString(context, R.string.guardian_btn_continue));
    return requestDialog(new TooBrightContinueDialog(model));
  }

  /**
   * Status notice with no buttons, wrapped in SurfaceRefreshTask.
   */
  @Override
  public boolean requestGuardianTrackingTooBrightDialog() {
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianTrackingTooBrightId),
        StringUtils.resolveString(context, R.string.guardian_error_tracking_loading_title),
        R.string.guardian_tracking_too_bright);
    model.applyDefaultIcon();
    return requestDialog(new SurfaceRefreshTask(model));
  }

  /**
   * Quit variant with a single "quitApplication" button and the default icon.
   */
  @Override
  public boolean requestGuardianTrackingTooBrightQuitDialog() {
    DialogModel model = DialogModel.createFromIds(context,
        DeviceConfigConstants.guardianTrackingTooBrightQuitId,
        R.string.guardian_error_tracking_loading_title,
        R.string.guardian_tracking_too_bright_quit);
    model.applyDefaultIcon();
    DialogModel.setPrimaryButton(model, "quitApplication",
            StringUtils.resolveString(context, R.string.guardian_btn_quit_app));
    return requestDialog(new TooBrightQuitDialog(model));
  }

  /**
   * With flight mode active, the dialog uses the flight mode texts and adds the flight mode option.
   */
  @Override
  public boolean requestGuardianTrackingTooDarkContinueDialog() {
    // Read once so that the body, the primary label and the extra button all reflect the same
    // state.
    boolean flightModeActive = FlightModeState.isFlightModeActive();
    int body = R.string.guardian_tracking_too_dark_continue;
    // primaryBtnLabel is the label for the primary disableInsight button; flight mode swaps it
    // along with the body.
    int primaryBtnLabel = R.string.guardian_btn_enable_3dof;
    if (flightModeActive) {
      primaryBtnLabel = R.string.guardian_btn_enable_3dof_flight_mode;
      body = R.string.guardian_tracking_too_dark_continue_flight_mode;
    }

    MessageController controller =
            ErrorMessages.createWithFallback(context, GuardianVideoUris.tooDarkFallback);
    DialogModel model = DialogModel.createFromIds(context,
        DeviceConfigConstants.guardianTrackingTooDarkContinueId,
        R.string.guardian_error_tracking_loading_title, body);
    DialogModel.setPrimaryButton(model, "disableInsight",
            StringUtils.resolveString(context, primaryBtnLabel));
    DialogModel.setArtwork(model, controller);
    model.applyDefaultIcon();

    if (flightModeActive) {
      DialogModel.setSecondaryButton(model, "flightModeFromLtd",
              StringUtils.resolveString(context, R.string.guardian_btn_enable_flight_mode));
    }

    return requestDialog(new TooDarkContinueDialog(model));
  }

  /**
   * Status notice with too-dark artwork and no buttons; the continue and quit variants below reuse
   * the same fallback asset.
   */
  @Override
  public boolean requestGuardianTrackingTooDarkDialog() {
    MessageController controller =
        ErrorMessages.createWithFallback(context, GuardianVideoUris.tooDarkFallback);
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianTrackingTooDarkId),
        StringUtils.resolveString(context, R.string.guardian_error_tracking_loading_title),
        R.string.guardian_tracking_too_dark);
    DialogModel.setArtwork(model, controller);
    model.applyDefaultIcon();
    return requestDialog(new TooDarkDialog(model));
  }

  /**
   * Quit variant: "quitApplication" plus the too-dark artwork.
   */
  @Override
  public boolean requestGuardianTrackingTooDarkQuitDialog() {
    MessageController controller =
        ErrorMessages.createWithFallback(context, GuardianVideoUris.tooDarkFallback);
    DialogModel model = DialogModel.createFromIds(context,
        DeviceConfigConstants.guardianTrackingTooDarkQuitId,
        R.string.guardian_error_tracking_loading_title,
        R.string.guardian_tracking_too_dark_quit);
    DialogModel.setPrimaryButton(model, "quitApplication",
            StringUtils.resolveString(context, R.string.guardian_btn_quit_app));
    DialogModel.setArtwork(model, controller);
    model.applyDefaultIcon();
    return requestDialog(new TooDarkQuitDialog(model));
  }

  /**
   * The image is a fixed asset path in a MessageState rather than a controller. With the flag set,
   * the enable label goes into a FlightModeAction instead of a "flightModeFromLtd" primary button.
   * The "flightModeRejectRecommend" not-now secondary is always added.
   */
  @Override
  public boolean requestGuardianTravelModeRecommendedDialog(
      boolean useGuardianTravelModeRecommendedString) {
    final DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.guardianTravelModeRecommendedId),
        context.getResources().getString(R.string.guardian_travel_mode_recommend_title),
        R.string.guardian_travel_mode_recommend_body);
    model.image = new MessageState(null,
        "apk://com.lorletix.guardianresources/assets/animatics/TravelModeRecommended.png");
    String button = context.getResources().getString(R.string.guardian_travel_mode_recommend_enable_button);
    if (useGuardianTravelModeRecommendedString) {
      model.flightModeAction = new FlightModeAction(button);
    } else {
      DialogModel.setPrimaryButton(model, "flightModeFromLtd", button);
    }
    DialogModel.setSecondaryButton(model, "flightModeRejectRecommend",
        context.getResources().getString(R.string.guardian_btn_not_now));
    return requestDialog(new TravelModeRecommendedDialog(model));
  }

  /**
   * Choice prompt: "switchToRoomscale" as a directly assigned GuardianStringPair primary,
   * "switchToStationary" as secondary, "startSetup" as the model action, and a fixed image path.
   */
  @Override
  public boolean requestSmartBoundaryChooseManualDialog() {
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.smartBoundaryChooseManualId),
        context.getResources().getString(R.string.smart_boundary_manual_title),
        R.string.smart_boundary_manual_simplified_body);
    model.primaryButton = new GuardianStringPair(
            "switchToRoomscale",
            context.getResources()
              .getString(R.string.guardian_btn_roomscale_short));
    DialogModel.setSecondaryButton(model, "switchToStationary",
            context.getResources()
              .getString(R.string.guardian_btn_stationary_short));
    DialogModel.setAction(model, "startSetup");
    model.image = new MessageState(null,
        "apk://com.lorletix.guardianresources/assets/animatics/SMART_GUARDIAN_CHOOSE_MANUAL.jpg");
    return requestDialog(new SmartChooseManualDialog(model));
  }

  /**
   * Boundary created prompt with the same buttons, action and artwork choice as
   * requestGuardianBoundaryPlayspaceClearDialog, but the smart title and body.
   */
  @Override
  public boolean requestSmartBoundaryClearConfirmDialog(boolean useHands) {
    MessageController controller =
            MessageController.create(context, GuardianVideoUris.drawFallback);
    ErrorMessages.setFallbackImageName(controller, "DrawFallback.jpg");
    MessageController handsController =
            ErrorMessages.createAlternateController(context, GuardianVideoUris.handsDrawFallback);

    DialogModel model = DialogModel.createFromIds(context,
        DeviceConfigConstants.smartBoundaryClearConfirmId,
        R.string.smart_boundary_created_title, R.string.smart_boundary_clear_confirm_body);
    DialogModel.setPrimaryButton(model, "completeDrawing",
            StringUtils.okLabel(context));
    DialogModel.setSecondaryButton(model, "startBoundaryMode",
        context.getResources().getString(R.string.guardian_btn_try_again));
    DialogModel.setAction(model, "startBoundaryMode");
    DialogModel.setArtwork(model, useHands ? handsController : controller);
    return requestDialog(new SmartClearConfirmDialog(model));
  }

  /**
   * Differs from requestGuardianConfirmFloorDialog in its non-simplified title, its OK confirm
   * label, the missing cancel tertiary and the model action "chooseManualBoundary"; useHands still
   * picks both body and artwork.
   */
  @Override
  public boolean requestSmartBoundaryConfirmFloorDialog(boolean useHands) {
    MessageController controller =
            MessageController.create(context, GuardianVideoUris.floorFinderFallback);
    ErrorMessages.setFallbackImageName(controller, "FloorFinderFallback.jpg");
    MessageController handsController =
            ErrorMessages.createAlternateController(context, GuardianVideoUris.handsFloorFinderFallback);

    int body = useHands
        ? R.string.guardian_setup_confirm_floor_body_hand
        : R.string.guardian_setup_confirm_floor_body_simplified;
    DialogModel model = DialogModel.createWithMessage(
        context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.smartBoundaryConfirmFloorId),
        context.getResources().getString(R.string.guardian_setup_confirm_floor),
        body);
    DialogModel.setPrimaryButton(model, "setFloorHeight",
            StringUtils.okLabel(context));
    DialogModel.setSecondaryButton(model, "resetFloorHeight",
        context.getResources().getString(R.string.guardian_btn_redo));
    DialogModel.setAction(model, "chooseManualBoundary");
    DialogModel.setArtwork(model, useHands ? handsController : controller);
    return requestDialog(new SmartConfirmFloorDialog(model));
  }

  /**
   * Both create and setFallbackAsset receive the same roomscale asset. "editBoundary" is the
   * primary and "chooseManualBoundary" the tertiary. The model action "cancel" is set only when
   * addEditAction is false.
   */
  @Override
  public boolean requestSmartBoundaryConfirmOrEditDialog(boolean addEditAction) {
    MessageController controller = MessageController.create(
            context, GuardianVideoUris.smartGuardianRoomscaleFallback);
    ErrorMessages.setFallbackAsset(controller, GuardianVideoUris.smartGuardianRoomscaleFallback);
    DialogModel model = DialogModel.createWithMessage(
        context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.smartBoundaryConfirmOrEditId),
        context.getResources().getString(
            R.string.smart_roomscale_boundary_created_title),
        R.string.smart_boundary_created_body);
    DialogModel.setPrimaryButton(model, "editBoundary",
            ObjectFactory.primaryLabel(context));
    DialogModel.setArtwork(model, controller);
    if (!addEditAction) {
      DialogModel.setAction(model, "cancel");
    }

    DialogModel.setTertiaryButton(model, "chooseManualBoundary",
        context.getResources().getString(
            R.string.guardian_btn_manual));
    return requestDialog(new SmartConfirmOrEditDialog(model));
  }

  /**
   * Stationary confirmation: "stationaryComplete" under OK, "switchToSmart" as tertiary,
   * "resetFloorHeight" as the model action.
   */
  @Override
  public boolean requestSmartBoundaryConfirmStationaryDialog() {
    MessageController controller = ErrorMessages.createWithFallback(
            context, GuardianVideoUris.smartGuardianStationaryFallback);
    DialogModel model = DialogModel.createWithMessage(
        context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.smartBoundaryConfirmStationaryId),
        context.getResources().getString(R.string.smart_boundary_created_title),
        R.string.smart_boundary_stationary_complete_body);
    DialogModel.setPrimaryButton(model, "stationaryComplete",
            StringUtils.okLabel(context));
    DialogModel.setAction(model, "resetFloorHeight");
    DialogModel.setTertiaryButton(model, "switchToSmart",
        context.getResources().getString(R.string.guardian_btn_smart));
    DialogModel.setArtwork(model, controller);
    return requestDialog(new SmartConfirmStationaryDialog(model));
  }

  /**
   * No primary or secondary button: only the "switchToSmart" tertiary and the "resetFloorHeight"
   * action. useHands picks both the body and the artwork.
   */
  @Override
  public boolean requestSmartBoundaryDefinePlayAreaDialog(boolean useHands) {
    MessageController controller = MessageController.create(context, GuardianVideoUris.drawFallback);
    ErrorMessages.setFallbackImageName(controller, "DrawFallback.jpg");
    MessageController handsController =
            ErrorMessages.createAlternateController(context, GuardianVideoUris.handsDrawFallback);
    DialogModel model = DialogModel.createWithMessage(
        context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.smartBoundaryDefinePlayAreaId),
        context.getResources().getString(R.string.smart_boundary_roomscale_title_simplified),
        useHands
          ? R.string.smart_boundary_roomscale_body_hand_simplified
          : R.string.smart_boundary_roomscale_body_simplified);
    DialogModel.setAction(model, "resetFloorHeight");
    DialogModel.setTertiaryButton(model, "switchToSmart",
        context.getResources().getString(
            R.string.guardian_btn_smart));

    DialogModel.setArtwork(model, useHands ? handsController : controller);
    return requestDialog(new SmartDefinePlayAreaDialog(model));
  }

  /**
   * Same layout as the choose-manual dialog, including the image path, but with fail-case title,
   * body and continue-with labels.
   */
  @Override
  public boolean requestSmartBoundaryFailCaseChooseManualDialog() {
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.smartBoundaryFailCaseChooseManualId),
        context.getResources().getString(R.string.smart_boundary_fail_case_manual_title),
        R.string.smart_boundary_fail_case_manual_simplified_body);
    model.primaryButton = new GuardianStringPair(
        "switchToRoomscale",
        context.getResources()
        .getString(R.string.smart_boundary_btn_continue_with_roomscale));
    DialogModel.setSecondaryButton(model, "switchToStationary",
        context.getResources()
        .getString(R.string.smart_boundary_btn_continue_with_stationary));
    DialogModel.setAction(model, "startSetup");
    model.image = new MessageState(null,
        "apk://com.lorletix.guardianresources/assets/animatics/SMART_GUARDIAN_CHOOSE_MANUAL.jpg");
    return requestDialog(new SmartFailCaseChooseManualDialog(model));
  }

  /**
   * One "startFirstTimeSmartBoundary" button with roomscale artwork.
   */
  @Override
  public boolean requestSmartBoundaryFirstTimeDialog() {
    MessageController controller = MessageController.create(
      context,
            GuardianVideoUris.smartGuardianRoomscaleFallback
    );
    String asset = StringUtils.joinAssetPath(
        "apk://com.lorletix.guardianresources/assets/animatics/",
        "SmartGuardianRoomscaleFallback.jpg",
        ObjectFactory.pathSuffix());
    if (asset != null) {
      // Besides setAssetState, the path is written straight into the controller's state value; the
      // same two steps appear in the SpaceSense dialog.
      MessageController.setAssetState(controller, asset);
      controller.state.value = asset;
    }
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.smartBoundaryFirstTimeId),
        context.getResources().getString(R.string.smart_boundary_first_time_title),
        R.string.smart_boundary_first_time_body);
    DialogModel.setPrimaryButton(model, "startFirstTimeSmartBoundary",
        context.getResources().getString(R.string.smart_boundary_btn_first_time));
    DialogModel.setArtwork(model, controller);
    return requestDialog(new SmartFirstTimeDialog(model));
  }

  /**
   * Only a tertiary "chooseManualBoundary" under the manual label, plus the default icon.
   */
  @Override
  public boolean requestSmartBoundaryLookAroundForHeightMapDialog() {
    DialogModel model = DialogModel.createFromIds(
      context,
        DeviceConfigConstants.smartBoundaryLookAroundForHeightMapId,
        R.string.guardian_look_around_for_height_map_title,
        R.string.guardian_look_around_for_height_map_body
    );
    DialogModel.setTertiaryButton(model, "chooseManualBoundary",
      StringUtils.resolveString(context, R.string.guardian_btn_manual)
    );
    model.applyDefaultIcon();
    return requestDialog(new SmartLookAroundDialog(model));
  }

  /**
   * useHands picks the fallback asset and the body resource together; the body is resolved to a
   * String before the plain constructor is used. The buttons are "completeDrawing" and
   * "setFloorHeight", with "cancelSmartGuardianEditing" as the model action.
   */
  @Override
  public boolean requestSmartBoundaryMakeEditsDialog(boolean useHands) {
    FallbackAsset asset;
    Resources res;
    int bodyResId;
    if (useHands) {
      asset = GuardianVideoUris.smartGuardianEditHandFallback;
      res = context.getResources();
      bodyResId = R.string.smart_boundary_make_edits_body_hands;
    } else {
      asset = GuardianVideoUris.smartGuardianEditControllerFallback;
      res = context.getResources();
      bodyResId = R.string.smart_boundary_make_edits_body;
    }
    String body = res.getString(bodyResId);
    MessageController controller = MessageController.create(context, asset);
    ErrorMessages.setFallbackAsset(controller, asset);
    DialogModel model = new DialogModel(
        GuardianMessages.toGuardianName(DeviceConfigConstants.smartBoundaryMakeEditsId),
        context.getResources().getString(R.string.smart_boundary_make_edits_title),
        body);
    DialogModel.setPrimaryButton(model, "completeDrawing",
        context.getResources().getString(R.string.guardian_btn_finish));

    DialogModel.setAction(model, "cancelSmartGuardianEditing");
    DialogModel.setArtwork(model, controller);

    DialogModel.setTertiaryButton(model, "setFloorHeight",
        context.getResources().getString(R.string.smart_boundary_switch_to_edit_detected_height));

    return requestDialog(new SmartMakeEditsDialog(model));
  }

  /**
   * "switchToStationary" primary and "chooseManualBoundary" tertiary. The model action "cancel" is
   * set only when addCancelAction is false.
   */
  @Override
  public boolean requestSmartBoundaryMoveToClearedSpaceDialog(boolean addCancelAction) {
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.smartBoundaryMoveToClearedSpaceId),
        context.getResources().getString(R.string.smart_boundary_move_to_cleared_space_title),
        R.string.smart_boundary_move_to_cleared_space_body);
    DialogModel.setPrimaryButton(model, "switchToStationary",
        context.getResources().getString(R.string.smart_boundary_switch_to_stationary));
    DialogModel.setTertiaryButton(model, "chooseManualBoundary", context.getResources().getString(R.string.smart_boundary_manual_fallback_button));
    if (!addCancelAction) {
      DialogModel.setAction(model, "cancel");
    }
    return requestDialog(new SmartMoveToClearedSpaceDialog(model));
  }

  /**
   * Same structure as the confirm-or-edit dialog: "stationaryComplete" under OK,
   * "chooseManualBoundary" tertiary, and "cancel" as the model action only when addEditAction is
   * false.
   */
  @Override
  public boolean requestSmartBoundaryStationaryRecommendedDialog(boolean addEditAction) {
    MessageController controller = MessageController.create(
            context, GuardianVideoUris.smartGuardianStationaryFallback);
    ErrorMessages.setFallbackAsset(controller, GuardianVideoUris.smartGuardianStationaryFallback);
    DialogModel model = DialogModel.createWithMessage(
        context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.smartBoundaryStationaryRecommendedId),
        context.getResources().getString(
            R.string.smart_boundary_stationary_recommended_title),
        R.string.smart_boundary_stationary_recommended_body);
    DialogModel.setPrimaryButton(model, "stationaryComplete",
            StringUtils.okLabel(context));
    DialogModel.setArtwork(model, controller);
    if (!addEditAction) {
      DialogModel.setAction(model, "cancel");
    }

    DialogModel.setTertiaryButton(model, "chooseManualBoundary",
            context.getResources().getString(
                    R.string.guardian_btn_manual));
    return requestDialog(new SmartStationaryRecommendedDialog(model));
  }

  /**
   * Single "acceptSpaceSenseDeprecation" button; the artwork path is written both through
   * setAssetState and directly into the controller state when it is non-null.
   */
  @Override
  public boolean requestSpaceSenseDeprecationDialog() {
    MessageController controller = MessageController.create(
        context, GuardianVideoUris.spaceSenseFallback);
    String asset = StringUtils.joinAssetPath(
        "apk://com.lorletix.guardianresources/assets/animatics/",
        "SpaceSenseFallback.jpg",
        ObjectFactory.pathSuffix());
    if (asset != null) {
      MessageController.setAssetState(controller, asset);
      controller.state.value = asset;
    }
    DialogModel model = DialogModel.createWithMessage(context.getResources(),
        GuardianMessages.toGuardianName(DeviceConfigConstants.spaceSenseDeprecationId),
        context.getResources().getString(R.string.guardian_space_sense_deprecation_title),
        R.string.guardian_space_sense_deprecation_body);
    DialogModel.setPrimaryButton(model, "acceptSpaceSenseDeprecation",
            context.getResources()
                    .getString(R.string.guardian_space_sense_deprecation_btn_dismiss));
    DialogModel.setArtwork(model, controller);
    return requestDialog(new SpaceSenseDeprecationDialog(model));
  }

  /**
   * Receives every built component. Each request method returns this result unchanged, so what the
   * boolean means is up to the subclass.
   */
  public abstract boolean requestDialog(BaseComponent dialog);
}
