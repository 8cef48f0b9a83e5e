/*
 * Runnable jobs for a configuration client: run() calls doWork(), which picks a behaviour by
 * testing the concrete subclass with instanceof and passes any Throwable to
 * SubscribeLog.logException. The branches are a needle check of one random fetched value against
 * its default, a cache-size estimate, an exposure flush to telemetry and a content provider, a
 * storage flush that persists all parameters and completes waiting clients, scheduling of
 * change-safety event loggers, and the event logger itself. Parameter maps are read under each
 * map's own lock, and worker queues are swapped for fresh collections under the worker lock so
 * producers can keep adding during processing.
 */
package app.scene;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import com.lorletix.deviceconfigclient.MDCGetPolicy;
import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;

import java.io.File;
import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AsyncWorker implements Runnable {
   /**
    * Context used for the files directory, telemetry loggers, change-safety events and the
    * exception report in run().
    */
   public final Context context;

   public AsyncWorker(Context context) {
      this.context = context;
   }

   /**
    * Consumes exactly one entry from the iterator, so callers must check hasNext first; the entry
    * must map a String key to a ConfigEntry or the casts throw ClassCastException. The appended
    * estimate is the key length plus the sizes reported by the entry's payload and path, plus 2.
    */
   public static void addEntrySize(AbstractCollection sizes, Iterator iterator) {
      Map.Entry entry = (Map.Entry) iterator.next();
      String key = (String) entry.getKey();
      ConfigEntry value = (ConfigEntry) entry.getValue();
      // For example a key of 3 characters, payload size 4 and path size 5 give 3 + 4 + 5 + 1 + 1 =
      // 14.
      Integer size = key.length() + (value.payload.size() + value.path.size() + 1 + 1);
      if (size != null) {
         sizes.add(size);
      }
   }

   public void doWork() {
      // Needle check: evaluates one check per run, chosen at random, so repeated runs sample the
      // stage's checks over time.
      if (this instanceof NeedleCheck) {
         NeedleCheck needleCheck = (NeedleCheck) this;
         StringBuilder errors = ObjectFactory.newStringBuilder();
         FetchStage stage = needleCheck.stage;
         List checks = stage.checks;
         // nextInt(checks.size()) needs at least one check; an empty list throws
         // IllegalArgumentException, which run() catches and logs.
         NeedleCheckSpec spec = (NeedleCheckSpec) checks.get(ThreadLocalRandom.current().nextInt(checks.size()));
         Object actual = spec.fetcher.fetch(needleCheck.config);
         Object expected = spec.defaultValue;
         // equals is called on the default value, so a null default throws NullPointerException,
         // while a null actual value simply counts as a mismatch.
         if (!expected.equals(actual)) {
            // Each mismatch adds one newline-terminated line of the form api=..., param=...,
            // expected=..., actual=...
            errors.append("api=");
            errors.append(spec.methodName);
            errors.append(", param=");
            errors.append(spec.flagName);
            errors.append(", expected=");
            errors.append(String.valueOf(expected));
            errors.append(", actual=");
            errors.append(String.valueOf(actual));
            MDCGetPolicy policy = spec.policy;
            // Policy mode and timeout are appended only when the spec carries a policy.
            if (policy != null) {
               errors.append(", policyMode=");
               StringUtils.appendPolicyMode(policy.mMode, errors);
               errors.append(", policyTimeout=");
               errors.append(String.valueOf(policy.mTimeoutInMs));
            }

            errors.append("\n");
         }

         // passed comes from the length of errors, which stays zero only when the values matched.
         boolean passed = StringUtils.isZeroLength(errors.length());
         File filesDir = context.getFilesDir();
         // A marker file in the app's files directory records that a check has succeeded before;
         // it persists across process restarts.
         boolean passedBefore = new File(filesDir, "passed_needle_check_before").exists();
         if (passed) {
            // The first success only creates the marker; later successes do nothing, and an
            // IOException while creating it is logged, leaving the next success to try again.
            if (!passedBefore) {
               try {
                  File markerDir = context.getFilesDir();
                  new File(markerDir, "passed_needle_check_before").createNewFile();
                  return;
               } catch (IOException e) {
                  DeviceConfigLog.logError("NeedleCheck", "Wasn't able to markAsPassedNeedleCheckBefore(), due to IOException.", e);
                  return;
               }
            }
            return;
         }

         // Only report a failure if the check has passed at least once before
         if (!passedBefore) {
            return;
         }

         String checkType = stage.toString();
         String details = errors.toString();
         // The logger is built for the needle-check event with SubscribeLog.needleCheckRate; when
         // it is not enabled nothing is sent.
         TelemetryLogger telemetry = TelemetryLogger.create(context, TelemetryEvent.NEEDLE_CHECK, SubscribeLog.needleCheckRate);
         if (!telemetry.enabled) {
            return;
         }

         JSONObject extras = new JSONObject();

         // A JSONException here is only logged; the event is still sent with whatever extras were
         // set.
         try {
            extras.put("versionCode", "v1");
            extras.put("needleCheckType", checkType);
         } catch (JSONException e) {
            DeviceConfigLog.logError("DeviceConfigTelemetryLogger", "logClientNeedleCheckError hit JSONException", e);
         }

         telemetry.setExtras(extras);
         telemetry.setDetails(details);
         telemetry.send();
      } else if (this instanceof CacheSizeWorker) {
         CacheSizeWorker worker = (CacheSizeWorker) this;
         ConfigParams params = worker.params;
         AbstractCollection boolSizes = ObjectFactory.newArrayList();
         // Each map is read under its own lock and only sizes are copied out, so locks are held
         // briefly and one at a time; the total is therefore not one atomic snapshot across all
         // maps.
         synchronized (params.booleanLock) {
            Iterator iterator = StringUtils.keyIterator(params.booleanParams);

            while (iterator.hasNext()) {
               addEntrySize(boolSizes, iterator);
            }
         }

         AbstractCollection doubleSizes = ObjectFactory.newArrayList();
         synchronized (params.doubleLock) {
            Iterator iterator = StringUtils.keyIterator(params.doubleParams);

            while (iterator.hasNext()) {
               addEntrySize(doubleSizes, iterator);
            }
         }

         AbstractCollection longSizes = ObjectFactory.newArrayList();
         synchronized (params.longLock) {
            Iterator iterator = StringUtils.keyIterator(params.longParams);

            while (iterator.hasNext()) {
               addEntrySize(longSizes, iterator);
            }
         }

         AbstractCollection stringSizes = ObjectFactory.newArrayList();
         synchronized (params.stringLock) {
            Iterator iterator = StringUtils.keyIterator(params.stringParams);

            while (iterator.hasNext()) {
               addEntrySize(stringSizes, iterator);
            }
         }

         // Summing happens after all locks are released; each collected value goes through
         // ObjectFactory.sizeOf before being added.
         int cacheSize = 0;
         for (Object size : boolSizes) {
            cacheSize += ObjectFactory.sizeOf(size);
         }

         for (Object size : doubleSizes) {
            cacheSize += ObjectFactory.sizeOf(size);
         }

         for (Object size : longSizes) {
            cacheSize += ObjectFactory.sizeOf(size);
         }

         for (Object size : stringSizes) {
            cacheSize += ObjectFactory.sizeOf(size);
         }

         TelemetryLogger telemetry = TelemetryLogger.create(context, TelemetryEvent.CACHE_SIZE, SubscribeLog.cacheSizeRate);
         if (!telemetry.enabled) {
            return;
         }

         JSONObject extras = new JSONObject();

         try {
            extras.put("cacheSize", cacheSize);
            // A fixed DELAY_MILLIS is reported; this code does not measure the delay.
            extras.put("measurementDelayMs", (int) CacheSizeWorker.DELAY_MILLIS);
         } catch (JSONException e) {
            DeviceConfigLog.logError("DeviceConfigTelemetryLogger", "logCacheSize hit JSONException", e);
         }

         telemetry.setExtras(extras);
         telemetry.send();
      } else if (this instanceof ExposureLogWorker) {
         ExposureLogWorker worker = (ExposureLogWorker) this;
         Set valueExposures;
         Set layerExposures;
         // The sets are swapped for empty ones under worker.lock, so exposures added concurrently
         // go into the next batch and this run owns the detached sets without further locking.
         synchronized (worker.lock) {
            valueExposures = worker.valueExposures;
            worker.valueExposures = ObjectFactory.newHashSet();
            layerExposures = worker.layerExposures;
            worker.layerExposures = ObjectFactory.newHashSet();
         }

         if (valueExposures.isEmpty() && layerExposures.isEmpty()) {
            return;
         }

         valueExposures.size();
         layerExposures.size();
         // Unbatched mode hands each set to logExposures, values with false and layers with true,
         // and skips both telemetry and the content provider below.
         if (!worker.batched) {
            ExposureLogWorker.logExposures(worker, valueExposures, false);
            ExposureLogWorker.logExposures(worker, layerExposures, true);
            return;
         }

         if (valueExposures.isEmpty() && layerExposures.isEmpty()) {
            return;
         }

         // Batched mode builds one id per exposure: values first with prefix sv:, then layers with
         // sl:.
         int count = valueExposures.size() + layerExposures.size();
         String[] exposureIds = new String[count];
         Iterator valueIterator = valueExposures.iterator();
         int index = 0;

         while (valueIterator.hasNext()) {
            // For values {a} and layers {b} the array becomes [sv:a, sl:b] and the telemetry
            // message sv:a,sl:b.
            exposureIds[index] = StringUtils.concat("sv:", ObjectFactory.nextString(valueIterator), ObjectFactory.newStringBuilder());
            index++;
         }

         Iterator layerIterator = layerExposures.iterator();

         while (layerIterator.hasNext()) {
            exposureIds[index] = StringUtils.concat("sl:", ObjectFactory.nextString(layerIterator), ObjectFactory.newStringBuilder());
            index++;
         }

         TelemetryLogger telemetry = TelemetryLogger.create(worker.context, TelemetryEvent.EXPOSURE, SubscribeLog.exposureRate);
         if (telemetry.enabled) {
            StringBuilder message = ObjectFactory.newStringBuilder();
            // Ids are comma-joined with no trailing comma; count is positive here because two
            // empty sets returned earlier.
            if (count > 0) {
               message.append(exposureIds[0]);

               for (int i = 1; i < count; i++) {
                  message.append(",");
                  message.append(exposureIds[i]);
               }
            }

            telemetry.setMessage(message.toString());
            telemetry.begin();
            telemetry.send();
         }

         LogPolicyHost host = worker.host;

         try {
            ContentResolver contentResolver = host.context.getContentResolver();
            Uri uri = ExposureUri.CONTENT_URI;
            // An unstable client is used so that death of the providing process surfaces as an
            // exception here rather than affecting this process.
            ContentProviderClient client = contentResolver.acquireUnstableContentProviderClient(uri);

            try {
               // A missing provider is logged through the host and locally, and the batch is
               // dropped.
               if (client == null) {
                  host.logWarning("logMultipleExposures: ContentProviderClient == null");
                  DeviceConfigLog.logDebug("MobileConfigBaseClient", "Content provider for the mobileconfig service not found");
                  return;
               }

               // The exposures are delivered as the projection of the query
               Cursor cursor = client.query(uri, exposureIds, "", new String[0], null);
               // The query is made only for its effect on the provider; the returned cursor is
               // closed at once and any error from closing is ignored.
               if (cursor != null) {
                  try {
                     cursor.close();
                  } catch (Exception ignored) {
                  }
               }
            } catch (Throwable failure) {
               if (client != null) {
                  try {
                     client.release();
                  } catch (Throwable suppressed) {
                     ExceptionUtils.addSuppressed(failure, suppressed);
                  }
               }

               throw failure;
            }

            // Normal-path release; the null-client return above never reaches this line.
            client.release();
         } catch (RemoteException | SecurityException e) {
            host.logException(e, "logMultipleExposures");
            DeviceConfigLog.logError("MobileConfigBaseClient", "Could not find mobileconfigservice; is the service running?", e);
         } catch (NullPointerException e) {
            host.logException(e, "logMultipleExposures");
            DeviceConfigLog.logError("MobileConfigBaseClient", "logMultipleExposures: Caught NullPointerException in logMultipleExposures, probably from mobileconfigservice.", e);
         }
      } else if (this instanceof StorageFlushWorker) {
         StorageFlushWorker worker = (StorageFlushWorker) this;
         boolean dirty;
         List pending;
         // Taking and clearing dirty and pending under one lock means each request is handled by
         // exactly one run, and requests arriving during the write are left for a later run.
         synchronized (worker.lock) {
            dirty = worker.dirty;
            worker.dirty = false;
            pending = worker.pending;
            worker.pending = ObjectFactory.newArrayList();
         }

         if (!dirty) {
            pending.size();
         } else {
            ConfigClient client = worker.client;
            Context context = client.context;
            ConfigParams params = client.config;
            // The representation carries the map version and one StorageParam per entry, tagged
            // boolean, double, long or string in that map order.
            StorageInternalRepresentation representation = new StorageInternalRepresentation();
            representation.ParamsMapVersion = params.paramsMapVersion;
            AbstractCollection boolEntries = ObjectFactory.newArrayList();
            synchronized (params.booleanLock) {
               Iterator iterator = StringUtils.keyIterator(params.booleanParams);

               while (iterator.hasNext()) {
                  Map.Entry entry = ObjectFactory.nextEntry(iterator);
                  String name = ObjectFactory.entryKey(entry);
                  ConfigEntry value = (ConfigEntry) entry.getValue();
                  ConfigPath path = value.path;
                  // Non-string raw values are stored as text via String.valueOf, so a null becomes
                  // the text null.
                  String rawValue = String.valueOf(path.rawValue);
                  boolEntries.add(new StorageParam(name, "boolean", rawValue, path.configName, value.sensitive, path.timestamp, path.source, path.mechanism));
               }
            }

            representation.Params.addAll(boolEntries);
            AbstractCollection doubleEntries = ObjectFactory.newArrayList();
            synchronized (params.doubleLock) {
               Iterator iterator = StringUtils.keyIterator(params.doubleParams);

               while (iterator.hasNext()) {
                  Map.Entry entry = ObjectFactory.nextEntry(iterator);
                  String name = ObjectFactory.entryKey(entry);
                  ConfigEntry value = (ConfigEntry) entry.getValue();
                  ConfigPath path = value.path;
                  String rawValue = String.valueOf(path.rawValue);
                  doubleEntries.add(new StorageParam(name, "double", rawValue, path.configName, value.sensitive, path.timestamp, path.source, path.mechanism));
               }
            }

            representation.Params.addAll(doubleEntries);
            AbstractCollection longEntries = ObjectFactory.newArrayList();
            synchronized (params.longLock) {
               Iterator iterator = StringUtils.keyIterator(params.longParams);

               while (iterator.hasNext()) {
                  Map.Entry entry = ObjectFactory.nextEntry(iterator);
                  String name = ObjectFactory.entryKey(entry);
                  ConfigEntry value = (ConfigEntry) entry.getValue();
                  ConfigPath path = value.path;
                  String rawValue = String.valueOf(path.rawValue);
                  longEntries.add(new StorageParam(name, "long", rawValue, path.configName, value.sensitive, path.timestamp, path.source, path.mechanism));
               }
            }

            representation.Params.addAll(longEntries);
            AbstractCollection stringEntries = ObjectFactory.newArrayList();
            synchronized (params.stringLock) {
               Iterator iterator = StringUtils.keyIterator(params.stringParams);

               while (iterator.hasNext()) {
                  Map.Entry entry = ObjectFactory.nextEntry(iterator);
                  String name = ObjectFactory.entryKey(entry);
                  ConfigEntry value = (ConfigEntry) entry.getValue();
                  ConfigPath path = value.path;
                  // String values are cast rather than converted, so a null raw value stays null
                  // here.
                  String rawValue = (String) path.rawValue;
                  stringEntries.add(new StorageParam(name, "string", rawValue, path.configName, value.sensitive, path.timestamp, path.source, path.mechanism));
               }
            }

            representation.Params.addAll(stringEntries);
            // Entries matching StringUtils.isRemovable are dropped after all four maps are
            // collected and before writing.
            representation.Params.removeIf(StringUtils::isRemovable);
            StorageWriter.write(context, representation, 1, false);

            try {
               // After writing, the DeviceConfigCache shared preferences are deleted; a failure is
               // reported through SubscribeLog and does not stop the listener completion below.
               context.deleteSharedPreferences("DeviceConfigCache");
            } catch (Exception e) {
               SubscribeLog.logMessage(context, StringUtils.buildMessage(e, "Exception while deleting shared preferences. ", ObjectFactory.newStringBuilder()));
            }
         }

         // Waiting clients are completed whether or not this run wrote anything, marking each
         // initialized and resolving its initFuture with true.
         if (!pending.isEmpty()) {
            pending.size();
            for (ConfigListener listener : (List<ConfigListener>) pending) {
               ConfigClient client = listener.client;
               client.initialized.getAndSet(true);
               client.initFuture.complete(true);
            }
         }
      } else if (this instanceof ChangeSafetyTestLogging) {
         ChangeSafetyTestLogging logging = (ChangeSafetyTestLogging) this;
         ArrayList sessionKeys = ObjectFactory.newArrayList();
         ConfigClient client = logging.client;
         if (client.getBoolean("oculus_shared_deviceconfig:should_log_change_safety_test_event_v2")) {
            // The boolean flag is recorded with a null value; the rate key below carries its
            // number.
            sessionKeys.add(new ValueKey(null, "oculus_shared_deviceconfig:should_log_change_safety_test_event_v2"));
         }

         double logRate = client.getDouble("oculus_shared_deviceconfig:change_safety_test_event_log_rate_v2");
         // A rate of 0.0 or below adds no key, so with the boolean false and rate 0.0 no session
         // logger is scheduled.
         if (logRate > 0.0) {
            sessionKeys.add(new ValueKey(logRate, "oculus_shared_deviceconfig:change_safety_test_event_log_rate_v2"));
         }

         ArrayList sessionlessKeys = ObjectFactory.newArrayList();
         if (client.getBoolean("oculus_shared_deviceconfig_sessionless:should_log_change_safety_test_event_v2")) {
            sessionlessKeys.add(new ValueKey(null, "oculus_shared_deviceconfig_sessionless:should_log_change_safety_test_event_v2"));
         }

         if (sessionKeys.isEmpty() && sessionlessKeys.isEmpty()) {
            return;
         }

         Context context = logging.context;
         AsyncScheduler scheduler = logging.scheduler;
         // Each group uses its own delay and low-latency flag, read from config at scheduling
         // time.
         if (!sessionKeys.isEmpty()) {
            long delay = client.getLong("oculus_shared_deviceconfig:change_safety_test_event_log_delay_millis_v2");
            boolean lowLatency = client.getBoolean("oculus_shared_deviceconfig:log_change_safety_test_event_with_low_latency_v2");
            scheduler.schedule(new EventLogger(context, sessionKeys, lowLatency), delay);
         }

         if (!sessionlessKeys.isEmpty()) {
            long delay = client.getLong("oculus_shared_deviceconfig_sessionless:change_safety_test_event_log_delay_millis_v2");
            boolean lowLatency = client.getBoolean("oculus_shared_deviceconfig_sessionless:log_change_safety_test_event_with_low_latency_v2");
            scheduler.schedule(new EventLogger(context, sessionlessKeys, lowLatency), delay);
         }
      } else {
         EventLogger eventLogger = (EventLogger) this;
         ChangeSafetyTestEvent event = new ChangeSafetyTestEvent(eventLogger.context);
         event.setMetadata(eventLogger.events);
         event.report(eventLogger.lowLatency);
      }
   }

   /**
    * Any Throwable from doWork, including Errors, is passed to SubscribeLog.logException instead
    * of escaping to the executor or scheduler thread.
    */
   @Override
   public final void run() {
      try {
         doWork();
      } catch (Throwable e) {
         SubscribeLog.logException(context, e);
      }
   }
}
