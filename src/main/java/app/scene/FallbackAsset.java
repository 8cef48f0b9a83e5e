package app.scene;

/**
 * An instructional video, named by its ids, with the still image shown in its place.
 */
public final class FallbackAsset {
    public final String[] videoIds;
    public final String fileName;

    public FallbackAsset(String id1, String id2, String id3, String id4, String id5, String fileName) {
        this.videoIds = new String[]{id1, id2, id3, id4, id5};
        this.fileName = fileName;
    }

    /** The video's file name: the fifth id, the one every asset sets. */
    public String getAssetName() {
        return videoIds[4];
    }
}
