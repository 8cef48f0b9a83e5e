/*
 * Adds no members to the lightweight QuickPerformanceLogger interface it extends.
 */
package app.scene;

import com.facebook.quicklog.LightweightQuickPerformanceLogger;

public interface PerformanceLogger extends LightweightQuickPerformanceLogger {
}
