/*
 * Integer identifiers for the views of a video and photo player, such as playback buttons, a
 * progress bar, inline image and video views and spherical photo views.
 */
package com.lorletix.video;

public class R$id {
    /**
     * Each field is a compile-time constant, so Java inlines the number into the code that uses
     * it, and changing a value here needs those users recompiled.
     */
    public static final int backBtn = 2131296365;
    public static final int cast_to_vr_button = 2131296403;
    public static final int controls = 2131296434;
    public static final int customPlaceholder = 2131296442;
    public static final int image_inline = 2131296546;
    public static final int immersiveIcon = 2131296548;
    public static final int playBtn = 2131296772;
    public static final int progressBar = 2131296781;
    public static final int projections = 2131296784;
    public static final int skipBackward = 2131296843;
    public static final int skipForward = 2131296844;
    public static final int spherical_photo_drawee_view = 2131296856;
    public static final int spherical_photo_view = 2131296857;
    public static final int timestamp = 2131296908;
    public static final int video_inline = 2131296940;
    public static final int volume_button = 2131296951;
}
