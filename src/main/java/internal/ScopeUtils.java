package internal;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopeUtils {
  private ScopeUtils() {}

  /** Cancels the scope's job and every coroutine it runs. */
  public static void cancel(CoroutineScope scope) {
    CoroutineScopeKt.cancel(scope, null);
  }
}
