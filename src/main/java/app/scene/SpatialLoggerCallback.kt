package app.scene

/** Told of every line SpatialLogger emits. */
interface SpatialLoggerCallback {
  fun onLog(
      category: LogCategory,
      level: SpatialLoggerConfig.LogLevel,
      scope: String,
      message: String,
      fields: Map<String, Any>,
      timestamp: Long
  )
}
