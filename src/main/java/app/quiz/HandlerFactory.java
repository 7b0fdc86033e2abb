/*
 * Creates a new Android Handler; maxTime and interval must be nonzero, or the division throws.
 */
package app.quiz;

import android.os.Handler;

public final class HandlerFactory {

  public static Handler createHandler(long currentTime, long maxTime, long interval) {
    long elapsed = currentTime % maxTime;
    long timerDuration = elapsed / interval;
    return new Handler();
  }
}
