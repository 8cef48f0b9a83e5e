// Stand-in for the maker's performance-marker logger type (com.facebook.quicklog). The project only
// names the type, so it has no members.
package com.facebook.quicklog;

public interface LightweightQuickPerformanceLogger {
}
