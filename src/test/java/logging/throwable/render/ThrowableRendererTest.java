/*
 * Checks ThrowableRenderer on an IllegalStateException caused by an IOException: the header line,
 * the Caused by line, the root cause, and how the jar name and version are formatted.
 */
package logging.throwable.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

public class ThrowableRendererTest {

    @Test
    public void rendersMessageAndCause() {
        IOException inner = new IOException("inner");
        IllegalStateException outer = new IllegalStateException("outer", inner);
        // Empty stack traces reduce the rendering to the message lines that are asserted.
        inner.setStackTrace(new StackTraceElement[0]);
        outer.setStackTrace(new StackTraceElement[0]);
        String text = ThrowableRenderer.renderDefault(new ThrowableProxy(outer));
        assertTrue(text, text.startsWith("java.lang.IllegalStateException: outer"));
        assertTrue(text, text.contains("Caused by: java.io.IOException: inner"));
        assertSame(inner, ThrowableRenderer.getRootCause(outer));
        assertEquals(" [app.jar:1.2]", ThrowableRenderer.formatLocationInfo("app.jar", "1.2"));
    }
}
