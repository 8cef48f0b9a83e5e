/*
 * Interface for a levelled log output with plain and exception-carrying methods; its static
 * helpers report whether error level, android.util.Log.ERROR, is enabled for the global
 * DeviceConfigLog sink or for a given sink.
 */
package app.scene;

import android.util.Log;

public interface LogSink {
   void debug(String tag, String message);

   void errorWithException(String tag, String message, Throwable throwable);

   int getLevel();

   void info(String tag, String message);

   boolean isEnabled(int level);

   void setLevel(int level);

   void warn(String tag, String message);

   void warnWithException(String tag, String message, Throwable throwable);

   void verbose(String tag, String message);

   void verboseWithException(String tag, String message, Throwable throwable);

   static boolean isLoggable() {
      return DeviceConfigLog.logger.isEnabled(Log.ERROR);
   }

   static boolean isLoggableBy(LogSink sink) {
      return sink.isEnabled(Log.ERROR);
   }
}
