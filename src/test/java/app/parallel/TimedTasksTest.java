package app.parallel;

import static org.junit.Assert.assertEquals;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;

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
        TimedRepeater.schedule(repeater -> {
            processed.add(queue.remove());
            if (queue.isEmpty()) repeater.cancel();
        }, 5000, true);
        assertEquals(ITEMS, processed);
    }

    @Test
    public void parallelTaskRunnerProcessesEachItemOnce() throws Exception {
        List<Integer> processed = Collections.synchronizedList(new ArrayList<>());
        ParallelTaskRunner<Integer> runner = new ParallelTaskRunner<>(1, index -> new ParallelTaskRunner.ParallelTask<Integer>() {
            @Override
            public void process(Integer item) {
                processed.add(item);
            }
        }, false);
        ParallelTaskRunner.Worker<Integer> worker = runner.tasks.get(0);
        synchronized (worker.queue) {
            worker.queue.addAll(ITEMS);
        }
        runner.start();
        Thread.sleep(200);
        runner.stop(100);
        assertEquals(ITEMS, processed);
    }
}
