/*
 * Formats single frames for ThrowableRenderer: full frame lines, a bare base text for collapsed
 * groups, and version text.
 */
package logging.throwable.render;

public interface StackTraceElementRenderer {
    String getPrefix();

    String getSuffix();

    String formatVersion(StackTraceElement stackTraceElement);

    String formatElement(StackTraceElement stackTraceElement, boolean trimPackages, boolean withVersion);

    String formatBase(StackTraceElement stackTraceElement);
}
