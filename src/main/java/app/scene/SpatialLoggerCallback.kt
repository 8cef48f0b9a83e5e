package app.scene

/** Told of every line SpatialLogger writes. */
interface SpatialLoggerCallback {
  fun onLog(
      category: LogCategory,
      level: LogLevel,
      scope: String,
      message: String,
      fields: Map<String, Any>,
      timestamp: Long
  )
}
