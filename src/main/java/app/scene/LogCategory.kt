package app.scene

/** The part of the runtime a log line comes from. */
enum class LogCategory {
  LIFECYCLE,
  ECS,
  PANEL,
  MESH,
  INPUT,
  SYSTEM
}
