package app.scene

/** SpatialLogger's settings; its level is the one LogLevel type. */
object SpatialLoggerConfig {
  typealias LogLevel = app.scene.LogLevel
}
