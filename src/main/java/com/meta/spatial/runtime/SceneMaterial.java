/*
 * Wraps a native material handle. Each setter forwards its arguments together with the handle to a
 * native method, and the object keeps Java references to the textures it hands to native code.
 * Materials come from the Companion factory, from the texture constructor, or from a bare handle
 * supplied by a caller such as SceneMesh. destroy releases the native side once, sets the handle
 * to 0 and drops the texture references, and finalize passes the object to ObjectCleaner with
 * SceneMaterialDestroyer. After destroy, setters still run and send the zeroed handle to native
 * code.
 */
package com.meta.spatial.runtime;

import app.scene.AlphaMode;
import app.scene.AttributeSpec;
import app.scene.BlendMode;
import app.scene.DepthWriteMode;
import app.scene.MaterialOptions;
import app.scene.ObjectFactory;
import app.scene.Preconditions;
import app.scene.SceneMaterialDestroyer;
import app.scene.ObjectCleaner;
import app.scene.SortOrder;
import app.scene.Sidedness;
import app.scene.StereoMode;

import android.graphics.Color;

import com.meta.spatial.core.Vector4;

import java.util.HashMap;

public final class SceneMaterial {
    /**
     * Asset paths of built-in shaders, for the shader argument of the texture constructor or
     * Companion.custom.
     */
    public static final String HOLE_PUNCH_PANEL_ALPHA_SHADER = "data/shaders/punch/panel_alpha";
    public static final String HOLE_PUNCH_PANEL_EDGE_SHADER = "data/shaders/punch/panel_edge";
    public static final String HOLE_PUNCH_PANEL_FEATHER_SHADER = "data/shaders/punch/panel_feather";
    public static final String HOLE_PUNCH_PANEL_SHADER = "data/shaders/punch/panel";
    public static final String HOLE_PUNCH_SHADER = "data/shaders/punch/punch";
    public static final String UNLIT_SHADER = "data/shaders/unlit/unlit";
    /**
     * Native material pointer; 0 means no native material, which destroy checks before releasing.
     */
    public long handle;
    /**
     * Attribute name to the SceneTexture last bound under that name by setAttribute, so the Java
     * object holding each bound handle stays referenced by this material.
     */
    public HashMap textures;

    public static final String PHYSICALLY_BASED_SHADER = "data/shaders/pbr/pbLit";
    public static final String TEXTURED_UNLIT_SHADER = "data/shaders/unlit/textured";
    public static final SceneMaterial$Companion Companion = new SceneMaterial$Companion(0);
    /**
     * Albedo texture from the texture constructor; null for handle-only materials and after
     * destroy.
     */
    public SceneTexture texture;
    public AttributeSpec[] params;

    /**
     * Adopts a handle created elsewhere without copying or validating it; only the empty texture
     * map is set up besides the handle.
     */
    public SceneMaterial(long handle) {

        HashMap textureMap = ObjectFactory.newHashMap();

        this.textures = textureMap;
        this.handle = handle;
    }

    public final void destroy() {
        // The nonzero check plus zeroing means a second destroy skips nativeDestroy, while texture
        // references are cleared on every call.
        long handle = this.handle;
        if (handle != 0) {
            nativeDestroy(handle);
            this.handle = 0L;
        }
        this.texture = null;
        this.textures.clear();
    }

    @Override // java.lang.Object
    public final void finalize() {
        ObjectCleaner.cleanUp(this, SceneMaterialDestroyer.INSTANCE);
    }

    private final native long nativeCreateMaterial(long albedoTexture, int alphaMode, String shader);

    private final native void nativeDestroy(long handle);

    private final native int nativeGetAttributeIndex(long handle, String attribute);

    private final native void nativeSetAlbedoColor(long handle, int argb);

    private final native void nativeSetAlbedoTexture(long handle, long texture);

    private final native void nativeSetAttributeIndexTexture(long handle, int attributeIndex, long texture);

    private final native void nativeSetAttributeIndexVector4(long handle, int attributeIndex, float x, float y, float z, float w);

    private final native void nativeSetAttributeTexture(long handle, String attribute, long texture);

    private final native void nativeSetAttributeVector4(long handle, String attribute, float x, float y, float z, float w);

    private final native void nativeSetBlendMode(long handle, int blendMode);

    public final void setAlbedoColor(Color color) {
        // toArgb packs the color into one int in ARGB order, so opaque red arrives as 0xFFFF0000.
        nativeSetAlbedoColor(this.handle, color.toArgb());
    }

    public final void setAttribute(String attribute, SceneTexture texture) {
        long handle = this.handle;
        // A non-null texture is bound by handle and recorded under its name, replacing any earlier
        // entry; null binds handle 0 and removes the entry, so the map tracks bindings made
        // through this method.
        if (texture != null) {
            nativeSetAttributeTexture(handle, attribute, texture.handle);
            this.textures.put(attribute, texture);
        } else {
            nativeSetAttributeTexture(handle, attribute, 0L);
            this.textures.remove(attribute);
        }
    }

    public final void setBlendMode(BlendMode mode) {
        Preconditions.checkParameter(mode, 0);
        // Only the integer mode value crosses to native code, not the BlendMode object.
        nativeSetBlendMode(this.handle, mode.mode);
    }

    private final native void nativeSetColorWrite(long handle, int write);

    private final native void nativeSetDepthTest(long handle, int depthTest);

    private final native void nativeSetDepthWrite(long handle, int write);

    private final native void nativeSetRenderOrder(long handle, int order);

    private final native void nativeSetRepeat(long handle, float xRepeat, float yRepeat, float xOffset, float yOffset);

    private final native void nativeSetRoughnessMetallicnessUnlit(long handle, float roughness, float metallicness, float unlit);

    private final native void nativeSetSidedness(long handle, int sidedness);

    private final native void nativeSetSortOrder(long handle, int sortOrder);

    private final native void nativeSetStereoParams(long handle, float view2OffsetX, float view2OffsetY, float viewScaleX, float viewScaleY);

    private final native void nativeSetTexture(long handle, String attribute, long texture);

    public final void setDepthWrite(DepthWriteMode mode) {
        Preconditions.checkParameter(mode, 0);
        // Sends the integer encoding of the mode rather than the object.
        nativeSetDepthWrite(this.handle, mode.encoding);
    }

    public final void setRepeat(float xRepeat, float yRepeat, float xOffset, float yOffset) {
        nativeSetRepeat(this.handle, xRepeat, yRepeat, xOffset, yOffset);
    }

    public final void setRoughnessMetallicness(float roughness, float metallicness) {
        // Roughness, metallicness and unlit share one native call, so this sends 0 for unlit along
        // with the two values.
        nativeSetRoughnessMetallicnessUnlit(this.handle, roughness, metallicness, 0.0f);
    }

    public final void setSidedness(Sidedness value) {
        // Sends only the integer encoding of the Sidedness value.
        nativeSetSidedness(this.handle, value.encoding);
    }

    public final void setSortOrder(SortOrder value) {
        // Sends only the integer order of the SortOrder value.
        nativeSetSortOrder(this.handle, value.order);
    }

    public final void setStereoMode(StereoMode mode) {
        Preconditions.checkParameter(mode, 0);
        // The four stereo floats are copied out of mode in offset-x, offset-y, scale-x, scale-y
        // order.
        nativeSetStereoParams(this.handle, mode.view2OffsetX, mode.view2OffsetY, mode.viewScaleX, mode.viewScaleY);
    }

    public final void setUnlit(boolean unlit) {
        // Uses the same native call as setRoughnessMetallicness, passing roughness and
        // metallicness as 0 with unlit as 1.0 or 0.0.
        nativeSetRoughnessMetallicnessUnlit(this.handle, 0.0f, 0.0f, unlit ? 1.0f : 0.0f);
    }

    public SceneMaterial(SceneTexture texture, AlphaMode alphaMode, String shader) {
        // texture is dereferenced for its handle below, so a null texture throws
        // NullPointerException.
        Preconditions.checkParameters1And2(alphaMode, shader);

        HashMap textureMap = ObjectFactory.newHashMap();

        this.textures = textureMap;
        // The albedo texture is kept so this object references the texture whose handle the native
        // material receives.
        this.texture = texture;
        this.handle = nativeCreateMaterial(texture.handle, alphaMode.mode, shader);
    }

    public final void setAttribute(String attribute, Vector4 value) {
        Preconditions.checkParameter(value, 1);
        // The vector's components go over one by one, so Vector4(1, 0, 0, 1) arrives as x=1, y=0,
        // z=0, w=1.
        nativeSetAttributeVector4(this.handle, attribute, value.x, value.y, value.z, value.w);
    }

    /** Sets a texture attribute (a null texture unbinds it) with the blending and depth writes of options. */
    public final void setAttribute(String attribute, SceneTexture texture, MaterialOptions options) {
        // The texture is bound first, then blending, then depth writes; each is a separate native
        // call on the same handle.
        setAttribute(attribute, texture);
        setBlendMode(options.blendMode);
        setDepthWrite(options.depthWrite);
    }
}
