/*
 * Logs within one category. warn and debug check SpatialLogger.isLoggable for the logger's
 * category, then pass the level, scope name, message and fields to SpatialLogger.log. The
 * companion's static entry points take the SpatialLogger explicitly.
 */
package app.scene

/** A named scope within one log category; its lines go through SpatialLogger. */
class Logger(@JvmField val category: LogCategory, @JvmField val scopeName: String) {

  fun warn(message: String, vararg fields: Pair<String, Any?>) = logFields(LogLevel.WARN, message, fields)

  fun debug(message: String, vararg fields: Pair<String, Any?>) = logFields(LogLevel.DEBUG, message, fields)

  @Suppress("UNCHECKED_CAST")
  private fun logFields(level: LogLevel, message: String, fields: Array<out Pair<String, Any?>>) {
    // The check runs before toMap, so a line that is filtered out builds no map.
    if (isLoggable(level, this, SpatialLogger)) {
      // toMap keeps the last value of a repeated key, and the cast passes null field values
      // through as they are.
      log(level, this, SpatialLogger, message, fields.toMap() as Map<String, Any>)
    }
  }

  companion object {
    /** A plain error line with its exception, for callers outside the spatial categories. */
    @JvmStatic
    fun error(tag: String, message: String, error: Throwable) {
      android.util.Log.e(tag, message, error)
    }

    @JvmStatic
    fun isLoggable(level: LogLevel, logger: Logger, spatialLogger: SpatialLogger): Boolean =
        spatialLogger.isLoggable(logger.category, level)

    /**
     * Gives the same result as isLoggable.
     */
    @JvmStatic
    fun isEnabled(level: LogLevel, logger: Logger, spatialLogger: SpatialLogger): Boolean =
        isLoggable(level, logger, spatialLogger)

    @JvmStatic
    fun log(level: LogLevel, logger: Logger, spatialLogger: SpatialLogger, message: String, fields: Map<String, Any>) =
        spatialLogger.log(logger.category, level, logger.scopeName, message, fields)

    /**
     * It makes no level check and logs unconditionally, as logTo does; a gate comes only from
     * calling isLoggable first.
     */
    @JvmStatic
    fun logIfEnabled(level: LogLevel, logger: Logger, spatialLogger: SpatialLogger, message: String, fields: Map<String, Any>) =
        log(level, logger, spatialLogger, message, fields)

    @JvmStatic
    fun logTo(level: LogLevel, logger: Logger, spatialLogger: SpatialLogger, message: String, fields: Map<String, Any>) =
        log(level, logger, spatialLogger, message, fields)
  }
}
