/*
 * Holds a flat table of int constants, one per component class and per component attribute, named
 * component_attribute with a component_class entry for the class itself; the component classes in
 * this package take their type ids and attribute keys from R.id constants with these same names.
 * Constants are listed in name order and their values do not follow that order, so nothing should
 * assume neighbouring names have neighbouring values. Each is a compile-time constant, so code
 * that uses it gets the number inlined when compiled and must be recompiled if a value changes.
 */
package com.meta.spatial.toolkit;

public class R$id {
    /**
     * Anchor group: one class key followed by four attribute keys, the usual component_class plus
     * component_attribute pattern.
     */
    public static final int anchor_alignItems = 2131296313;
    public static final int anchor_class = 2131296314;
    public static final int anchor_justifyContent = 2131296315;
    public static final int anchor_placement = 2131296316;
    public static final int anchor_type = 2131296317;
    public static final int animated_animation_name = 2131296318;
    public static final int animated_class = 2131296319;
    public static final int animated_paused_time = 2131296320;
    public static final int animated_playback_state = 2131296321;
    public static final int animated_playback_type = 2131296322;
    public static final int animated_start_time = 2131296323;
    public static final int animated_track = 2131296324;
    public static final int audio_audio = 2131296329;
    public static final int audio_class = 2131296330;
    public static final int audio_volume = 2131296331;
    /**
     * avatar_attachment and avatar_body are separate components, each with its own _class key and
     * attribute keys.
     */
    public static final int avatar_attachment_class = 2131296337;
    public static final int avatar_attachment_type = 2131296338;
    public static final int avatar_body_class = 2131296339;
    public static final int avatar_body_head = 2131296340;
    public static final int avatar_body_is_player_controlled = 2131296341;
    public static final int avatar_body_left_hand = 2131296342;
    public static final int avatar_body_right_hand = 2131296343;
    public static final int avatar_body_root = 2131296344;
    public static final int blended_animation_blend_duration_ms = 2131296352;
    public static final int blended_animation_class = 2131296353;
    public static final int blended_animation_playback_speed = 2131296354;
    public static final int blended_animation_playback_state = 2131296355;
    public static final int blended_animation_playback_type = 2131296356;
    public static final int blended_animation_track = 2131296357;
    public static final int box_class = 2131296366;
    public static final int box_max = 2131296367;
    public static final int box_min = 2131296368;
    /**
     * Values jump from box_min to box_pos, so gaps in the sequence are normal and no constant
     * should be computed from a neighbour.
     */
    public static final int box_pos = 2131296389;
    public static final int box_time = 2131296390;
    public static final int controller_button_state = 2131296392;
    public static final int controller_changed_buttons = 2131296393;
    public static final int controller_class = 2131296394;
    public static final int controller_direct_touch_button_state = 2131296395;
    public static final int controller_direct_touch_enabled = 2131296396;
    public static final int controller_is_active = 2131296397;
    public static final int controller_laser_enabled = 2131296398;
    public static final int controller_type = 2131296399;
    public static final int creator_visibility_class = 2131296401;
    public static final int creator_visibility_state = 2131296402;
    public static final int dome_class = 2131296418;
    public static final int dome_radius = 2131296419;
    public static final int followable_active = 2131296446;
    public static final int followable_class = 2131296447;
    public static final int followable_max_angle = 2131296448;
    public static final int followable_min_angle = 2131296449;
    public static final int followable_offset = 2131296450;
    public static final int followable_speed = 2131296451;
    public static final int followable_target = 2131296452;
    public static final int followable_tolerance = 2131296453;
    public static final int followable_type = 2131296454;
    public static final int glxf_class = 2131296458;
    public static final int glxf_uri = 2131296459;
    public static final int glxfroot_class = 2131296460;
    public static final int glxfroot_root_entity = 2131296461;
    public static final int grabbable_class = 2131296463;
    public static final int grabbable_enabled = 2131296464;
    public static final int grabbable_is_grabbed = 2131296465;
    public static final int grabbable_max_height = 2131296466;
    public static final int grabbable_min_height = 2131296467;
    public static final int grabbable_type = 2131296468;
    /**
     * hittable_hittable, mesh_hittable and panel_hittable are three distinct keys; Panel keys its
     * hittable attribute with mesh_hittable, not panel_hittable.
     */
    public static final int hittable_class = 2131296482;
    public static final int hittable_hittable = 2131296533;
    public static final int material_alpha_mode = 2131296561;
    public static final int material_base_color = 2131296563;
    public static final int material_base_texture_android_resource_id = 2131296564;
    public static final int material_base_texture_scale = 2131296565;
    public static final int material_class = 2131296566;
    public static final int material_metallic_internal = 2131296568;
    public static final int material_offset_u = 2131296570;
    public static final int material_offset_v = 2131296571;
    public static final int material_repeat_u = 2131296572;
    public static final int material_repeat_v = 2131296573;
    public static final int material_roughness_internal = 2131296574;
    public static final int material_shader = 2131296575;
    public static final int material_unlit = 2131296576;
    public static final int mesh_class = 2131296579;
    public static final int mesh_default_scene_override = 2131296580;
    public static final int mesh_default_shader_override = 2131296581;
    /**
     * Panel reads this constant for hittableId, hittableData and enumClassesMap_, so its value is
     * part of Panel's attribute layout as well as the mesh_ group.
     */
    public static final int mesh_hittable = 2131296582;
    public static final int mesh_material_overrides_class = 2131296583;
    public static final int mesh_material_overrides_colors = 2131296584;
    public static final int mesh_material_overrides_materials = 2131296585;
    public static final int mesh_material_overrides_size = 2131296586;
    public static final int mesh_mesh = 2131296587;
    public static final int microgestures_changed_microgestures = 2131296588;
    public static final int microgestures_class = 2131296589;
    public static final int microgestures_microgesture_state = 2131296590;
    public static final int named_class = 2131296593;
    public static final int named_name = 2131296594;
    /**
     * panel_class is Panel.id, and panel_panel_registration_id below keys Panel's registration id
     * attribute.
     */
    public static final int panel_class = 2131296639;
    /**
     * PanelClickState uses panel_click_state_class as its id and the next constant as its only
     * attribute key.
     */
    public static final int panel_click_state_class = 2131296640;
    public static final int panel_click_state_click_state_internal = 2131296641;
    public static final int panel_dimensions_class = 2131296642;
    public static final int panel_dimensions_dimensions = 2131296643;
    /**
     * Listed by name among the panel_ keys, yet its value is far above that of
     * panel_panel_registration_id, which follows it.
     */
    public static final int panel_hittable = 2131296759;
    public static final int panel_panel_registration_id = 2131296644;
    /**
     * Plane's class key and its two float attribute keys; Plane lists them in its arrays as width
     * then depth, not in this order.
     */
    public static final int plane_class = 2131296651;
    public static final int plane_depth = 2131296652;
    public static final int plane_width = 2131296653;
    /**
     * pointCount, scene, target and tuple_position have no component prefix and no matching _class
     * constant.
     */
    public static final int pointCount = 2131296773;
    public static final int quad_class = 2131296660;
    public static final int quad_max = 2131296661;
    public static final int quad_min = 2131296662;
    public static final int reflective_class = 2131296791;
    public static final int reflective_mesh_max = 2131296792;
    public static final int reflective_mesh_min = 2131296793;
    public static final int rounded_box_class = 2131296669;
    public static final int rounded_box_max = 2131296670;
    public static final int rounded_box_min = 2131296671;
    public static final int rounded_box_radius = 2131296672;
    /**
     * Scale's class key and the key of its single vector attribute.
     */
    public static final int scale_class = 2131296674;
    public static final int scale_scale = 2131296675;
    public static final int scene = 2131296807;
    public static final int scene_plane_class = 2131296676;
    public static final int scene_plane_extents = 2131296677;
    public static final int scene_plane_name = 2131296678;
    public static final int scene_plane_offset = 2131296679;
    public static final int scene_plane_type = 2131296680;
    /**
     * scene_scale falls between the scene_plane_ and scene_volume_ names but carries a value well
     * above both groups.
     */
    public static final int scene_scale = 2131296813;
    public static final int scene_volume_class = 2131296681;
    public static final int scene_volume_extents = 2131296682;
    public static final int scene_volume_name = 2131296683;
    public static final int scene_volume_offset = 2131296684;
    public static final int scene_volume_type = 2131296685;
    public static final int sphere_class = 2131296704;
    public static final int sphere_radius = 2131296705;
    public static final int supports_locomotion_class = 2131296726;
    public static final int target = 2131296901;
    /**
     * transform_class and transform_transform serve Transform; transform_parent_class and
     * transform_parent_entity serve TransformParent, a separate component despite the shared
     * prefix.
     */
    public static final int transform_class = 2131296753;
    public static final int transform_parent_class = 2131296754;
    public static final int transform_parent_entity = 2131296755;
    public static final int transform_transform = 2131296756;
    public static final int tuple_position = 2131296933;
    public static final int visible_class = 2131296766;
    public static final int visible_is_visible = 2131296767;
}
