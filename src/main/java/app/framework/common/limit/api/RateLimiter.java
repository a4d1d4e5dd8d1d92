/*
 * Asks for a number of permits and returns an AcquireResult.
 */
package app.framework.common.limit.api;

public interface RateLimiter {
    AcquireResult tryAcquire(long requiredPermits);
}
