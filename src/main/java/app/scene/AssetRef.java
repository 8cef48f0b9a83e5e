package app.scene;

import android.net.Uri;

import java.util.List;

/**
 * One entry of a glXF "assets" list: its resolved uri, placement, name, and the scene or nodes of
 * it that are used; index is its position in the list (-1 for a node without an asset).
 */
public final class AssetRef {
    public final Uri uri;
    public final GLXFTransform transform;
    public final String name;
    public final String scene;
    public final List<String> assetNodes;
    public final int index;

    public AssetRef(Uri uri, GLXFTransform transform, String name, String scene, List<String> assetNodes, int index) {
        this.uri = uri;
        this.transform = transform;
        this.name = name;
        this.scene = scene;
        this.assetNodes = assetNodes;
        this.index = index;
    }

    @Override
    public String toString() {
        return "AssetRef(uri=" + uri + ", transform=" + transform + ", name=" + name + ", scene=" + scene
                + ", assetNodes=" + assetNodes + ", index=" + index + ")";
    }
}
