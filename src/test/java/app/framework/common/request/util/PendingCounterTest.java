/*
 * Checks that await blocks until the pending count is back to zero. Two are added; the worker
 * removes one at once, sleeps 200 ms, sets the flag and only then removes the last. If await
 * returned at a count of one, the flag would still be false.
 */
package app.framework.common.request.util;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;

public class PendingCounterTest {

    /**
     * The timeout fails the test instead of hanging if await never returns.
     */
    @Test(timeout = 5000)
    public void awaitBlocksUntilCountReachesZero() throws Exception {
        PendingCounter counter = new PendingCounter();
        counter.addPending(2);
        AtomicBoolean lastRemoved = new AtomicBoolean();
        Thread worker = new Thread(() -> {
            counter.removePending(1);
            try {
                Thread.sleep(200);
            } catch (InterruptedException ignored) {
            }
            lastRemoved.set(true);
            counter.removePending(1);
        });
        worker.start();
        counter.await();
        assertTrue(lastRemoved.get());
        worker.join();
    }
}
