/*
 * Base Runnable for tasks that run on a stored Handler, with initialDelayMs fixed at 0 and
 * retryDelayMs at 15000 ms.
 */
package app.task;

import android.os.Handler;

public abstract class HandlerTask implements Runnable {
    public final long initialDelayMs;
    public final long retryDelayMs;
    public Handler handler;

    public HandlerTask(Handler handler) {
        this.initialDelayMs = 0;
        this.retryDelayMs = 15000;
        this.handler = handler;
    }
}
