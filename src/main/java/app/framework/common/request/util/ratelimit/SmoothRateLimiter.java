/*
 * Token-bucket limiter: permits accrue at permitsPerSecond up to maxPermits, and tryAcquire either
 * takes them or reports how long to wait. The constructors raise both settings to fixed minimums
 * and start with a full bucket. Every acquisition refills the bucket from elapsed nanoTime inside
 * reserveAt, under the object monitor.
 */
package app.framework.common.request.util.ratelimit;

import app.framework.common.limit.api.AcquireResult;
import app.framework.common.limit.api.RateLimiter;

/**
 * RateLimiter的实现类
 */
public class SmoothRateLimiter implements RateLimiter {
    private long maxPermits;
    private long permitsPerSecond;
    /**
     * 上次更新令牌桶时间
     */
    private long lastUpdateNanos;
    /**
     * Can drop below zero after a request larger than maxPermits, which later refills must pay
     * back.
     */
    private long storedPermits;

    public SmoothRateLimiter(long permitsPerSecond) {
        this.maxPermits = permitsPerSecond;
        this.permitsPerSecond = permitsPerSecond;
        this.lastUpdateNanos = System.nanoTime();
        // Runs before storedPermits is set, so the bucket starts at the raised cap; for example,
        // new SmoothRateLimiter(100) ends with maxPermits 10240, permitsPerSecond 1024 and 10240
        // stored permits.
        this.applyMinimums();
        this.storedPermits = this.maxPermits;
    }

    public SmoothRateLimiter(long maxPermits, long permitsPerSecond) {
        this.maxPermits = maxPermits;
        this.permitsPerSecond = permitsPerSecond;
        this.lastUpdateNanos = System.nanoTime();
        this.applyMinimums();
        this.storedPermits = this.maxPermits;
    }

    private AcquireResult reserveAt(long requiredPermits, long nowNanos) {
        // Elapsed nanoseconds become whole permits, truncated; at 1024 per second, 0.5 s gives 512
        // permits, and lastUpdateNanos then advances by 512e9/1024 = 500,000,000 ns.
        long newPermits = (long) (((nowNanos - this.lastUpdateNanos) / 1e9) * this.permitsPerSecond);
        long calculatedStoredPermits = newPermits + storedPermits;
        this.storedPermits = Math.min(calculatedStoredPermits, this.maxPermits);
        // Only the time that produced whole permits is consumed, so a fractional remainder carries
        // over to the next call. A full bucket discards the rest.
        this.lastUpdateNanos = calculatedStoredPermits >= this.maxPermits ? nowNanos
                : this.lastUpdateNanos + (long) ((newPermits * 1e9) / this.permitsPerSecond);
        // A request larger than the bucket waits for a full bucket and then leaves the excess as a deficit.
        long neededPermits = Math.min(requiredPermits, this.maxPermits);
        if (neededPermits > this.storedPermits) {
            // A refusal consumes nothing and reports the time needed to make up the shortfall;
            // with 0 stored at 1024 per second, a request for 20000 is capped to 10240 and waits
            // 10 s.
            long waitForNanos = (long) (((neededPermits - this.storedPermits) * 1e9) / this.permitsPerSecond);
            return new AcquireResult().acquired(false).waitNanos(waitForNanos);
        }
        this.storedPermits -= requiredPermits;
        return new AcquireResult().acquired(true).waitNanos(0);
    }

    /**
     * Only the constructors call this; the setters assign their values as given.
     */
    private void applyMinimums() {
        if (this.maxPermits < 10240) {
            this.maxPermits = 10240;
        }
        if (this.permitsPerSecond < 1024) {
            this.permitsPerSecond = 1024;
        }
    }

    public SmoothRateLimiter setPermitsPerSecond(long permitsPerSecond) {
        this.permitsPerSecond = permitsPerSecond;
        return this;
    }

    public long getMaxPermits() {
        return maxPermits;
    }

    public SmoothRateLimiter setMaxPermits(long maxPermits) {
        this.maxPermits = maxPermits;
        return this;
    }

    public long getLastUpdateNanos() {
        return lastUpdateNanos;
    }

    public long getPermitsPerSecond() {
        return permitsPerSecond;
    }

    public SmoothRateLimiter setLastUpdateNanos(long lastUpdateNanos) {
        this.lastUpdateNanos = lastUpdateNanos;
        return this;
    }

    public long getStoredPermits() {
        return storedPermits;
    }

    public SmoothRateLimiter setStoredPermits(long storedPermits) {
        this.storedPermits = storedPermits;
        return this;
    }

    @Override
    public AcquireResult tryAcquire(long requiredPermits) {
        // Zero or negative requests succeed at once without refilling the bucket or taking the
        // monitor.
        if (requiredPermits <= 0) {
            return new AcquireResult().acquired(true).waitNanos(0);
        }
        synchronized (this) {
            return this.reserveAt(requiredPermits, System.nanoTime());
        }
    }
}
