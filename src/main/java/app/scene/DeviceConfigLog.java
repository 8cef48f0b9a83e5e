/*
 * Static logging front end that forwards to a replaceable LogSink, checking the sink's level
 * before each call so disabled messages cost only a level test. Levels are android.util.Log
 * priorities: 2 verbose, 3 debug, 4 info, 5 warn, with error calls gated through
 * LogSink.isLoggable at level 6.
 */
package app.scene;

import com.facebook.common.stringformat.StringFormatUtil;

import java.util.List;

public final class DeviceConfigLog {
   /**
    * Volatile so a sink swapped in at runtime is seen by all threads on their next call.
    */
   public static volatile LogSink logger = DefaultLogger.DEFAULT;
   public static final List logBuffer = ObjectFactory.newArrayList();

   static {
      // Class initialization sets the default sink to level 5 and copies it once into
      // LogHolder.logSink; reassigning logger later does not update LogHolder from here.
      logger.setLevel(5);
      LogSink sink = logger;
      NullChecks.checkNotNull(sink, 0);
      LogHolder.logSink = sink;
   }

   public static void logVerbose(String message) {
      // Verbose always uses the tag "FileParsingUtils".
      if (logger.isEnabled(2)) {
         logger.verbose("FileParsingUtils", message);
      }

   }

   public static void logDebug(String tag, String message) {
      if (logger.isEnabled(3)) {
         logger.debug(tag, message);
      }

   }

   public static void logInfo(String tag, String message) {
      if (logger.isEnabled(4)) {
         logger.info(tag, message);
      }

   }

   public static void logWarning(String tag, String message) {
      if (logger.isEnabled(5)) {
         logger.warn(tag, message);
      }

   }

   public static void logError(String tag, String message, Throwable throwable) {
      if (LogSink.isLoggable()) {
         logger.errorWithException(tag, message, throwable);
      }

   }

   public static void logException(String tag, String message, Throwable throwable) {
      if (LogSink.isLoggable()) {
         logger.errorWithException(tag, message, throwable);
      }

   }

   public static void logWarningWithException(String tag, String message, Throwable throwable) {
      if (logger.isEnabled(5)) {
         logger.warnWithException(tag, message, throwable);
      }

   }

   public static void logDebugFormat(String tag, String format, Object... args) {
      // Formatting happens only after the level check, so disabled debug or warn calls never build
      // the string; logDebug and logWarning then check the level again.
      if (logger.isEnabled(3)) {
         logDebug(tag, StringFormatUtil.formatStrLocaleSafe(format, args));
      }

   }

   public static void logWarningFormat(String tag, String format, Object... args) {
      if (logger.isEnabled(5)) {
         logWarning(tag, StringFormatUtil.formatStrLocaleSafe(format, args));
      }

   }

   public static void logFailure(String tag, String message, Throwable throwable) {
      logError(tag, message, throwable);
   }
}
