package app.scene

/**
 * A log line's level. A line is written when its priority is at least the configured level's, so
 * NONE, the highest, silences everything.
 */
enum class LogLevel(val priority: Int) {
  PROFILE(0),
  DEBUG(1),
  INFO(2),
  WARN(3),
  ERROR(4),
  NONE(5)
}
