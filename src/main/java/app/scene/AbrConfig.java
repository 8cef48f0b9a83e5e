/*
 * Holds one player's adaptive-bitrate tuning values as plain fields. Seventeen final values are
 * fixed by the constructor. The systemic-risk, bandwidth-estimate and confidence values are
 * mutable and are assigned by callers afterwards. No code here reads, validates or defaults any of
 * them, so their ranges are whatever the building code supplies.
 */
package app.scene;

/**
 * The adaptive-bitrate parameters. The constructor takes the values a loader reads first; the
 * systemic-risk and bandwidth-estimate values are assigned afterwards.
 */
public final class AbrConfig {

    public final float dropRenderFrameRatio;
    public final float maxBandwidthMultiplier;
    public final float maxTtfbMultiplier;
    public final float minTtfbMultiplier;
    public final float minWidthMultiplierFrameDrop;
    public final int initSegmentExclusionLimit;
    public final int maxInitialBitrate;
    public final int maxBitrate;
    public final int minBufferMs;
    public final int minSamples;
    public final int minSegments;
    public final int sampleWindow;
    public final int minWatchableMos;
    public final boolean bypassPrefetchWidthLimits;
    /**
     * AbrSettings copies this flag into its own enabled field when it is built from this config;
     * both stay in step because the field is final.
     */
    public final boolean enabled;
    public final boolean contextAware;
    public final boolean shouldEnableAvoidOnAbr;

    /**
     * None of these fields is set by the constructor, so each holds Java's zero default (0, 0.0 or
     * false) until it is assigned. A reader that runs before the loader's assignments sees zeros;
     * for example, multipliersEnabled reads false.
     */
    public float systemicRiskLowMosFactor;
    public float systemicRiskFactor;
    public int systemicRiskAvgSegmentDurationMs;
    public float systemicRiskAudioFactor;
    public float systemicRiskAudioLowMosFactor;
    public int systemicRiskAudioOtherBitrate;
    public float maxAlphaLowPassEmaBwUp;
    public double highMultiplier;
    public double midMultiplier;
    public double lowMultiplier;
    public boolean multipliersEnabled;
    public float maxAlphaLowPassEmaBwVol;
    public float virtualBufferPercent;
    public float audioRiskAdjFactor;
    public int defaultBwRiskConfPct;
    public int highBwRiskConfPct;
    public int maxNumberSmallBwSamplesIgnored;
    public float bwWeightLimitForBweDampening;
    public float ttfbWeightLimitForBweDampening;
    public float systemicRiskModMosFactor;
    public int modBwRiskConfPct;

    /**
     * Arguments are stored in order with no clamping or checks. All seventeen are positional and
     * many share a type (five floats, eight ints, four booleans), so two adjacent values of the
     * same type can be swapped and still compile.
     */
    public AbrConfig(float dropRenderFrameRatio, float maxBandwidthMultiplier, float maxTtfbMultiplier,
                     float minTtfbMultiplier, float minWidthMultiplierFrameDrop, int initSegmentExclusionLimit,
                     int maxInitialBitrate, int maxBitrate, int minBufferMs, int minSamples, int minSegments,
                     int sampleWindow, int minWatchableMos, boolean bypassPrefetchWidthLimits, boolean enabled,
                     boolean contextAware, boolean shouldEnableAvoidOnAbr) {
        this.dropRenderFrameRatio = dropRenderFrameRatio;
        this.maxBandwidthMultiplier = maxBandwidthMultiplier;
        this.maxTtfbMultiplier = maxTtfbMultiplier;
        this.minTtfbMultiplier = minTtfbMultiplier;
        this.minWidthMultiplierFrameDrop = minWidthMultiplierFrameDrop;
        this.initSegmentExclusionLimit = initSegmentExclusionLimit;
        this.maxInitialBitrate = maxInitialBitrate;
        this.maxBitrate = maxBitrate;
        this.minBufferMs = minBufferMs;
        this.minSamples = minSamples;
        this.minSegments = minSegments;
        this.sampleWindow = sampleWindow;
        this.minWatchableMos = minWatchableMos;
        this.bypassPrefetchWidthLimits = bypassPrefetchWidthLimits;
        this.enabled = enabled;
        this.contextAware = contextAware;
        this.shouldEnableAvoidOnAbr = shouldEnableAvoidOnAbr;
    }
}
