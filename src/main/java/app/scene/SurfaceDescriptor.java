/*
 * An immutable record of thirteen public final fields, set only through the constructor and
 * holding no logic of its own.
 */
package app.scene;

/**
 * What the room capture dialogs show for one surface type: its artwork, names, icons and tag group.
 * Types with the same tag group can be retagged as one another.
 */
public final class SurfaceDescriptor {
    public final FallbackAsset fallbackAsset;
    public final String tagKey;
    public final int shortNameResId;
    public final int tagLabelResId;
    public final int tagIconResId;
    public final int notificationIconResId;
    public final int refinementNameResId;
    public final int nameResId;
    public final int descriptionResId;
    public final int tagGroup;
    public final boolean hasModifyAction;
    public final boolean isDrawable;
    public final boolean isTaggable;

    /**
     * Each argument lands in the field of the same name with no validation or copying, so a null
     * fallbackAsset or tagKey is kept as given; the long positional list of ints makes argument
     * order the only guard against swapped resource ids.
     */
    public SurfaceDescriptor(FallbackAsset fallbackAsset, String tagKey, int shortNameResId, int tagLabelResId,
            int tagIconResId, int notificationIconResId, int refinementNameResId, int nameResId,
            int descriptionResId, int tagGroup, boolean hasModifyAction, boolean isDrawable, boolean isTaggable) {
        this.fallbackAsset = fallbackAsset;
        this.tagKey = tagKey;
        this.shortNameResId = shortNameResId;
        this.tagLabelResId = tagLabelResId;
        this.tagIconResId = tagIconResId;
        this.notificationIconResId = notificationIconResId;
        this.refinementNameResId = refinementNameResId;
        this.nameResId = nameResId;
        this.descriptionResId = descriptionResId;
        this.tagGroup = tagGroup;
        this.hasModifyAction = hasModifyAction;
        this.isDrawable = isDrawable;
        this.isTaggable = isTaggable;
    }
}
