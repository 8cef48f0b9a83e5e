/*
 * Singleton function that takes a Context and returns the process-wide PlayerManager, creating it
 * on first use. Each call builds a HeroPlayerConfig with fixed prefetch, warmup, low-latency,
 * codec and CDN options, then fills an AbrConfig from a parameter JSONObject. Every key is read in
 * its own try block, so a missing or unconvertible value only logs an error and falls back to a
 * default. The finished config is wrapped in a HeroPlayerSetting and handed to a new PlayerManager
 * under double-checked locking; if a manager already exists, the settings built on this call go
 * unused.
 */
package app.scene;

import android.content.Context;

import com.facebook.video.heroplayer.setting.HeroPlayerSetting;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;

public final class VrHeroAbrConfigLoader extends LambdaBase implements Function1 {

    public static final VrHeroAbrConfigLoader INSTANCE = new VrHeroAbrConfigLoader();

    public VrHeroAbrConfigLoader() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            JSONObject params;
            // A non-Context argument makes this cast throw ClassCastException, which the outer
            // catch rethrows unchanged.
            Context context = (Context) obj;
            Preconditions.checkNotNull(context, 0);
            // Declared without an initializer, so its catch block must assign the 50000 fallback;
            // the other locals start at 0 or false and keep that value when their lookup fails.
            int maxInitialBitrate;
            float maxBandwidthMultiplier = 0.0f;
            float maxTtfbMultiplier = 0.0f;
            float minTtfbMultiplier = 0.0f;
            float dropRenderFrameRatio = 0.0f;
            int minWatchableMos = 0;
            int initSegmentExclusionLimit = 0;
            float minWidthMultiplierFrameDrop = 0.0f;
            boolean shouldEnableAvoidOnAbr = false;
            boolean bypassPrefetchWidthLimits = false;
            // Built-in parameters: only these three keys exist, and all three hold strings, for
            // example String.valueOf(1.0f) gives "1.0".
            JSONObject defaults = new JSONObject().put("dropRenderFrameRatioForPreventAbrUp", String.valueOf(1.0f)).put("shouldEnableAvoidOnABR", "true").put("systemicRiskAvgSegmentDurationMs", "2000");
            HeroPlayerConfig config = new HeroPlayerConfig();
            config.prefetchEnabled = true;
            config.prefetchCount = 10;
            config.warmupEnabled = true;
            config.warmupPoolSize = 5;
            config.lowLatencyConfig = new LowLatencyConfig(true);
            config.skipCodecCheck = true;
            config.cdnEnabled = true;
            // Round-trips through text so the lookups read a freshly parsed object; if parsing
            // fails, an empty object is used and every lookup takes its fallback.
            String json = defaults.toString();
            try {
                params = new JSONObject(json);
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to parse systemicRiskAbrParams JSON", e);
                params = new JSONObject();
            }
            // Each lookup is isolated: a missing key or an unconvertible value throws
            // JSONException, which is logged under the VrHeroAbrConfig tag while the default is
            // kept. With the built-in JSON, 24 of the 27 lookups in this method fall back.
            try {
                // Narrowing getLong's result to int keeps only the low 32 bits, so 3000000000
                // would become -1294967296.
                maxInitialBitrate = (int) params.getLong("maxInitialBitrate");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get maxInitialBitrate", e);
                maxInitialBitrate = 50000;
            }
            try {
                // getDouble results are narrowed to float, which can lose precision; a missing key
                // leaves the multiplier at 0.
                maxBandwidthMultiplier = (float) params.getDouble("maxBandwidthMultiplier");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get maxBandwidthMultiplier", e);
            }
            try {
                maxTtfbMultiplier = (float) params.getDouble("maxTTFBMultiplier");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get maxTTFBMultiplier", e);
            }
            try {
                minTtfbMultiplier = (float) params.getDouble("minTTFBMultiplier");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get minTTFBMultiplier", e);
            }
            try {
                minWatchableMos = (int) params.getLong("minWatchableMos");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get minWatchableMos", e);
            }
            try {
                initSegmentExclusionLimit = (int) params.getLong("initSegmentBandwidthExclusionLimitBytes");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get initSegmentBandwidthExclusionLimitBytes", e);
            }
            try {
                // This key is present, and getDouble coerces the string "1.0" to 1.0, so the ratio
                // becomes 1.0f.
                dropRenderFrameRatio = (float) params.getDouble("dropRenderFrameRatioForPreventAbrUp");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get dropRenderFrameRatioForPreventAbrUp", e);
            }
            try {
                minWidthMultiplierFrameDrop = (float) params.getDouble("minWidthMultiplierFrameDrop");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get minWidthMultiplierFrameDrop", e);
            }
            try {
                // This key is present as the string "true", which getBoolean coerces to true;
                // without it, the flag would stay false.
                shouldEnableAvoidOnAbr = params.getBoolean("shouldEnableAvoidOnABR");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get shouldEnableAvoidOnABR", e);
            }
            try {
                // This key is absent from the built-in JSON, so the flag stays false.
                bypassPrefetchWidthLimits = params.getBoolean("bypassPrefetchWidthLimits");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get bypassPrefetchWidthLimits", e);
            }
            // Positional constructor that mixes the parsed locals with literal arguments that
            // never depend on the JSON. With the built-in JSON, the ratio is 1.0,
            // maxInitialBitrate is 50000, shouldEnableAvoidOnAbr is true, and every other parsed
            // value is 0 or false.
            AbrConfig abrConfig = new AbrConfig(dropRenderFrameRatio, maxBandwidthMultiplier, maxTtfbMultiplier,
                minTtfbMultiplier, minWidthMultiplierFrameDrop, initSegmentExclusionLimit, maxInitialBitrate,
                100000000, 10000, 1, 1, 30, minWatchableMos, bypassPrefetchWidthLimits, true, true, shouldEnableAvoidOnAbr);
            // These fields are set after construction, and each catch explicitly writes 0,
            // replacing whatever value the constructor left in that field.
            try {
                abrConfig.systemicRiskLowMosFactor = (float) params.getDouble("systemicRiskLowMosFactor");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get systemicRiskLowMosFactor", e);
                abrConfig.systemicRiskLowMosFactor = 0.0f;
            }
            try {
                abrConfig.systemicRiskFactor = (float) params.getDouble("systemicRiskFactor");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get systemicRiskFactor", e);
                abrConfig.systemicRiskFactor = 0.0f;
            }
            try {
                // This is the only AbrConfig field found in the built-in JSON: getLong coerces the
                // string "2000" to 2000.
                abrConfig.systemicRiskAvgSegmentDurationMs = (int) params.getLong("systemicRiskAvgSegmentDurationMs");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get systemicRiskAvgSegmentDurationMs", e);
                abrConfig.systemicRiskAvgSegmentDurationMs = 0;
            }
            try {
                abrConfig.systemicRiskAudioFactor = (float) params.getDouble("systemicRiskAudioFactor");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get systemicRiskAudioFactor", e);
                abrConfig.systemicRiskAudioFactor = 0.0f;
            }
            try {
                abrConfig.systemicRiskAudioLowMosFactor = (float) params.getDouble("systemicRiskAudioLowMosFactor");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get systemicRiskAudioLowMosFactor", e);
                abrConfig.systemicRiskAudioLowMosFactor = 0.0f;
            }
            try {
                // Same int narrowing as the other getLong reads, so values beyond int range wrap.
                abrConfig.systemicRiskAudioOtherBitrate = (int) params.getLong("systemicRiskAudioOtherBitrate");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get systemicRiskAudioOtherBitrate", e);
                abrConfig.systemicRiskAudioOtherBitrate = 0;
            }
            try {
                abrConfig.maxAlphaLowPassEmaBwUp = (float) params.getDouble("maxAlphaLowPassEMABwUp");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get maxAlphaLowPassEMABwUp", e);
                abrConfig.maxAlphaLowPassEmaBwUp = 0.0f;
            }
            // Fixed values, not read from JSON, with multipliersEnabled set true alongside them.
            abrConfig.highMultiplier = 2.4d;
            abrConfig.midMultiplier = 1.2d;
            abrConfig.lowMultiplier = 0.5d;
            abrConfig.multipliersEnabled = true;
            try {
                abrConfig.maxAlphaLowPassEmaBwVol = (float) params.getDouble("maxAlphaLowPassEMABwVol");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get maxAlphaLowPassEMABwVol", e);
                abrConfig.maxAlphaLowPassEmaBwVol = 0.0f;
            }
            try {
                abrConfig.virtualBufferPercent = (float) params.getDouble("virtualBufferPercent");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get virtualBufferPercent", e);
                abrConfig.virtualBufferPercent = 0.0f;
            }
            try {
                abrConfig.audioRiskAdjFactor = (float) params.getDouble("audioRiskAdjFactor");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get audioRiskAdjFactor", e);
                abrConfig.audioRiskAdjFactor = 0.0f;
            }
            try {
                abrConfig.defaultBwRiskConfPct = (int) params.getLong("defaultBwRiskConfPct");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get defaultBwRiskConfPct", e);
                abrConfig.defaultBwRiskConfPct = 0;
            }
            try {
                abrConfig.highBwRiskConfPct = (int) params.getLong("highBwRiskConfPct");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get highBwRiskConfPct", e);
                abrConfig.highBwRiskConfPct = 0;
            }
            try {
                abrConfig.maxNumberSmallBwSamplesIgnored = (int) params.getLong("maxNumberSmallBwSamplesIgnored");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get maxNumberSmallBwSamplesIgnored", e);
                abrConfig.maxNumberSmallBwSamplesIgnored = 0;
            }
            try {
                abrConfig.bwWeightLimitForBweDampening = (float) params.getDouble("bwWeightLimitForBweDampening");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get bwWeightLimitForBweDampening", e);
                abrConfig.bwWeightLimitForBweDampening = 0.0f;
            }
            try {
                abrConfig.ttfbWeightLimitForBweDampening = (float) params.getDouble("ttfbWeightLimitForBweDampening");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get ttfbWeightLimitForBweDampening", e);
                abrConfig.ttfbWeightLimitForBweDampening = 0.0f;
            }
            try {
                abrConfig.systemicRiskModMosFactor = (float) params.getDouble("systemicRiskModMosFactor");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get systemicRiskModMosFactor", e);
                abrConfig.systemicRiskModMosFactor = 0.0f;
            }
            try {
                abrConfig.modBwRiskConfPct = (int) params.getLong("modBwRiskConfPct");
            } catch (JSONException e) {
                Logger.error("VrHeroAbrConfig", "Failed to get modBwRiskConfPct", e);
                abrConfig.modBwRiskConfPct = 0;
            }
            // The ABR config is attached only after every field is filled, and useSystemicRisk is
            // set true with it.
            config.abrConfig = abrConfig;
            config.useSystemicRisk = true;
            config.featureFlags = new FeatureFlags(true, true, false, true, true, true);
            // The settings wrap the finished config; the settings, the map and Defaults.INSTANCE
            // are used only if a new manager is created.
            HeroPlayerSetting setting = new HeroPlayerSetting(config);
            HashMap map = ObjectFactory.newMap();
            // The manager receives the application context rather than the caller's context.
            Context applicationContext = context.getApplicationContext();
            Defaults defaultsInstance = Defaults.INSTANCE;
            PlayerManager manager = PlayerManager.instance;
            // Double-checked creation: the unsynchronized read returns an existing manager
            // directly, and the second read inside the class lock means two racing callers create
            // at most one manager.
            if (manager == null) {
                synchronized (PlayerManager.class) {
                    PlayerManager created = PlayerManager.instance;
                    if (created == null) {
                        created = new PlayerManager(applicationContext, setting, defaultsInstance, map);
                        PlayerManager.instance = created;
                    }
                    // Returned from inside the lock, whether it was just created or was set by a
                    // thread that won the race.
                    return created;
                }
            }
            return manager;
        } catch (Throwable thrown) {
            // The caught object itself propagates, not a wrapper; the outer throw only satisfies
            // the compiler, since sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast performs no runtime check, and any Throwable leaves as its own
        // type.
        throw (T) thrown;
    }
}
