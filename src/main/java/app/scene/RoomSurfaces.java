/*
 * Maps integer surface ids to SurfaceType values, and SurfaceType values to SurfaceDescriptor
 * bundles. Each bundle holds a video URI, a key string, string and drawable resource ids, an
 * integer and three booleans. The two static methods chain: surfaceTypeOf yields null for null or
 * unknown ids, and getSurfaceDescriptor turns null into its default. So
 * getSurfaceDescriptor(surfaceTypeOf(id)) never returns null, for any id. No state is kept, and
 * every call builds a new descriptor.
 */
package app.scene;

import com.lorletix.guardiansetup.R;

public abstract class RoomSurfaces {
    /**
     * Converts an integer surface type id to SurfaceType.
     *
     * @param mobileSDKType the integer representation of a surface type, or null.
     * @return an enum representing the surface type, or null if the id is null or not known.
     */
    public static final SurfaceType surfaceTypeOf(Integer mobileSDKType) {
        // This check must come first, because switching on a null Integer unboxes it and throws
        // NullPointerException.
        if (mobileSDKType != null) {
            // Ids 0 through 15 each map to exactly one constant. Any other value, negative or
            // above 15, leaves the switch and reaches the null return. For example, 7 yields
            // SURFACE_FLOOR and 16 yields null.
            switch (mobileSDKType) {
                case 0:
                    return SurfaceType.SURFACE_COUCH;
                case 1:
                    return SurfaceType.SURFACE_DESK;
                case 2:
                    return SurfaceType.SURFACE_BED;
                case 3:
                    return SurfaceType.SURFACE_SCREEN;
                case 4:
                    return SurfaceType.SURFACE_WALL;
                case 5:
                    return SurfaceType.SURFACE_OBJECT;
                case 6:
                    return SurfaceType.SURFACE_CEILING;
                case 7:
                    return SurfaceType.SURFACE_FLOOR;
                case 8:
                    return SurfaceType.SURFACE_DOOR;
                case 9:
                    return SurfaceType.SURFACE_WINDOW;
                case 10:
                    return SurfaceType.SURFACE_TABLE;
                case 11:
                    return SurfaceType.SURFACE_LAMP;
                case 12:
                    return SurfaceType.SURFACE_PLANT;
                case 13:
                    return SurfaceType.SURFACE_SHELF;
                case 14:
                    return SurfaceType.SURFACE_WALL_OPENING;
                case 15:
                    return SurfaceType.SURFACE_WALL_ART;
            }
        }
        return null;
    }

    /**
     * Eleven surface types get their own descriptor. SURFACE_DESK, SURFACE_WALL, SURFACE_CEILING,
     * SURFACE_FLOOR and SURFACE_WALL_OPENING fall through to the default, as does null. Only the
     * default passes 4095. The second boolean is true in all eleven specific cases and false only
     * in the default.
     */
    public static final SurfaceDescriptor getSurfaceDescriptor(SurfaceType surfaceType) {
        // A switch on a null enum reference throws NullPointerException, so null must be routed to
        // the default here.
        if (surfaceType != null) {
            switch (surfaceType) {
                // Door, wall art and window share one shape: a fallback video URI, and 0 for both
                // the notification drawable and the refinement string. They also share the value
                // 2072 and the flags true, true, false.
                case SURFACE_DOOR:
                    // Arguments run in this order: video URI or null, key string, two label
                    // strings, icon drawable, notification drawable, refinement string, title,
                    // body, integer, then three flags. Each case uses a different key string.
                    return new SurfaceDescriptor(
                            GuardianVideoUris.roomCaptureDoorFallback,
                            "roomCaptureDrawDoor",
                            R.string.guardian_text_door,
                            R.string.guardian_text_door,
                            R.drawable.oc_icon_door_filled_24,
                            0,
                            0,
                            R.string.guardian_room_capture_draw_door_title,
                            R.string.guardian_room_capture_draw_door_body,
                            2072,
                            true,
                            true,
                            false);
                // Bed, lamp, object, plant, screen and shelf share the four-point shape. Each has
                // no video URI, no notification drawable, a refinement string, and a four-point
                // title and body. Each also passes 648 and the flags false, true, true.
                case SURFACE_BED:
                    return new SurfaceDescriptor(
                            null,
                            "roomCaptureDrawBed",
                            R.string.guardian_text_bed,
                            R.string.guardian_text_bed,
                            R.drawable.oc_icon_bed_filled_24,
                            0,
                            R.string.guardian_text_bed_for_refinement,
                            R.string.guardian_room_capture_draw_bed_four_point_title,
                            R.string.guardian_room_capture_draw_bed_four_point_body,
                            648,
                            false,
                            true,
                            true);
                // Couch and table match the four-point shape except for three things: a fallback
                // video, a notification drawable, and 512 instead of 648. surfaceTypeOf(0) leads
                // here.
                case SURFACE_COUCH:
                    return new SurfaceDescriptor(
                            GuardianVideoUris.roomCaptureCouchFallback,
                            "roomCaptureDrawCouch",
                            R.string.guardian_text_couch,
                            R.string.guardian_text_couch,
                            R.drawable.oc_icon_couch_filled_24,
                            R.drawable.ic_notif_couch,
                            R.string.guardian_text_couch_for_refinement,
                            R.string.guardian_room_capture_draw_couch_four_point_title,
                            R.string.guardian_room_capture_draw_couch_four_point_body,
                            512,
                            false,
                            true,
                            true);
                // surfaceTypeOf(11) leads here, giving key roomCaptureDrawLamp, value 648 and the
                // lamp four-point prompts.
                case SURFACE_LAMP:
                    return new SurfaceDescriptor(
                            null,
                            "roomCaptureDrawLamp",
                            R.string.guardian_text_lamp,
                            R.string.guardian_text_lamp,
                            R.drawable.oc_icon_lamp_filled_24,
                            0,
                            R.string.guardian_text_lamp_for_refinement,
                            R.string.guardian_room_capture_draw_lamp_four_point_title,
                            R.string.guardian_room_capture_draw_lamp_four_point_body,
                            648,
                            false,
                            true,
                            true);
                // Object is the only case whose two label arguments differ, guardian_text_object
                // and then guardian_text_other; every other case passes one string twice. Its key,
                // roomCaptureDrawOther, follows the second label.
                case SURFACE_OBJECT:
                    return new SurfaceDescriptor(
                            null,
                            "roomCaptureDrawOther",
                            R.string.guardian_text_object,
                            R.string.guardian_text_other,
                            R.drawable.oc_icon_add_filled_24,
                            0,
                            R.string.guardian_text_object_for_refinement,
                            R.string.guardian_room_capture_draw_object_four_point_title,
                            R.string.guardian_room_capture_draw_object_four_point_body,
                            648,
                            false,
                            true,
                            true);
                // surfaceTypeOf(12) leads here; the icon passed is the environment drawable.
                case SURFACE_PLANT:
                    return new SurfaceDescriptor(
                            null,
                            "roomCaptureDrawPlant",
                            R.string.guardian_text_plant,
                            R.string.guardian_text_plant,
                            R.drawable.oc_icon_environment_filled_24,
                            0,
                            R.string.guardian_text_plant_for_refinement,
                            R.string.guardian_room_capture_draw_plant_four_point_title,
                            R.string.guardian_room_capture_draw_plant_four_point_body,
                            648,
                            false,
                            true,
                            true);
                // surfaceTypeOf(3) leads here; the icon passed is the desktop drawable.
                case SURFACE_SCREEN:
                    return new SurfaceDescriptor(
                            null,
                            "roomCaptureDrawScreen",
                            R.string.guardian_text_screen,
                            R.string.guardian_text_screen,
                            R.drawable.oc_icon_desktop_filled_24,
                            0,
                            R.string.guardian_text_screen_for_refinement,
                            R.string.guardian_room_capture_draw_screen_four_point_title,
                            R.string.guardian_room_capture_draw_screen_four_point_body,
                            648,
                            false,
                            true,
                            true);
                // surfaceTypeOf(13) leads here; the icon passed is the cabinet drawable.
                case SURFACE_SHELF:
                    return new SurfaceDescriptor(
                            null,
                            "roomCaptureDrawShelf",
                            R.string.guardian_text_shelf,
                            R.string.guardian_text_shelf,
                            R.drawable.oc_icon_cabinet_filled_24,
                            0,
                            R.string.guardian_text_shelf_for_refinement,
                            R.string.guardian_room_capture_draw_shelf_four_point_title,
                            R.string.guardian_room_capture_draw_shelf_four_point_body,
                            648,
                            false,
                            true,
                            true);
                // Table uses the desk fallback video and the ic_notif_desk drawable, while
                // SURFACE_DESK, from id 1, has no case here and gets the default.
                case SURFACE_TABLE:
                    return new SurfaceDescriptor(
                            GuardianVideoUris.roomCaptureDeskFallback,
                            "roomCaptureDrawTable",
                            R.string.guardian_text_table,
                            R.string.guardian_text_table,
                            R.drawable.oc_icon_table_filled_24,
                            R.drawable.ic_notif_desk,
                            R.string.guardian_text_table_for_refinement,
                            R.string.guardian_room_capture_draw_table_four_point_title,
                            R.string.guardian_room_capture_draw_table_four_point_body,
                            512,
                            false,
                            true,
                            true);
                // Wall art follows the door shape but takes the window fallback video, so it and
                // window share one URI.
                case SURFACE_WALL_ART:
                    return new SurfaceDescriptor(
                            GuardianVideoUris.roomCaptureWindowFallback,
                            "roomCaptureDrawWallArt",
                            R.string.guardian_text_wall_art,
                            R.string.guardian_text_wall_art,
                            R.drawable.oc_icon_wall_art_filled_24,
                            0,
                            0,
                            R.string.guardian_room_capture_draw_wall_art_title,
                            R.string.guardian_room_capture_draw_wall_art_body,
                            2072,
                            true,
                            true,
                            false);
                // surfaceTypeOf(9) leads here, giving key roomCaptureDrawWindow, value 2072 and
                // flags true, true, false.
                case SURFACE_WINDOW:
                    return new SurfaceDescriptor(
                            GuardianVideoUris.roomCaptureWindowFallback,
                            "roomCaptureDrawWindow",
                            R.string.guardian_text_window,
                            R.string.guardian_text_window,
                            R.drawable.oc_icon_window_filled_24,
                            0,
                            0,
                            R.string.guardian_room_capture_draw_window_title,
                            R.string.guardian_room_capture_draw_window_body,
                            2072,
                            true,
                            true,
                            false);
            }
        }
        // Null or unsupported surface types get an empty descriptor.
        return new SurfaceDescriptor(
                null, null, 0, 0, 0, 0, 0, 0, 0, 4095, false, false, false);
    }
}
