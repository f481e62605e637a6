/*
 * Repeats a listener callback every 20 ms on a private single-thread scheduler until a timeout
 * elapses, and blocks the calling thread in schedule() for that whole time. Each tick calls the
 * listener, then the Step if one is set, and then compares the tick's start time with startTime.
 * Once timeoutMillis has passed, the periodic future is cancelled, which releases the blocked
 * future.get(). The scheduler is then shut down.
 */
package app.parallel;

import app.rfid.device.log.Log2;

import java.util.Calendar;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TimedRepeater implements Runnable {
    public final TickListener listener;
    public final Step action;
    public long timeoutMillis = 0;
    public long startTime = 0;
    public boolean cancelled = false;
    public boolean cancelOnTimeout = true;
    public boolean stopOnError = true;
    public ScheduledFuture<?> future = null;

    public static void schedule(TickListener listener, long timeoutMillis, boolean cancelOnTimeout) {
        TimedRepeater repeater = new TimedRepeater(listener);
        repeater.cancelOnTimeout = cancelOnTimeout;
        repeater.timeoutMillis = timeoutMillis;
        repeater.startTime = Calendar.getInstance().getTimeInMillis();
        // run() is synchronized too, so holding the repeater's lock holds back the first tick,
        // scheduled with no delay, until future is assigned; run() and cancel() both use it.
        synchronized (repeater) {
            repeater.future = repeater.scheduler.scheduleAtFixedRate(repeater, 0, 20, TimeUnit.MILLISECONDS);
        }
        try {
            repeater.future.get();
        } catch (ExecutionException |InterruptedException e) {
            Log2.error(e);
        } catch (CancellationException e) {
            // cancelled
            if (!repeater.cancelled) {
                // Only cancel() sets cancelled; a timeout with cancelOnTimeout true cancels the
                // future directly, so that case is logged here as an error.
                Log2.error(e);
            }
        }
        repeater.scheduler.shutdownNow();
    }

    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    @Override
    public synchronized void run() {
        Calendar cal = Calendar.getInstance();
        TickListener l = this.listener;
        if (l != null) {
            // Listener exceptions are not caught here; a throw stops the periodic task and reaches
            // schedule() as an ExecutionException.
            l.onTick(this);
        }
        Step a = this.action;
        if (a != null) {
            try {
                a.execute(this);
            } catch (Exception e) {
                // With stopOnError false the exception is dropped and the ticks continue.
                if (stopOnError) cancel();
            }
        }

        // cal was read at the start of the tick, so time spent in the listener is not counted;
        // with timeoutMillis 0 the first tick ends the run.
        long dur = cal.getTimeInMillis() - this.startTime;
        if (dur>=timeoutMillis) {
            if (cancelOnTimeout) {
                future.cancel(false);
            } else {
                cancel();
            }
        }
    }

    public TimedRepeater(TickListener listener) {
        this.listener = listener;
        this.action = null;
    }
    public void cancel() {
        cancelled = true;
        future.cancel(false);
    }
    public interface Step {
        void execute(TimedRepeater repeater)  throws Exception;
    }
    public interface TickListener {
        void onTick(TimedRepeater repeater);
    }
}
