/*
 * Checks two scheduling helpers against a three-item list: a TimedRepeater run until it cancels
 * itself, and a one-worker ParallelTaskRunner fed directly through its worker's queue. Each test
 * compares the items handled with ITEMS, in order.
 */
package app.parallel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimedTasksTest {
    static final List<Integer> ITEMS = List.of(1, 2, 3);

    @Test
    public void timedRepeaterTicksUntilCancelled() {
        Queue<Integer> queue = new ArrayDeque<>(ITEMS);
        List<Integer> processed = new ArrayList<>();
        // The assertion right after schedule returns expects all three ticks to have run by then.
        // Cancelling once the queue is empty stops a fourth tick, whose remove would throw on the
        // empty queue.
        TimedRepeater.schedule(repeater -> {
            processed.add(queue.remove());
            if (queue.isEmpty()) repeater.cancel();
        }, 5000, true);
        assertEquals(ITEMS, processed);
    }

    @Test
    public void parallelTaskRunnerProcessesEachItemOnce() throws Exception {
        List<Integer> processed = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch ticks = new CountDownLatch(3);
        // With flushOnTick, null closes each tick: three ticks have run once three nulls came.
        ParallelTaskRunner<Integer> runner = new ParallelTaskRunner<>(1, index -> new ParallelTaskRunner.ParallelTask<Integer>() {
            @Override
            public void process(Integer item) {
                if (item == null) ticks.countDown(); else processed.add(item);
            }
        }, true);
        ParallelTaskRunner.Worker<Integer> worker = runner.tasks.get(0);
        // Items go in under the queue's own lock before start, so the worker finds all three once
        // it runs.
        synchronized (worker.queue) {
            worker.queue.addAll(ITEMS);
        }
        runner.start();
        assertTrue(ticks.await(10, TimeUnit.SECONDS));
        runner.stop(100);
        assertEquals(ITEMS, processed);
    }
}
