package app.scene

/** A SpatialLogger bound to one category and scope name. */
class Logger(@JvmField val category: LogCategory, @JvmField val scopeName: String) {
  fun warn(message: String, vararg fields: Pair<String, Any>) =
      SpatialLogger.log(category, LogLevel.WARN, scopeName, message, mapOf(*fields))

  fun debug(message: String, vararg fields: Pair<String, Any>) =
      SpatialLogger.log(category, LogLevel.DEBUG, scopeName, message, mapOf(*fields))
}
