/*
 * Checks that a SmoothRateLimiter built with 1024 grants a first request of 10240 at once, then
 * refuses an equal second request and reports a positive wait in nanoseconds.
 */
package app.framework.common.request.util.ratelimit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.framework.common.limit.api.AcquireResult;
import org.junit.Test;

public class SmoothRateLimiterTest {

    @Test
    public void fullBucketThenWait() {
        SmoothRateLimiter limiter = new SmoothRateLimiter(1024);
        assertTrue(limiter.tryAcquire(10240).isAcquired());
        AcquireResult second = limiter.tryAcquire(10240);
        assertFalse(second.isAcquired());
        assertTrue(second.getWaitNanos() > 0);
    }
}
