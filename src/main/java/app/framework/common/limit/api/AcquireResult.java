/*
 * Holds the outcome of a permit request: whether it was granted and a wait in nanoseconds, both
 * set through setters that return this object for chaining.
 */
package app.framework.common.limit.api;

public class AcquireResult {
    private boolean acquired;
    private long waitNanos;

    public AcquireResult acquired(boolean acquired) {
        this.acquired = acquired;
        return this;
    }

    public AcquireResult waitNanos(long waitNanos) {
        this.waitNanos = waitNanos;
        return this;
    }

    public boolean isAcquired() {
        return acquired;
    }

    public long getWaitNanos() {
        return waitNanos;
    }
}
