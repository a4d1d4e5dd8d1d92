/*
 * Wraps one StackTraceElement so ThrowableProxy can hold its frames; the getter returns the
 * wrapped element unchanged.
 */
package logging.throwable.render;

public class StackTraceElementProxy {
    private final StackTraceElement stackTraceElement;

    public StackTraceElementProxy(StackTraceElement stackTraceElement) {
        this.stackTraceElement = stackTraceElement;
    }

    public StackTraceElement getStackTraceElement() {
        return stackTraceElement;
    }
}
