package app.scene

import android.util.Log
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Central logger for SpatialSDK app.
 * Unified tag: "SPATIAL" for all logs.
 * Category is included in the message: [SPATIAL][CATEGORY][TIME][SCOPE] message | key=value ...
 */
object SpatialLogger {

    /**
     * Every line goes to logcat under this one tag; the category is written into the message
     * prefix.
     */
    private const val GLOBAL_TAG = "SPATIAL"
    private const val PROP_PREFIX = "debug.spatial.log"
    
    // Cached global log level (refreshed every 5 seconds)
    @Volatile private var cachedGlobalLevel: SpatialLoggerConfig.LogLevel? = null
    @Volatile private var lastLevelCheckTime = 0L
    private const val LEVEL_CACHE_DURATION_MS = 5000L

    // Callbacks notified of every emitted log
    private val logCallbacks = mutableListOf<SpatialLoggerCallback>()
    private val callbackLock = Any()

    // Structured logging with category and level
    fun log(
        category: LogCategory,
        level: SpatialLoggerConfig.LogLevel,
        scope: String,
        message: String,
        fields: Map<String, Any> = emptyMap()
    ) {
        // The filter runs before any string building, so suppressed messages cost no formatting.
        if (!isLoggable(category, level)) return

        // One timestamp feeds both the logcat text and the callbacks, so both show the same
        // instant.
        val timestamp = System.currentTimeMillis()
        // Falls back to raw epoch millis if the thread-local formatter is unavailable.
        val timeStr = timestampFormat.get()?.format(java.util.Date(timestamp)) ?: timestamp.toString()
        val prefix = ObjectFactory.newStringBuilder().apply { append("[$GLOBAL_TAG][${category.name}][${timeStr}][$scope] ") }.toString()
        val fieldsStr = if (fields.isNotEmpty()) {
            " | " + ObjectFactory.newStringBuilder().apply {
                append(fields.entries.joinToString(" ") { "${it.key}=${toLogString(it.value)}" })
            }.toString()
        } else ""
        val finalMsg = prefix + message + fieldsStr

        // PROFILE and NONE write nothing to logcat even when they pass the filter; they
        // still reach the callbacks below.
        when (level) {
            SpatialLoggerConfig.LogLevel.ERROR -> Log.e(GLOBAL_TAG, finalMsg)
            SpatialLoggerConfig.LogLevel.WARN -> Log.w(GLOBAL_TAG, finalMsg)
            SpatialLoggerConfig.LogLevel.INFO -> Log.i(GLOBAL_TAG, finalMsg)
            SpatialLoggerConfig.LogLevel.DEBUG -> Log.d(GLOBAL_TAG, finalMsg)
            SpatialLoggerConfig.LogLevel.PROFILE -> {}
            SpatialLoggerConfig.LogLevel.NONE -> {}
        }

        // Notify callbacks synchronously
        synchronized(callbackLock) {
            logCallbacks.forEach { callback ->
                try {
                    callback.onLog(
                        category = category,
                        level = level,
                        scope = scope,
                        message = message,
                        fields = fields,
                        timestamp = timestamp
                    )
                } catch (e: Exception) {
                    // Uses Log.e directly rather than log(), so a failing callback cannot re-enter
                    // the callback loop. The other callbacks still run.
                    Log.e(GLOBAL_TAG, "Log callback error: ${e.message}")
                }
            }
        }
    }

    // ThreadLocal SimpleDateFormat for thread-safe timestamp formatting
    private val timestampFormat = ThreadLocal.withInitial<DateFormat> {
        // Uses the device's default time zone.
        SimpleDateFormat("HH:mm:ss.SSS")
    }

    // Formats a field value; strings containing separators are quoted
    @JvmStatic fun toLogString(value: Any?): String = when (value) {
        null -> "null"
        is String -> {
            // Space, '|' and '=' separate fields in " | k=v k=v", so such strings are quoted, e.g.
            // a b becomes "a b". Embedded quotes are escaped only inside quoted values.
            if ((value as CharSequence).contains(' ') || (value as CharSequence).contains('|') || (value as CharSequence).contains('=')) {
                ObjectFactory.newStringBuilder().apply {
                    append('"')
                    append(value.replace("\"", "\\\""))
                    append('"')
                }.toString()
            } else value as String
        }
        is Collection<*> -> ObjectFactory.newStringBuilder().apply {
            append('[')
            // Elements are formatted recursively, so nested strings get the same quoting.
            append(value.joinToString(",") { toLogString(it) })
            append(']')
        }.toString()
        is Array<*> -> ObjectFactory.newStringBuilder().apply {
            append('[')
            append(value.joinToString(",") { toLogString(it) })
            append(']')
        }.toString()
        is Map<*, *> -> ObjectFactory.newStringBuilder().apply {
            append('{')
            // Only values are formatted; keys go through plain string conversion and are never
            // quoted.
            append(value.entries.joinToString(",") { (k, v) -> "$k=${toLogString(v)}" })
            append('}')
        }.toString()
        is Float, is Double -> "%.3f".format(Locale.US, value)
        else -> value.toString()
    }

    /**
     * Separate tag, no timestamp or category prefix, and no callbacks; the check uses the
     * LIFECYCLE category at INFO.
     */
    fun logExecuting(scope: String, fields: Map<String, Any> = emptyMap()) {
        if (!isLoggable(LogCategory.LIFECYCLE, SpatialLoggerConfig.LogLevel.INFO)) return
        val fieldsStr = if (fields.isNotEmpty()) {
            " | " + ObjectFactory.newStringBuilder().apply { append(fields.entries.joinToString(" ") { "${it.key}=${toLogString(it.value)}" }) }.toString()
        } else ""
        val finalMsg = ObjectFactory.newStringBuilder().apply {
            append('[')
            append(scope)
            append("] EXECUTING")
            append(fieldsStr)
        }.toString()
        Log.i(EXEC_TAG, finalMsg)
    }

    const val EXEC_TAG = "SPATIALSDK_EXEC"

    fun logFinished(scope: String, fields: Map<String, Any> = emptyMap()) {
        if (!isLoggable(LogCategory.LIFECYCLE, SpatialLoggerConfig.LogLevel.INFO)) return
        val fieldsStr = if (fields.isNotEmpty()) {
            " | " + ObjectFactory.newStringBuilder().apply { append(fields.entries.joinToString(" ") { "${it.key}=${toLogString(it.value)}" }) }.toString()
        } else ""
        val finalMsg = ObjectFactory.newStringBuilder().apply {
            append('[')
            append(scope)
            append("] FINISHED")
            append(fieldsStr)
        }.toString()
        Log.i(EXEC_TAG, finalMsg)
    }

    /**
     * Check if a message should be logged based on global and category-level filters.
     * Category level > Global level > Default (INFO for Debug, WARN for Release)
     * 
     * The global level is cached for 5 seconds to reduce system property lookups.
     */
    fun isLoggable(category: LogCategory, level: SpatialLoggerConfig.LogLevel): Boolean {
        // Order: an in-memory override, then the per-category property, then the cached global
        // property.
        val msgPriority = level.priority
        
        // 1. Check category-specific override first
        val categoryLevel = categoryLevelOverrides[category] ?: run {
            // Try to read category-specific level from system property (logcat debug)
            // e.g., debug.spatial.log.CATEGORY=DEBUG
            try {
                // The per-category property is read on every call with no cache; only the global
                // level is cached.
                val sysPropClass = Class.forName("android.os.SystemProperties")
                val sysGet = sysPropClass.getMethod("get", String::class.java, String::class.java)
                val key = "$PROP_PREFIX.${category.name}"
                val value = sysGet.invoke(null, key, "") as String
                // An empty or unrecognised value gives null, so the global level applies.
                if (value.isNotEmpty()) {
                    SpatialLoggerConfig.LogLevel.entries.find { it.name.equals(value, ignoreCase = true) }
                } else null
            } catch (e: Exception) {
                null
            }
        }

        // 2. If no category override, check global level (with 5s caching)
        val effectiveLevel = categoryLevel ?: run {
            val currentTime = System.currentTimeMillis()
            // Two threads may both refresh at once; each stores a non-null level, so either result
            // is usable.
            if (cachedGlobalLevel == null || (currentTime - lastLevelCheckTime) >= LEVEL_CACHE_DURATION_MS) {
                // Refresh cache
                val configured = try {
                    val sysPropClass = Class.forName("android.os.SystemProperties")
                    val sysGet = sysPropClass.getMethod("get", String::class.java, String::class.java)
                    // Default depends on BuildConfig.DEBUG
                    val defaultLevel = if (BuildConfig.DEBUG) "INFO" else "WARN"
                    sysGet.invoke(null, "debug.spatial.log.level", defaultLevel) as String
                } catch (e: Exception) {
                    if (BuildConfig.DEBUG) "INFO" else "WARN" // Fallback to the default if system property read fails
                }
                // An unrecognised global value becomes INFO, even in a release build.
                cachedGlobalLevel = SpatialLoggerConfig.LogLevel.entries.find { it.name.equals(configured, ignoreCase = true) } ?: SpatialLoggerConfig.LogLevel.INFO
                lastLevelCheckTime = currentTime
            }
            // Non-null here, because the cache is only ever assigned non-null values.
            cachedGlobalLevel!!
        }

        // A message passes when its priority is at least the effective level's priority.
        return msgPriority >= effectiveLevel.priority
    }

    // Category-specific level overrides (ConcurrentHashMap for thread safety)
    private val categoryLevelOverrides = java.util.concurrent.ConcurrentHashMap<LogCategory, SpatialLoggerConfig.LogLevel>()
}
