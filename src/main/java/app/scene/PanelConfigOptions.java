/*
 * Creates panel options from explicit sizes, a layer config, a theme and a flags bitmask in which
 * each tested bit replaces one argument with a fallback, and builds a panel material from options.
 * The static initializer runs at class initialization, before any constructor. It picks the
 * headset model from the lowercased board name, derives DEVICE_DPI from that model's value, and
 * fixes the default click buttons and sampler that both constructors copy into new options. The
 * no-argument constructor sets every tested flag bit, so its result depends only on fallbacks and
 * fixed defaults.
 */
package app.scene;

import android.os.Build;

import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneTexture;

import java.util.Locale;

/**
 * Panel settings: pixel and dp layout size, size in meters, shape, shading and layer options; the
 * shape, shading and layer fields are PanelConfig's, so readers of either type see the same values.
 * The equals, hashCode and toString methods each list every field, so a new field must be added to
 * all three.
 */
public final class PanelConfigOptions extends PanelConfig {
    public int layoutHeightInPx;
    public int layoutWidthInPx;
    public float layoutHeightInDp;
    public float layoutWidthInDp;
    /**
     * The constructor sets this to DEFAULT_DPI (288), not to DEVICE_DPI.
     */
    public int layoutDpi;

    public int mips;

    /**
     * Starts as the single DEFAULT_PANEL_SAMPLER instance, so all options built by the
     * constructors share one sampler object until it is reassigned.
     */
    public SamplerConfig samplerConfig;

    /**
     * Starts as DEFAULT_CLICK_BUTTONS, an OR of four button bits.
     */
    public int clickButtons;

    public String effectShader;

    /**
     * Zero when flag 0x4000000 is set, otherwise the constructor argument.
     */
    public int themeResourceId;

    public static final CompanionHolder Companion = new CompanionHolder(0);
    /**
     * Chosen once from Build.BOARD in the static initializer.
     */
    public static final HeadsetModel DEVICE_PPD;
    /**
     * 256 scaled by DEVICE_PPD.value relative to HeadsetModel.Quest2.value, so the fallback board
     * gives exactly 256.
     */
    public static final int DEVICE_DPI;

    public static final int DEFAULT_CLICK_BUTTONS;
    public static final SamplerConfig DEFAULT_PANEL_SAMPLER;
    public static final int EYEBUFFER_WIDTH = 2064;


    public static final int EYEBUFFER_HEIGHT = 2208;


    public static final int DEFAULT_DPI = 288;

    public static final int MIPS_MAX = -1;

    /**
     * Each tested flag bit discards one argument in favour of a fallback: 4 and 8 zero the dp
     * height and width, 0x20 and 0x40 give 0.75 and 1.0 meters, 0x400000 drops the layer config,
     * 0x1000000 turns transparency off and 0x4000000 zeroes the theme. Bit 0x4000 instead turns
     * includeGlass on, since that field has no argument. No other bit is tested.
     */
    public PanelConfigOptions(PanelLayerConfig config, float heightInDp, float widthInDp, float heightInMeters,
                              float widthInMeters, int themeResourceId, int flags, boolean transparent) {
        // Runs before super(), so a null default sampler fails before any field is set. The locals
        // are made after it: Robolectric's instrumented constructors lose locals made before super().
        Preconditions.checkNotNullParameter(DEFAULT_PANEL_SAMPLER, 12);
        super();
        SamplerConfig defaultSampler = DEFAULT_PANEL_SAMPLER;
        StereoMode stereoMode = StereoMode.None;
        AlphaMode alphaMode = AlphaMode.MASKED;
        int clickButtons = DEFAULT_CLICK_BUTTONS;
        PanelShapeType panelShapeType = PanelShapeType.QUAD;
        float heightDp = ((flags & 4) != 0) ? 0.0f : heightInDp;
        float widthDp = ((flags & 8) != 0) ? 0.0f : widthInDp;
        // For example, flags 0x20 with heightInMeters 2 gives a height of 0.75, while flags 0
        // keeps 2.
        float height = ((flags & 0x20) != 0) ? 0.75f : heightInMeters;
        float width = ((flags & 0x40) != 0) ? 1.0f : widthInMeters;
        boolean includeGlass = (flags & 0x4000) != 0;
        PanelLayerConfig finalLayerConfig = ((flags & 0x400000) != 0) ? null : config;
        boolean enableTransparent = ((flags & 0x1000000) != 0) ? false : transparent;
        // Pixel sizes always start at 0 whatever the arguments; only the dp sizes come from them.
        this.layoutHeightInPx = 0;
        this.layoutWidthInPx = 0;
        this.layoutHeightInDp = heightDp;
        this.layoutWidthInDp = widthDp;
        this.layoutDpi = DEFAULT_DPI;
        this.height = height;
        this.width = width;
        // These shape values are fixed: radius 100, and both pivots and the screen fraction at
        // 0.5, so no flag or argument changes them.
        this.radiusForCylinderOrSphere = 100.0f;
        this.pivotOffsetHeight = 0.5f;
        this.pivotOffsetWidth = 0.5f;
        this.fractionOfScreen = 0.5f;
        this.mips = 4;
        this.samplerConfig = defaultSampler;
        this.unlit = true;
        this.includeGlass = includeGlass;
        this.stereoMode = stereoMode;
        this.alphaMode = alphaMode;
        this.forceSceneTexture = false;
        this.clickButtons = clickButtons;
        this.panelShader = "";
        this.effectShader = "";

        this.sceneMeshCreator = null;
        this.layerConfig = finalLayerConfig;
        this.panelShapeType = panelShapeType;
        this.enableTransparent = enableTransparent;
        // enableLayer stays false even when a layer config is kept.
        this.enableLayer = false;
        this.themeResourceId = ((flags & 0x4000000) != 0) ? 0 : themeResourceId;
    }

    public PanelConfigOptions() {
        // 134217727 sets every bit from 1 up through 0x4000000, which covers each tested flag. The
        // result has dp sizes 0, height 0.75 m, width 1 m, includeGlass true, no layer config,
        // transparency off and theme 0.
        this(null, 0.0f, 0.0f, 0.0f, 0.0f, 0, 134217727, false);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PanelConfigOptions other)) {
            return false;
        }
        if (layoutHeightInPx != other.layoutHeightInPx) return false;
        if (layoutWidthInPx != other.layoutWidthInPx) return false;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==.
        if (Float.compare(layoutHeightInDp, other.layoutHeightInDp) != 0) return false;
        if (Float.compare(layoutWidthInDp, other.layoutWidthInDp) != 0) return false;
        if (layoutDpi != other.layoutDpi) return false;
        if (Float.compare(height, other.height) != 0) return false;
        if (Float.compare(this.width, other.width) != 0) return false;
        if (Float.compare(radiusForCylinderOrSphere, other.radiusForCylinderOrSphere) != 0) return false;
        if (Float.compare(pivotOffsetHeight, other.pivotOffsetHeight) != 0) return false;
        if (Float.compare(pivotOffsetWidth, other.pivotOffsetWidth) != 0) return false;
        if (Float.compare(fractionOfScreen, other.fractionOfScreen) != 0) return false;
        if (mips != other.mips) return false;
        if (!Preconditions.areEqual(samplerConfig, other.samplerConfig)) return false;
        if (unlit != other.unlit) return false;
        if (includeGlass != other.includeGlass) return false;
        // Enum fields are compared by identity, which is enough because each constant is a single
        // instance.
        if (stereoMode != other.stereoMode) return false;
        if (alphaMode != other.alphaMode) return false;
        if (forceSceneTexture != other.forceSceneTexture) return false;
        if (clickButtons != other.clickButtons) return false;
        if (!Preconditions.areEqual(panelShader, other.panelShader)) return false;
        if (!Preconditions.areEqual(effectShader, other.effectShader)) return false;
        if (!Preconditions.areEqual(sceneMeshCreator, other.sceneMeshCreator)) return false;
        if (!Preconditions.areEqual(layerConfig, other.layerConfig)) return false;
        if (panelShapeType != other.panelShapeType) return false;
        if (enableTransparent != other.enableTransparent) return false;
        if (enableLayer != other.enableLayer) return false;
        return themeResourceId == other.themeResourceId;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order, multiplying the running value by 31 between fields.
        // For example, px sizes 10 and 20 start it at (10·31+20)·31 = 10230.
        int hashedStr = (layoutHeightInPx * 31 + layoutWidthInPx) * 31;
        hashedStr = StringUtils.combineFloat(hashedStr, layoutHeightInDp);
        hashedStr = StringUtils.combineFloat(hashedStr, layoutWidthInDp);
        hashedStr = (hashedStr + layoutDpi) * 31;
        hashedStr = StringUtils.combineFloat(hashedStr, height);
        hashedStr = StringUtils.combineFloat(hashedStr, width);
        hashedStr = StringUtils.combineFloat(hashedStr, radiusForCylinderOrSphere);
        hashedStr = StringUtils.combineFloat(hashedStr, pivotOffsetHeight);
        hashedStr = StringUtils.combineFloat(hashedStr, pivotOffsetWidth);
        hashedStr = StringUtils.combineFloat(hashedStr, fractionOfScreen);
        hashedStr = (hashedStr + mips) * 31;
        // Booleans enter the hash as 1 or 0 through hashInt.
        hashedStr = (StringUtils.combineObject(samplerConfig, hashedStr) + StringUtils.hashInt(unlit ? 1 : 0)) * 31;
        hashedStr = (hashedStr + StringUtils.hashInt(includeGlass ? 1 : 0)) * 31;
        hashedStr = StringUtils.combineObject(stereoMode, hashedStr);
        hashedStr = (StringUtils.combineObject(alphaMode, hashedStr) + StringUtils.hashInt(forceSceneTexture ? 1 : 0)) * 31;
        hashedStr = (hashedStr + clickButtons) * 31;
        hashedStr = StringUtils.combineString(panelShader, hashedStr);
        hashedStr = (StringUtils.combineString(effectShader, hashedStr) + StringUtils.hashOrZero(sceneMeshCreator)) * 31;
        // A null layerConfig adds 0; otherwise its own hashCode is used.
        hashedStr = (hashedStr + (layerConfig != null ? layerConfig.hashCode() : 0)) * 31;
        hashedStr = (StringUtils.combineObject(panelShapeType, hashedStr) + StringUtils.hashInt(enableTransparent ? 1 : 0)) * 31;
        hashedStr = (hashedStr + StringUtils.hashInt(enableLayer ? 1 : 0)) * 31;
        return hashedStr + themeResourceId;
    }

    @Override
    public final String toString() {
        return StringUtils.buildString(OutlineUtils.stringBuilder().append("PanelConfigOptions(layoutHeightInPx=").append(layoutHeightInPx).append(", layoutWidthInPx=").append(layoutWidthInPx).append(", layoutHeightInDp=").append(layoutHeightInDp).append(", layoutWidthInDp=").append(layoutWidthInDp).append(", layoutDpi=").append(layoutDpi).append(", height=").append(height).append(", width=").append(this.width).append(", radiusForCylinderOrSphere=").append(radiusForCylinderOrSphere).append(", pivotOffsetHeight=").append(pivotOffsetHeight).append(", pivotOffsetWidth=").append(pivotOffsetWidth).append(", fractionOfScreen=").append(fractionOfScreen).append(", mips=").append(mips).append(", samplerConfig=").append(samplerConfig).append(", unlit=").append(unlit).append(", includeGlass=").append(includeGlass).append(", stereoMode=").append(stereoMode).append(", alphaMode=").append(alphaMode).append(", forceSceneTexture=").append(forceSceneTexture).append(", clickButtons=").append(clickButtons).append(", panelShader=").append(panelShader).append(", effectShader=").append(effectShader).append(", sceneMeshCreator=").append(sceneMeshCreator).append(", layerConfig=").append(layerConfig).append(", panelShapeType=").append(panelShapeType).append(", enableTransparent=").append(enableTransparent).append(", enableLayer=").append(enableLayer).append(", themeResourceId=").append(themeResourceId));
    }

    /** The material of a panel surface: its texture drawn with the options' alpha mode, shader, lighting and stereo split. */
    public static SceneMaterial createMaterial(PanelConfigOptions options, SceneTexture texture) {
        // Only alpha mode, shader, unlit and stereo mode are read; sizes, sampler and mips play no
        // part in the material.
        SceneMaterial material = new SceneMaterial(texture, options.alphaMode, options.panelShader);
        material.setUnlit(options.unlit);
        material.setStereoMode(options.stereoMode);
        return material;
    }

    static {
        // The board name is read once per class initialization, and lowercasing with Locale.ROOT
        // keeps the matching independent of the device language.
        String str = Build.BOARD;
        Preconditions.checkNotNullValue(str);
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Preconditions.checkNotNullExpressionValue(lowerCase);
        // Boards not listed here, including unknown ones, fall back to HeadsetModel.Quest2.
        DEVICE_PPD = switch (lowerCase) {
            case "eureka" -> HeadsetModel.Quest3;
            case "seacliff" -> HeadsetModel.QuestPro;
            default -> HeadsetModel.Quest2;
        };
        DEVICE_DPI = (int) ((256.0f * DEVICE_PPD.value) / HeadsetModel.Quest2.value);
        // Four ControllerButtons bits are ORed into one mask, which every new options object
        // copies into clickButtons.
        DEFAULT_CLICK_BUTTONS = ControllerButtons.ButtonA | ControllerButtons.ButtonX | ControllerButtons.ButtonTriggerL | ControllerButtons.ButtonTriggerR;
        TextureWrapMode clamp = TextureWrapMode.CLAMP_TO_EDGE;
        // Both wrap-mode arguments are CLAMP_TO_EDGE.
        DEFAULT_PANEL_SAMPLER = new SamplerConfig(clamp, clamp, null, null, null, -0.25f, 0x7);
    }

}
