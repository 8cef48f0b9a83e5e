/*
 * Defines integer identifier constants, one per name, grouped by prefix into component families:
 * box collider, curved panel, grab constraints, grab filter, grabbable, panel dimensions, panel
 * grab handle, panel resize and sphere collider. Each family has one entry ending in "_class" plus
 * one entry for each of its fields. The values are consecutive and follow the alphabetical order
 * of the names.
 */
package com.meta.spatial.isdk;

/**
 * Holds only static final ints, with no methods or instance state. Code refers to these by name,
 * so renaming or removing one affects every place that uses it.
 */
public class R$id {
    /**
     * The first value in the run; each later constant is exactly one more than the one above it.
     */
    public static final int isdk_box_collider_class = 2131296498;
    public static final int isdk_box_collider_offset = 2131296499;
    public static final int isdk_box_collider_size = 2131296500;
    public static final int isdk_curved_panel_class = 2131296501;
    public static final int isdk_curved_panel_field_of_view = 2131296502;
    /**
     * The grab constraints family has seven entries: the class entry plus depth, lateral, lock
     * flags, max grabbers, scale and vertical.
     */
    public static final int isdk_grab_constraints_class = 2131296503;
    public static final int isdk_grab_constraints_depth_min_max = 2131296504;
    public static final int isdk_grab_constraints_lateral_min_max = 2131296505;
    public static final int isdk_grab_constraints_lock_flags_value = 2131296506;
    public static final int isdk_grab_constraints_max_grabbers = 2131296507;
    public static final int isdk_grab_constraints_scale_min_max = 2131296508;
    public static final int isdk_grab_constraints_vertical_min_max = 2131296509;
    public static final int isdk_grab_filter_class = 2131296510;
    public static final int isdk_grab_filter_hand_contact_palm = 2131296511;
    public static final int isdk_grab_filter_hand_contact_pinch = 2131296512;
    public static final int isdk_grab_filter_hand_distance_palm = 2131296513;
    public static final int isdk_grab_filter_hand_distance_pinch = 2131296514;
    /**
     * Because the names are sorted, billboard_orientation comes before the grabbable class entry.
     * A family's class entry is therefore not always its first.
     */
    public static final int isdk_grabbable_billboard_orientation = 2131296515;
    public static final int isdk_grabbable_class = 2131296516;
    public static final int isdk_grabbable_enabled = 2131296517;
    public static final int isdk_grabbable_grab_state = 2131296518;
    public static final int isdk_grabbable_movement_type = 2131296519;
    public static final int isdk_grabbable_responsiveness = 2131296520;
    public static final int isdk_panel_dimensions_class = 2131296521;
    public static final int isdk_panel_dimensions_dimensions = 2131296522;
    public static final int isdk_panel_dimensions_local_offset = 2131296523;
    public static final int isdk_panel_grab_handle_class = 2131296524;
    public static final int isdk_panel_grab_handle_color = 2131296525;
    public static final int isdk_panel_grab_handle_grab_handle_collision_widths = 2131296526;
    public static final int isdk_panel_grab_handle_outset = 2131296527;
    public static final int isdk_panel_grab_handle_resize_corner_collision_inset = 2131296528;
    public static final int isdk_panel_grab_handle_resize_corner_collision_sizes = 2131296529;
    public static final int isdk_panel_grab_handle_scale_factor = 2131296530;
    public static final int isdk_panel_grab_handle_z_offset = 2131296531;
    /**
     * active_resize_corner sorts before class, so the panel resize family also starts with a field
     * entry.
     */
    public static final int isdk_panel_resize_active_resize_corner = 2131296532;
    public static final int isdk_panel_resize_class = 2131296533;
    public static final int isdk_panel_resize_enabled = 2131296534;
    public static final int isdk_panel_resize_max_dimensions = 2131296535;
    public static final int isdk_panel_resize_min_dimensions = 2131296536;
    public static final int isdk_panel_resize_preserve_aspect_ratio = 2131296537;
    public static final int isdk_panel_resize_resize_mode = 2131296538;
    public static final int isdk_panel_resize_resize_sensitivity = 2131296539;
    public static final int isdk_panel_resize_smoothing_decay_coefficient = 2131296540;
    public static final int isdk_panel_resize_smoothing_enabled = 2131296541;
    /**
     * The sphere collider family closes the run with the highest value, and its radius entry is
     * its only field.
     */
    public static final int isdk_sphere_collider_class = 2131296542;
    public static final int isdk_sphere_collider_radius = 2131296543;
}
