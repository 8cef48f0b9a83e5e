/*
 * Creates a SceneMaterial from a shader path and an attribute list. It splits the AttributeSpec
 * array into two arrays, one of names and one of type ids, and passes them with the layout value
 * to a native factory. The returned native handle is then wrapped in a new SceneMaterial.
 */
package com.meta.spatial.runtime;

import app.scene.AttributeSpec;
import app.scene.Preconditions;
import app.scene.ShaderLayout;

public final class SceneMaterial$Companion {

    public SceneMaterial$Companion() {
    }

    private final native long nativeCreateCustomMaterial(String shader, String[] attributes, int[] types, int layout);

    private final native long nativeCreateDepthOnlyMaterial(boolean globalShaderManagerMode);

    private final native long nativeCreatePassthroughMaterial();

    public final SceneMaterial custom(String shader, AttributeSpec[] attributes, ShaderLayout layout) {
        Preconditions.checkParameter(attributes, 1);
        int length = attributes.length;
        String[] names = new String[length];
        int[] types = new int[length];
        // Slot i of names and types describes the same spec, so both arrays keep the length and
        // order of attributes; for example, two specs give two names and two ids in that order.
        for (int i = 0; i < length; i++) {
            AttributeSpec attributeSpec = attributes[i];

            names[i] = attributeSpec.name;
            types[i] = attributeSpec.type.id;
        }

        long handle = nativeCreateCustomMaterial(shader, names, types, layout.layout);

        // The handle-only constructor records no texture or params, so those fields stay null on
        // the result.
        return new SceneMaterial(handle);
    }

    public SceneMaterial$Companion(int marker) {
    }
}
