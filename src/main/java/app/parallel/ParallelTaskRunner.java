/*
 * Runs a fixed number of workers, each with its own thread and single-threaded scheduler that
 * every 20 ms drains the worker's queue into the task built for its index. Callers add items to a
 * worker's queue while holding that queue's lock; the tick copies and clears it under the lock,
 * then processes the copy outside it. The constructor only builds the threads; start() launches
 * them once, and stop() sets running to false and a deadline that each tick checks before shutting
 * its scheduler down.
 */
package app.parallel;

import app.rfid.device.log.Log2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ParallelTaskRunner<T> {
    public static abstract class ParallelTask<T> {
        public interface TaskFactory<T> {
            ParallelTask<T> create(int index);
        }
        public abstract void process(T task);
        public boolean done = false;
    }

    public static class Worker<T> {
        public Thread thread;
        public ScheduledExecutorService executor;
        public Future<?> future;
        public final List<T> queue = new ArrayList<>();
    }
    public final List<Worker<T>> tasks = new ArrayList<>();
    /**
     * Read by the scheduler threads on every tick, so a change made by stop() reaches them without
     * locking.
     */
    public volatile boolean running = true;
    public boolean started = false;
    /**
     * A value of 0 means no deadline; stop() sets it to the current time plus its timeout.
     */
    public long deadline = 0;
    public final boolean flushOnTick;

    /**
     * create(i) is called on the constructing thread once for each index from 0 to threads-1, so
     * each worker gets its own task instance; nothing runs until start().
     */
    public ParallelTaskRunner(int threads, ParallelTask.TaskFactory<T> tasks, boolean flushOnTick) {
        this.flushOnTick = flushOnTick;
        for (int i=0; i<threads; i++) {
            Worker<T> u = new Worker<>();
            ParallelTask<T> task = tasks.create(i);
            u.executor = Executors.newSingleThreadScheduledExecutor();
            int finalI = i;
            // The thread schedules the tick and then blocks in future.get(), so it stays alive
            // while the periodic task runs.
            u.thread = new Thread(() -> {
                List<T> buf = new ArrayList<>();
                // u.future is assigned on the worker thread, so stop() can still see null here and
                // checks for it.
                u.future = u.executor.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (u.queue) {
                            buf.clear();
                            buf.addAll(u.queue);
                            u.queue.clear();
                        }
                        // The batch is processed outside the lock, so producers are not blocked
                        // while it runs.
                        for (T msg : buf) task.process(msg);
                        if (flushOnTick) {
                            // process receives null once per tick, even after an empty batch, so
                            // implementations must accept null.
                            task.process(null);
                        }
                        if (task.done || (deadline > 0 && System.currentTimeMillis() >= deadline) || !running) {
                            u.executor.shutdownNow();
                        }
                    }
                }, 0, 20, TimeUnit.MILLISECONDS);
                try {
                    u.future.get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    Log2.info("Parallel", "Parallel "+finalI+" Interrupted");
                } catch (CancellationException e) {
                }
            });
            this.tasks.add(u);
        }
    }

    /**
     * A runner cannot be restarted; the message only tells whether it is still running or was
     * already stopped.
     */
    public synchronized void start() {
        if (started) {
            if (running) {
                throw new IllegalStateException("Already started");
            } else {
                throw new IllegalStateException("Cannot be started twice");
            }
        }
        deadline = 0;
        for (Worker<T> t : tasks) t.thread.start();
        started = true;
    }

    public synchronized void stop(long timeout) {
        running = false;
        deadline = System.currentTimeMillis() + timeout;
        boolean forcefully = false;
        int i = 0;
        for (Worker<T> u : tasks) {
            i++;
            // A timeout of 0 or less drops queued items and interrupts each thread at once; the
            // second loop then skips another interrupt.
            if (timeout <= 0) {
                synchronized (u.queue) {
                    u.queue.clear();
                }
                u.thread.interrupt();
                forcefully = true;
            }
            try {
                // Workers are awaited in turn, each for up to timeout ms.
                u.executor.awaitTermination(timeout, TimeUnit.MILLISECONDS);
                if (System.currentTimeMillis() >= deadline) {
                    Log2.debug("Parallel", "Task "+i+" stops timeout");
                }
                Future<?> f = u.future;
                // Cancelling ends the blocking get() in the worker thread if the scheduler has not
                // already shut itself down.
                if (f != null) f.cancel(false);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        for (Worker<T> u : tasks) {
            if (!forcefully) u.thread.interrupt();
            try {
                u.thread.join(timeout);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


}
