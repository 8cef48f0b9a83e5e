package app.scene;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.facebook.mobileconfigservice.service.IMobileConfig$Stub$Proxy;
import com.facebook.mobileconfigservice.service.ParamsMapWrapper;
import com.lorletix.deviceconfigclient.MDCGetPolicy;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shared.ClientCache;

/**
 * The device-config client: binds to the config service, keeps the values it serves per type in
 * ConfigParams, and keeps them current through the service's change notifications.
 */
public final class ConfigClient {
    private static final String TAG = "DeviceConfigClient";
    /** The config service the client binds to. */
    public static final ComponentName SERVICE = new ComponentName(
            "com.facebook.mobileconfigservice", "com.facebook.mobileconfigservice.service.MobileConfigService");
    /** How long a device read waits for the service connection. */
    public static final long DEVICE_WAIT_MILLIS = 1000L;
    static final String[] TYPES = {"boolean", "double", "long", "string"};

    public final Context context;
    public final LogPolicyHost host;
    public final ConfigParams config = new ConfigParams();
    public final ClientCache cache;
    public final Mapping mapping = new Mapping();
    public final Lookup lookup = new Lookup();
    /** Every name the service has served, with the FlagConfig of its type. */
    public final Map<String, FlagConfig> keys = new ConcurrentHashMap<>();
    public final Map booleanCache = config.booleanParams;
    public final Map doubleCache = config.doubleParams;
    public final Map longCache = config.longParams;
    public final Map stringCache = config.stringParams;
    /** The updaters of the boolean, double, long and string params, in that order. */
    public final ConfigListenerQuad updaters;
    public final AsyncScheduler scheduler;
    public final ExposureLogWorker exposures;
    public final MobileConfigServiceConnection connection;
    public final AtomicBoolean initialized = new AtomicBoolean();
    public final CompletableFuture<Boolean> initFuture = new CompletableFuture<>();
    private final AtomicBoolean loaded = new AtomicBoolean();
    private final AtomicLong sequence = new AtomicLong();

    public ConfigClient(Context context) {
        this.context = context;
        this.host = new LogPolicyHost(context);
        this.cache = new ClientCache(context, config);
        this.updaters = new ConfigListenerQuad(
                new BooleanConfigUpdater(this), new DoubleConfigUpdater(this), new LongConfigUpdater(this), new StringConfigUpdater(this));
        this.scheduler = new AsyncScheduler(this);
        this.exposures = new ExposureLogWorker(this, true);
        this.connection = new MobileConfigServiceConnection(
                new ConnectionListenerHolder(this::onConnected), host, SERVICE.getPackageName());
    }

    /** Binds to the config service; the values load once it connects. */
    public final void start() {
        if (!context.bindService(new Intent().setComponent(SERVICE), connection, Context.BIND_AUTO_CREATE)) {
            DeviceConfigLog.logWarning(TAG, "Unable to bind to the config service");
        }
    }

    /** The client serves the service's values once they have loaded and reached storage. */
    public final boolean isEnabled() {
        return initialized.get();
    }

    public final boolean getBoolean(String name) {
        return (Boolean) fetchCached(this, config.booleanValue, config.booleanDefault, mapping.booleanFlag, name).value;
    }

    public final long getLong(String name) {
        return (Long) fetchCached(this, config.longValue, config.longDefault, mapping.longFlag, name).value;
    }

    public final double getDouble(String name) {
        return (Double) fetchCached(this, config.doubleValue, config.doubleDefault, mapping.doubleFlag, name).value;
    }

    /** Loads every value, then on the first connection subscribes and starts the background work. */
    private void onConnected() {
        scheduler.executor.execute(() -> {
            refresh(null, ValuePropagationMechanism.PARAMS_MAP);
            if (loaded.getAndSet(true)) {
                return;
            }
            SubscribeLog.needleCheckRate = (float) getDouble(DeviceConfigParam.LOGGING_RATE_ERROR_PARAM.key);
            SubscribeLog.cacheSizeRate = (float) getDouble(DeviceConfigParam.LOGGING_RATE_DEBUG_PARAM.key);
            SubscribeLog.exposureRate = (float) getDouble(DeviceConfigParam.LOGGING_RATE_EXPOSURE_PARAM.key);
            scheduler.storageFlusher.request(new ConfigListener(this));
            scheduler.subscribeHandler.subscribe();
            if (getBoolean(DeviceConfigParam.SHOULD_RUN_MDCC_NEEDLE_CHECK.key)) {
                for (FetchStage stage : FetchStage.values()) {
                    scheduler.schedule(new NeedleCheck(context, this, stage), stage.delayMillis);
                }
            }
            if (getBoolean(DeviceConfigParam.SHOULD_SCHEDULE_CHANGE_SAFETY_TEST_PARAM.key)) {
                scheduler.schedule(new ChangeSafetyTestLogging(context, scheduler, this),
                        ChangeSafetyTestLogging.interval.toMillis());
            }
            scheduler.schedule(new CacheSizeWorker(this), CacheSizeWorker.DELAY_MILLIS);
        });
    }

    /** Reads names (every param when null) from the service and hands each value to its type's updater. */
    final void refresh(Collection names, ValuePropagationMechanism mechanism) {
        ParamsMapWrapper served = serve(names == null ? null : (String[]) names.toArray(new String[0]), 0L);
        if (served == null) {
            return;
        }
        try {
            JSONObject map = new JSONObject(new String(served.A00, StandardCharsets.UTF_8));
            JSONArray marked = new JSONArray(new String(served.A02 != null ? served.A02 : "[]".getBytes(), StandardCharsets.UTF_8));
            Set<String> sensitive = new HashSet<>();
            for (int i = 0; i < marked.length(); i++) {
                sensitive.add(marked.getString(i));
            }
            if (served.A01 != null) {
                config.paramsMapVersion = new String(served.A01, StandardCharsets.UTF_8);
            }
            ConfigListener2[] listeners = {updaters.booleanUpdater, updaters.doubleUpdater, updaters.longUpdater, updaters.stringUpdater};
            FlagConfig[] flags = {mapping.booleanFlag, mapping.doubleFlag, mapping.longFlag, mapping.stringFlag};
            for (int kind = 0; kind < TYPES.length; kind++) {
                JSONObject values = map.optJSONObject(TYPES[kind]);
                Iterator<String> it = values != null ? values.keys() : Collections.emptyIterator();
                while (it.hasNext()) {
                    String name = it.next();
                    Object value = flags[kind].transform.apply(values.get(name));
                    keys.put(name, flags[kind]);
                    listeners[kind].onConfigChanged(name, new ConfigPath(name, value,
                            MobileConfigValueSource.SERVER, mechanism, sensitive.contains(name)), value);
                }
            }
            scheduler.storageFlusher.request(null);
        } catch (JSONException e) {
            DeviceConfigLog.logError(TAG, "The config service sent an unreadable params map", e);
        }
    }

    /** Watches the settings uri of every served name; a change there fetches that name. */
    final void observeSettings() {
        SettingUriMapper settingUris = new SettingUriMapper(this);
        Handler handler = new Handler(Looper.getMainLooper());
        for (String key : keys.keySet()) {
            context.getContentResolver().registerContentObserver(
                    (Uri) settingUris.apply(key), false, new SettingsObserver(handler, new ClientHolder(this), key));
        }
    }

    /** The service's answer for names (all when null), after waiting up to waitMillis for it; null without one. */
    private ParamsMapWrapper serve(String[] names, long waitMillis) {
        try {
            if (waitMillis > 0) {
                connection.connectedLatch.await(waitMillis, TimeUnit.MILLISECONDS);
            }
            IMobileConfig$Stub$Proxy service = connection.service;
            return service == null ? null : service.getParamsMap(names);
        } catch (RemoteException | RuntimeException e) {
            DeviceConfigLog.logError(TAG, "Could not read from the config service", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }

    /** The value the service serves for name as type, or null. */
    private static Object serveOne(ConfigClient c, ConfigValueType type, FlagConfig flag, String name, long waitMillis) {
        ParamsMapWrapper served = c.serve(new String[] {name}, waitMillis);
        if (served == null) {
            return null;
        }
        try {
            JSONObject section = new JSONObject(new String(served.A00, StandardCharsets.UTF_8))
                    .optJSONObject(TYPES[type.ordinal() % 4]);
            return section == null || !section.has(name) ? null : flag.transform.apply(section.get(name));
        } catch (JSONException e) {
            DeviceConfigLog.logError(TAG, "The config service sent an unreadable params map", e);
            return null;
        }
    }

    /** A read of the value this session holds for name, else def; the read is recorded. */
    public static FetchResult fetchCached(ConfigClient c, ConfigValueType type, Object def, FlagConfig flag, String name) {
        Map params = c.config.paramsOf(type);
        Object value = null;
        synchronized (c.config.lockOf(params)) {
            ConfigEntry entry = (ConfigEntry) params.get(name);
            if (entry != null) {
                entry.current.accessed = true;
                value = entry.current.value;
            }
        }
        c.exposures.expose(name);
        return new FetchResult(flag.merge.apply(value, def));
    }

    /** A read of the device's value straight from the service, waiting for it to connect; def when absent. */
    public static Object fetchDevice(ConfigClient c, ConfigValueType type, Object def, FlagConfig flag, String name) {
        c.exposures.expose(name);
        return flag.merge.apply(serveOne(c, type, flag, name, DEVICE_WAIT_MILLIS), def);
    }

    /**
     * A read of the latest server value within the policy's timeout, kept in cache. Without an answer
     * any server value the client holds will do (ANY_SERVER_VALUE_OK), else the type's default.
     */
    public static FetchResult fetchServer(ConfigClient c, MDCGetPolicy policy, ConfigValueType type, FlagConfig flag,
            String name, Map cache) {
        c.exposures.expose(name);
        Object value = serveOne(c, type, flag, name, policy.mTimeoutInMs.longValue());
        if (value != null) {
            applyUpdate(c, new ConfigPath(name, value, MobileConfigValueSource.SERVER,
                    ValuePropagationMechanism.SERVER_FETCH, false), name, cache, value);
            c.scheduler.storageFlusher.request(null);
        } else {
            synchronized (c.config.lockOf(cache)) {
                ConfigEntry entry = (ConfigEntry) cache.get(name);
                if (entry != null && entry.path.source == MobileConfigValueSource.SERVER) {
                    value = entry.onRestart.value;
                }
            }
        }
        return new FetchResult(flag.merge.apply(value, flag.defaultValue));
    }

    /** Stores a served value of name in cache (one of the ConfigParams maps). */
    public static void applyUpdate(ConfigClient c, ConfigPath path, String name, Map cache, Object value) {
        ConfigValue next = new ConfigValue(value, path.source, c.sequence.incrementAndGet());
        synchronized (c.config.lockOf(cache)) {
            ConfigEntry entry = (ConfigEntry) cache.get(name);
            if (entry == null) {
                cache.put(name, new ConfigEntry(next, path));
            } else {
                entry.update(next, path);
            }
        }
        c.scheduler.storageFlusher.markDirty();
    }

    /** How each type is read: its four read kinds, its default, and how a served value becomes one. */
    public static final class Mapping {
        public final FlagConfig booleanFlag = flag(0, Boolean.FALSE, raw -> Boolean.valueOf(String.valueOf(raw)));
        public final FlagConfig doubleFlag = flag(1, 0.0, raw -> Double.valueOf(String.valueOf(raw)));
        public final FlagConfig longFlag = flag(2, 0L, raw -> Long.valueOf(String.valueOf(raw)));
        public final FlagConfig stringFlag = flag(3, "", String::valueOf);

        private static FlagConfig flag(int kind, Object defaultValue, Function transform) {
            ConfigValueType[] types = ConfigValueType.values();
            BiFunction merge = (value, fallback) -> value != null ? value : fallback;
            return new FlagConfig(types[kind], types[4 + kind], types[8 + kind], types[12 + kind],
                    defaultValue, merge, transform, kind);
        }
    }

    /** Answers for one served name: its current value, its FlagConfig, its settings uri, its default. */
    public final class Lookup {
        public Object mapValue(Map keys, String name) {
            FlagConfig flag = (FlagConfig) keys.get(name);
            if (flag == null) {
                return null;
            }
            Map params = config.paramsOf(ConfigValueType.values()[flag.kind]);
            synchronized (config.lockOf(params)) {
                ConfigEntry entry = (ConfigEntry) params.get(name);
                return entry == null ? null : entry.current.value;
            }
        }

        public Object mapFlag(Map keys, String name) {
            return keys.get(name);
        }

        public Object mapSetting(Map keys, String name) {
            return keys.containsKey(name) ? Settings.Global.getUriFor(name) : null;
        }

        public Object mapDefault(Map keys, String name) {
            FlagConfig flag = (FlagConfig) keys.get(name);
            return flag == null ? null : flag.defaultValue;
        }
    }
}
