/*
 * Holds the context, scheduler and config client for change-safety-test logging as an async
 * worker.
 */
package app.scene;

import android.content.Context;

import java.time.Duration;

public final class ChangeSafetyTestLogging extends AsyncWorker {
  public final static String __redex_internal_original_name = "ChangeSafetyTestLogging";
  /**
   * The interval is static, so every instance shares the same 15 seconds.
   */
  public final static Duration interval = Duration.ofSeconds(15L);
  public final Context context;
  public final ConfigClient client;
  public final AsyncScheduler scheduler;

  public ChangeSafetyTestLogging(Context context, AsyncScheduler scheduler, ConfigClient configClient) {
    super(context);

    this.context = context;
    this.scheduler = scheduler;
    this.client = configClient;
  }

}
