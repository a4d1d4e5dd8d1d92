package app.framework.common.request.util;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class PendingCounterTest {

    @Test(timeout = 5000)
    public void awaitReturnsWhenCountReachesZero() throws Exception {
        PendingCounter counter = new PendingCounter();
        counter.addPending(2);
        Thread worker = new Thread(() -> counter.removePending(2));
        worker.start();
        counter.await();
        worker.join();
        assertFalse(worker.isAlive());
    }
}
