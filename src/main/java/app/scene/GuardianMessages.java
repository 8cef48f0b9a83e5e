/*
 * Turns an integer message code into a name by picking a suffix from a fixed table of codes 1 to
 * 82 and passing it with the prefix "GUARDIAN_" to StringUtils.join along with
 * ObjectFactory.callerName(). The table is a pure lookup with no state, so the mapping is set
 * entirely by the case numbers; renumbering a case changes what every caller of that code gets.
 */
package app.scene;

public abstract class GuardianMessages {
    /**
     * num must not be null, since unboxing it with intValue throws NullPointerException. Any code
     * outside 1 to 82, such as 0, -1 or 83, is not rejected but falls through to the default name.
     */
    public static final String toGuardianName(Integer num) {
        String str;
        switch (num.intValue()) {
            // Codes 1 to 7 cover the plain boundary and stationary setup names; for example, 3
            // gives BOUNDARY_MAX_POINTS_REACHED.
            case 1:
                str = "CONFIRM_FLOOR";
                break;
            case 2:
                str = "DRAW_BOUNDARY";
                break;
            case 3:
                str = "BOUNDARY_MAX_POINTS_REACHED";
                break;
            case 4:
                str = "BOUNDARY_SETUP_FAILED";
                break;
            case 5:
                str = "BOUNDARY_COMPLETE";
                break;
            case 6:
                str = "STATIONARY_COMPLETE";
                break;
            case 7:
                str = "BOUNDARY_COMPLETE_PLAYSPACE_CLEAR";
                break;
            // Codes 8 to 19 are the SMART_BOUNDARY_ names, in one unbroken run.
            case 8:
                str = "SMART_BOUNDARY_FIRST_TIME";
                break;
            case 9:
                str = "SMART_BOUNDARY_STATIONARY_RECOMMENDED";
                break;
            case 10:
                str = "SMART_BOUNDARY_CHOOSE_MANUAL";
                break;
            case 11:
                str = "SMART_BOUNDARY_FAIL_CASE_CHOOSE_MANUAL";
                break;
            case 12:
                str = "SMART_BOUNDARY_CONFIRM_OR_EDIT";
                break;
            case 13:
                str = "SMART_BOUNDARY_MAKE_EDITS";
                break;
            case 14:
                str = "SMART_BOUNDARY_CLEAR_CONFIRM";
                break;
            case 15:
                str = "SMART_BOUNDARY_CONFIRM_FLOOR";
                break;
            case 16:
                str = "SMART_BOUNDARY_CONFIRM_STATIONARY";
                break;
            case 17:
                str = "SMART_BOUNDARY_DEFINE_PLAY_AREA";
                break;
            case 18:
                str = "SMART_BOUNDARY_LOOK_AROUND_FOR_HEIGHT_MAP";
                break;
            case 19:
                str = "SMART_BOUNDARY_MOVE_TO_CLEARED_SPACE";
                break;
            // 20 and 21 are standalone names placed between the smart-boundary and tracking
            // groups.
            case 20:
                str = "LEFT_BOUNDS";
                break;
            case 21:
                str = "MAP_FOUND";
                break;
            // Codes 22 to 30 form three rows of lost, too-bright and too-dark: base names at 22 to
            // 24, _CONTINUE at 25 to 27 and _QUIT at 28 to 30, so adding 3 moves one condition to
            // its next variant, e.g. 23 TRACKING_TOO_BRIGHT becomes 26
            // TRACKING_TOO_BRIGHT_CONTINUE and then 29 TRACKING_TOO_BRIGHT_QUIT.
            case 22:
                str = "TRACKING_LOST";
                break;
            case 23:
                str = "TRACKING_TOO_BRIGHT";
                break;
            case 24:
                str = "TRACKING_TOO_DARK";
                break;
            case 25:
                str = "TRACKING_LOST_CONTINUE";
                break;
            case 26:
                str = "TRACKING_TOO_BRIGHT_CONTINUE";
                break;
            case 27:
                str = "TRACKING_TOO_DARK_CONTINUE";
                break;
            case 28:
                str = "TRACKING_LOST_QUIT";
                break;
            case 29:
                str = "TRACKING_TOO_BRIGHT_QUIT";
                break;
            case 30:
                str = "TRACKING_TOO_DARK_QUIT";
                break;
            // 31 keeps the TRACKING_ prefix but sits outside the three-row pattern above.
            case 31:
                str = "TRACKING_TRAVEL_MODE_RECOMMEND";
                break;
            // 32 and 33 are the two controller-requirement names.
            case 32:
                str = "SETUP_CONTROLLER_REQ";
                break;
            case 33:
                str = "SETUP_CONTROLLER_REQ_EARLY";
                break;
            // Codes 34 to 36 are the couch names and 37 to 42 the wall drawing and refinement
            // names; ASC and MSC are used as written.
            case 34:
                str = "COUCH_FOUND";
                break;
            case 35:
                str = "DRAW_COUCH";
                break;
            case 36:
                str = "CONFIRM_COUCH_CREATION";
                break;
            case 37:
                str = "DRAW_WALL_FOUR_POINT";
                break;
            case 38:
                str = "FURNITURE_REFINEMENT_ASC";
                break;
            case 39:
                str = "WALL_REFINEMENT_EDIT_ASC";
                break;
            case 40:
                str = "WALL_REFINEMENT_EDIT_MSC";
                break;
            case 41:
                str = "WALL_REFINEMENT_DELETE_WALL";
                break;
            case 42:
                str = "WALL_REFINEMENT_CREATE_WALLS";
                break;
            // 43 stands alone before the room-capture block.
            case 43:
                str = "DESK_SPACE_INVALID";
                break;
            // Codes 44 to 61 are mostly ROOM_CAPTURE_ names, but 53 is
            // ROOM_RECOVERY_SELECT_ROOM_NAME, so this range is not uniform by prefix.
            case 44:
                str = "PARTIAL_ROOM_CAPTURE_MENU";
                break;
            case 45:
                str = "ROOM_CAPTURE_TAG_FURNITURE";
                break;
            case 46:
                str = "ROOM_CAPTURE_DRAW_SURFACE";
                break;
            case 47:
                str = "ROOM_CAPTURE_DRAW_FURNISHING";
                break;
            case 48:
                str = "ROOM_CAPTURE_DRAW_WALL_FURNISHING";
                break;
            case 49:
                str = "ROOM_CAPTURE_EDIT_FURNISHING";
                break;
            case 50:
                str = "ROOM_CAPTURE_NUX";
                break;
            case 51:
                str = "ROOM_CAPTURE_SELECT_ROOM_NAME";
                break;
            case 52:
                str = "ROOM_CAPTURE_RENAME_ROOM";
                break;
            case 53:
                str = "ROOM_RECOVERY_SELECT_ROOM_NAME";
                break;
            case 54:
                str = "ROOM_CAPTURE_REPLACE_ROOM_CONFIRMATION";
                break;
            case 55:
                str = "ROOM_CAPTURE_DELETE_SPACE_CONFIRMATION";
                break;
            case 56:
                str = "ROOM_CAPTURE_OUTSIDE_ROOM";
                break;
            case 57:
                str = "ROOM_CAPTURE_END";
                break;
            case 58:
                str = "ROOM_CAPTURE_PRIVACY";
                break;
            case 59:
                str = "ROOM_CAPTURE_SAVING_ROOM";
                break;
            case 60:
                str = "ROOM_CAPTURE_SAVING_ROOM_FAILED";
                break;
            case 61:
                str = "ROOM_CAPTURE_FLIGHT_MODE";
                break;
            // 62 is the only debug name in the table.
            case 62:
                str = "DEBUG_ERROR";
                break;
            // Codes 63 to 66 are the SCENE_RECOVERY_ names and 67 to 76 the
            // ASSISTED_SCENE_CAPTURE_ names.
            case 63:
                str = "SCENE_RECOVERY_RELOC_FAILED";
                break;
            case 64:
                str = "SCENE_RECOVERY_DRAW_WALLS";
                break;
            case 65:
                str = "SCENE_RECOVERY_ADJUST_ROOM";
                break;
            case 66:
                str = "SCENE_RECOVERY_PLACE_SURFACES";
                break;
            case 67:
                str = "ASSISTED_SCENE_CAPTURE_ERROR";
                break;
            case 68:
                str = "ASSISTED_SCENE_CAPTURE_INITIAL_PROMPT";
                break;
            case 69:
                str = "ASSISTED_SCENE_CAPTURE_NUDGE_WALL_SCAN";
                break;
            case 70:
                str = "ASSISTED_SCENE_CAPTURE_SAVING_ROOM";
                break;
            case 71:
                str = "ASSISTED_SCENE_CAPTURE_CONFIRM_RESCAN_ROOM";
                break;
            case 72:
                str = "ASSISTED_SCENE_CAPTURE_CONFIRM_CANCEL_ROOM";
                break;
            case 73:
                str = "ASSISTED_SCENE_CAPTURE_LEFT_ROOMBOX";
                break;
            case 74:
                str = "ASSISTED_SCENE_CAPTURE_ROOM_SIZE_EXCEEDED";
                break;
            case 75:
                str = "ASSISTED_SCENE_CAPTURE_SCAN_FAILED";
                break;
            case 76:
                str = "ASSISTED_SCENE_CAPTURE_SCAN_RESUME_ENTRY";
                break;
            // Codes 77 to 82 are unrelated single names; 82 is the highest code with its own case.
            case 77:
                str = "MR_OUTSIDE_RANGE";
                break;
            case 78:
                str = "GUARDIAN_NOT_SAVED";
                break;
            case 79:
                str = "APP_GLOBAL_APP_BOUNDARY_TYPE_PREFERENCE_NUX";
                break;
            case 80:
                str = "COLOCATION_WAITING_ON_NETWORK";
                break;
            case 81:
                str = "COLOCATION_WIFI_REQUIRED";
                break;
            case 82:
                str = "SPACE_SENSE_DEPRECATION";
                break;
            // Unmatched codes get this name rather than an exception, so a wrong code still yields
            // a well-formed result.
            default:
                str = "SET_FLOOR_HEIGHT_LOOK_AROUND";
                break;
        }
        // The chosen suffix and the "GUARDIAN_" prefix are passed to StringUtils.join with the
        // caller's name from ObjectFactory; how they are combined is decided there.
        return StringUtils.join("GUARDIAN_", str, ObjectFactory.callerName());
    }
}
