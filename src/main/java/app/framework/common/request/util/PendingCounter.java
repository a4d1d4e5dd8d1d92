/*
 * Tracks a count of outstanding work and lets threads block until it returns to zero. Callers
 * raise the count with addPending or its one-step wrappers and lower it with removePending or
 * decrementPending. The atomic counter changes without the lock; the lock guards only the zero
 * condition that both await methods wait on and that removePending signals.
 */
package app.framework.common.request.util;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Pending counter backed by an atomic long; waiters block until the count drops to zero.
 */
public class PendingCounter implements Counter {
    private final AtomicLong pending;
    private final Lock lock;
    private final Condition zeroCondition;

    public PendingCounter() {
        this.pending = new AtomicLong(0);
        this.lock = new ReentrantLock();
        this.zeroCondition = this.lock.newCondition();
    }

    @Override
    public void incrementPending() {
        this.addPending(1);
    }

    @Override
    public void add(int delta) throws InterruptedException {
        this.addPending(delta);
    }

    @Override
    public void await() throws InterruptedException {
        lock.lock();
        try {
            // Loops rather than waiting once, because a wakeup may be spurious or the count may
            // have risen again before this thread gets the lock back.
            while (this.pending.get() != 0) {
                this.zeroCondition.await();
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void awaitUninterruptibly() {
        lock.lock();
        try {
            while (this.pending.get() != 0) {
                this.zeroCondition.awaitUninterruptibly();
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void incrementPendingInterruptibly() throws InterruptedException {
        this.addPending(1);
    }

    @Override
    public void removePending(int delta) {
        if (delta <= 0) {
            return;
        }
        // Waiters are woken only when a removal lands exactly on zero. Signalling while holding
        // the lock means a waiter that saw a nonzero count under the lock is already parked and
        // cannot miss it.
        if (this.pending.addAndGet(-delta) == 0) {
            lock.lock();
            this.zeroCondition.signalAll();
            lock.unlock();
        }
    }

    @Override
    public void addPending(int delta) {
        if (delta <= 0) {
            return;
        }
        this.pending.addAndGet(delta);
    }

    @Override
    public void decrementPending() {
        this.removePending(1);
    }
}
