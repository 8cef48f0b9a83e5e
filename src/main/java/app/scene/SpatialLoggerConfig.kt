package app.scene

/** SpatialLogger's settings: its level type is the one LogLevel. */
object SpatialLoggerConfig {
  typealias LogLevel = app.scene.LogLevel
}
