// Stand-in for the device's config service, the other end of IMobileConfig: a Binder that serves the
// values of a JSON data file ({"version": "1", "boolean": {name: value}, "double": {...},
// "long": {...}, "string": {...}, "sensitive": [names]}). install() makes it what bindService
// connects to under Robolectric; reload() reads the file again and tells each subscriber which
// params changed.
package com.facebook.mobileconfigservice.service;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.v4.os.ResultReceiver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Shadows;

public final class MobileConfigServiceStandIn extends Binder {
    private static final String[] TYPES = {"boolean", "double", "long", "string"};

    private final ContentResolver resolver;
    private final File dataFile;
    /** Null while the data file can't be read. */
    private JSONObject data;
    /** Each subscriber's answer uri and its change receiver (null: changes go to settings uris). */
    private final Map<String, ResultReceiver> subscribers = new LinkedHashMap<>();

    private MobileConfigServiceStandIn(Application app, File dataFile) {
        this.resolver = app.getContentResolver();
        this.dataFile = dataFile;
        this.data = read();
    }

    /** Starts the service on dataFile and makes it answer every bindService of app. */
    public static MobileConfigServiceStandIn install(Application app, File dataFile) {
        MobileConfigServiceStandIn service = new MobileConfigServiceStandIn(app, dataFile);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.facebook.mobileconfigservice", MobileConfigServiceStandIn.class.getName()), service);
        return service;
    }

    /** Reads the data file again and tells every subscriber the names whose values changed. */
    public void reload() {
        List<String> changed = new ArrayList<>();
        Map<String, ResultReceiver> told;
        synchronized (this) {
            JSONObject before = data;
            data = read();
            for (String type : TYPES) {
                JSONObject a = section(before, type);
                JSONObject b = section(data, type);
                TreeSet<String> names = new TreeSet<>();
                a.keys().forEachRemaining(names::add);
                b.keys().forEachRemaining(names::add);
                for (String name : names) {
                    if (!Objects.equals(String.valueOf(a.opt(name)), String.valueOf(b.opt(name)))) {
                        changed.add(name);
                    }
                }
            }
            told = new LinkedHashMap<>(subscribers);
        }
        if (changed.isEmpty()) {
            return;
        }
        for (ResultReceiver receiver : told.values()) {
            if (receiver != null) {
                Bundle keys = new Bundle();
                keys.putStringArray("keys", changed.toArray(new String[0]));
                receiver.send(0, keys);
            } else {
                for (String name : changed) {
                    resolver.notifyChange(Settings.Global.getUriFor(name), null);
                }
            }
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) throws RemoteException {
        if (code == IMobileConfig$Stub$Proxy.GET_PARAMS_MAP) {
            in.enforceInterface(IMobileConfig$Stub$Proxy.DESCRIPTOR);
            ParamsMapWrapper wrapper = paramsMap(in.createStringArray());
            reply.writeNoException();
            wrapper.writeToParcel(reply, 0);
            return true;
        }
        if (code == IMobileConfig$Stub$Proxy.SUBSCRIBE) {
            in.enforceInterface(IMobileConfig$Stub$Proxy.DESCRIPTOR);
            in.readString();
            String uri = in.readString();
            ResultReceiver receiver = in.readInt() != 0 ? (ResultReceiver) ResultReceiver.CREATOR.createFromParcel(in) : null;
            boolean available;
            synchronized (this) {
                available = data != null;
                if (available) {
                    subscribers.put(uri, receiver);
                }
            }
            reply.writeNoException();
            resolver.notifyChange(available ? Uri.parse(uri) : Uri.parse(uri + "/unavailable"), null);
            return true;
        }
        return super.onTransact(code, in, reply, flags);
    }

    private synchronized ParamsMapWrapper paramsMap(String[] names) {
        JSONObject served = new JSONObject();
        try {
            for (String type : TYPES) {
                JSONObject all = section(data, type);
                JSONObject some = new JSONObject();
                Iterator<String> it = all.keys();
                while (it.hasNext()) {
                    String name = it.next();
                    if (names == null || List.of(names).contains(name)) {
                        some.put(name, all.get(name));
                    }
                }
                served.put(type, some);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        ParamsMapWrapper wrapper = new ParamsMapWrapper();
        wrapper.A00 = served.toString().getBytes(StandardCharsets.UTF_8);
        wrapper.A01 = (data == null ? "" : data.optString("version")).getBytes(StandardCharsets.UTF_8);
        Object sensitive = data == null ? null : data.optJSONArray("sensitive");
        wrapper.A02 = String.valueOf(sensitive != null ? sensitive : "[]").getBytes(StandardCharsets.UTF_8);
        return wrapper;
    }

    private static JSONObject section(JSONObject data, String type) {
        JSONObject section = data == null ? null : data.optJSONObject(type);
        return section != null ? section : new JSONObject();
    }

    private JSONObject read() {
        try {
            return new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
