/*
 * Captures a Throwable's class name, message, frames, cause and suppressed throwables as a tree of
 * proxies for ThrowableRenderer to walk. The one-argument constructor creates an identity-based
 * visited set, and the recursive constructor shares it across the whole tree, so each throwable
 * yields at most one proxy. The five-argument constructor stores ready-made parts as given.
 */
package logging.throwable.render;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ThrowableProxy {
    private final String message;
    private final ThrowableProxy cause;
    private final String className;
    private final ThrowableProxy[] suppressed;
    private final StackTraceElementProxy[] stackTrace;

    public ThrowableProxy(Throwable throwable) {
        // The comparison is by identity, so distinct throwables that are equal by equals() are
        // each still captured.
        this(throwable, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    public String getClassName() {
        return className;
    }

    public StackTraceElementProxy[] getStackTrace() {
        return stackTrace;
    }

    public ThrowableProxy[] getSuppressed() {
        return suppressed;
    }

    public String getMessage() {
        return message;
    }

    public ThrowableProxy getCause() {
        return cause;
    }

    /**
     * The set holds throwables already visited, so that circular cause or
     * suppressed chains are not followed twice.
     */
    public ThrowableProxy(Throwable throwable, Set<Throwable> set) {
        int i;
        // Marking this throwable before recursing means any link back to it from its cause or its
        // suppressed list gets skipped.
        set.add(throwable);
        this.message = throwable.getMessage();

        if (throwable.getCause() == null || set.contains(throwable.getCause())) {
            this.cause = null;
        } else {
            this.cause = new ThrowableProxy(throwable.getCause(), set);
        }

        this.className = throwable.getClass().getName();
        Throwable[] allSuppressed = throwable.getSuppressed();
        List<ThrowableProxy> filtered = new LinkedList<>();

        for (Throwable suppressedThrowable : allSuppressed) {
            if (!set.contains(suppressedThrowable)) {
                filtered.add(new ThrowableProxy(suppressedThrowable, set));
            }
        }

        // Skipped entries leave no gap, so this array can be shorter than getSuppressed() while
        // keeping its order.
        this.suppressed = filtered.toArray(new ThrowableProxy[0]);
        StackTraceElement[] elements = throwable.getStackTrace();
        this.stackTrace = new StackTraceElementProxy[elements.length];
        for (i = 0; i < elements.length; ++i) {
            this.stackTrace[i] = new StackTraceElementProxy(elements[i]);
        }
    }

    public ThrowableProxy(String message, ThrowableProxy cause, String className, ThrowableProxy[] suppressed, StackTraceElementProxy[] stackTrace) {
        this.message = message;
        this.cause = cause;
        this.className = className;
        this.suppressed = suppressed;
        this.stackTrace = stackTrace;
    }
}
