/*
 * Declares operations on a pending count: single and bulk additions and removals, and two waits,
 * some of which may throw InterruptedException.
 */
package app.framework.common.request.util;

public interface Counter {
    void incrementPending();

    void add(int delta) throws InterruptedException;

    void await() throws InterruptedException;

    void awaitUninterruptibly();

    void incrementPendingInterruptibly() throws InterruptedException;

    void removePending(int delta);

    void addPending(int delta);

    void decrementPending();
}
