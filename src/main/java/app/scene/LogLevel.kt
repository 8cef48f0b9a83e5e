package app.scene

/**
 * Log levels. A line passes when its priority is at least the effective level's, so NONE, the
 * highest, lets nothing through.
 */
enum class LogLevel(val priority: Int) {
  ERROR(5),
  WARN(4),
  INFO(3),
  DEBUG(2),
  PROFILE(1),
  NONE(6)
}
