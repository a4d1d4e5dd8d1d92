/*
 * Renders ThrowableProxy trees as stack trace text, and walks Throwable cause chains to find root
 * causes, types and messages. The many render wrappers fill in prefix sets and flags and reach
 * renderThrowable through renderFull. renderThrowable picks frames with filterFrames or
 * getFirstFrames, collapses runs of hidden frames with appendFrames, then recurses into suppressed
 * throwables and causes. Frame text comes from the static elementRenderer, which
 * setElementRenderer must set before any frame is rendered. The static prefix sets and flags are
 * shared by all callers, so the add, clear and set methods change later renders everywhere.
 */
package logging.throwable.render;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class ThrowableRenderer {
    public static final boolean defaultOmitFlag = false;
    /**
     * This is the shared formatter for all frame text. While it is null, rendering any frame
     * throws IllegalArgumentException, but a throwable with no frames still renders.
     */
    static StackTraceElementRenderer elementRenderer = null;
    public static final boolean showSuppressedDefault = true;
    public static final boolean showCausesDefault = true;
    public static final boolean defaultHideFlag = false;
    public static final int MAX_DEPTH = 10;
    /**
     * Each of these is a synchronizedSet, and findMatchingPrefix holds the set's lock while
     * iterating, as such sets require.
     */
    static final Set<String> ignoredPackages = Collections.synchronizedSet(new HashSet<>());
    static final Set<String> hiddenPackages = Collections.synchronizedSet(new HashSet<>());
    static final Set<String> elidedPackages = Collections.synchronizedSet(new HashSet<>());
    /**
     * Holds the prefixes added with hideCauses; a throwable whose class matches one of them has
     * its cause left out of the output.
     */
    static final Set<String> hiddenElidedPackages = Collections.synchronizedSet(new HashSet<>());
    /**
     * The convenience renderers pass this flag as skipCauses, so true leaves out the Caused by
     * sections.
     */
    static boolean showAllFrames = false;
    /**
     * render, renderDefault and the other convenience renderers pass this flag as withVersion, so
     * true adds version text to frames.
     */
    static boolean showHiddenFrames = false;
    /**
     * Ends up as the trimPackages argument of StackTraceElementRenderer.formatElement.
     */
    static boolean trimPackageFrames = true;
    static boolean ellipsisEnabled = true;

    public static String render(ThrowableProxy throwableProxy, Set<String> ignored, Set<String> hidden, Set<String> elided, boolean skipCauses) {
        return renderWithDepth(throwableProxy, ignored, hidden, elided, 0, skipCauses, showHiddenFrames);
    }

    public static void setElementRenderer(StackTraceElementRenderer serializer) {
        elementRenderer = serializer;
    }

    public static boolean isEllipsisEnabled() {
        return ellipsisEnabled;
    }

    public static String renderWithOptions(ThrowableProxy throwableProxy, Set<String> ignored, Set<String> hidden, Set<String> elided, boolean skipCauses, boolean withVersion) {
        return renderWithDepth(throwableProxy, ignored, hidden, elided, 0, skipCauses, withVersion);
    }

    /**
     * The class's own Package wins even when its implementation version is null; the resolver is
     * asked only when getPackage returns null. Any exception, such as one from a null cls, yields
     * null.
     */
    public static String getPackageVersion(PackageResolver packageResolver, Class<?> cls, String packageName) {
        try {
            Package classPackage = cls.getPackage();
            if (classPackage != null) {
                return classPackage.getImplementationVersion();
            }
            Package aPackage = packageResolver.resolvePackage(cls.getClassLoader(), packageName);
            return aPackage != null ? aPackage.getImplementationVersion() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Follows at most 10 cause steps, so a cyclic or longer chain returns the throwable reached at
     * that point.
     */
    public static Throwable getRootCause(Throwable th) {
        return getRootCauseDepth(th, 10);
    }

    /**
     * Exact class match, not subclasses. depth is the remaining cause steps, so 0 checks only th.
     */
    public static Throwable findCauseOfTypeDepth(Throwable th, Class<?> cls, int depth) {
        if (th == null) {
            return null;
        }
        if (th.getClass().equals(cls)) {
            return th;
        }
        if (depth <= 0) {
            return null;
        }
        Throwable cause = th.getCause();
        if (cause == null) {
            return null;
        }
        // depth drops by one on each step, so a cyclic cause chain still ends.
        return findCauseOfTypeDepth(cause, cls, depth - 1);
    }

    public static void clearHiddenPackages() {
        hiddenPackages.clear();
    }

    /**
     * Keeps frames up to the last one matching a prefix in ignored; frames matching
     * elided are dropped. Without any match in ignored, all non-dropped frames are kept.
     */
    public static StackTraceElement[] filterFrames(ThrowableProxy throwableProxy, Set<String> ignored, Set<String> elided) {
        ArrayList kept = new ArrayList();
        ArrayList pending = new ArrayList();
        if (throwableProxy != null) {
            for (StackTraceElementProxy stackTraceElementProxy : throwableProxy.getStackTrace()) {
                String className = stackTraceElementProxy.getStackTraceElement().getClassName();
                // Frames with a blank class name are skipped entirely.
                if (!isBlank(className)) {
                    // pending collects frames seen before an ignored match; a match appends
                    // pending and then the match itself to kept. Example: ignored {com.app},
                    // elided {sun.}, frames org.B, sun.C, com.app.D, org.E give [org.B,
                    // com.app.D]. sun.C is elided, and org.E comes after the last match, so it
                    // stays pending and is discarded.
                    if (matchesPrefix(className, ignored)) {
                        kept.addAll(pending);
                        kept.add(stackTraceElementProxy.getStackTraceElement());
                    } else if (!matchesPrefix(className, elided)) {
                        pending.add(stackTraceElementProxy.getStackTraceElement());
                    }
                }
            }
        }
        if (kept.isEmpty()) {
            kept.addAll(pending);
        }
        return (StackTraceElement[]) kept.toArray(new StackTraceElement[0]);
    }

    /**
     * Null proxy renders as "". indent is the indent prefix; a true causedBy writes a "Caused by"
     * header and wins over asSuppressed.
     */
    public static String renderThrowable(ThrowableProxy throwableProxy, String indent, boolean causedBy, boolean asSuppressed, Set<String> ignored, Set<String> hidden, Set<String> elided, int frameLimit, boolean skipCauses, boolean withVersion, boolean trimPackages, boolean showSuppressed) {
        String formattedElement;
        StringBuilder sb = new StringBuilder();
        if (throwableProxy == null) {
            return "";
        }
        String className = throwableProxy.getClassName();
        // With frameLimit > 0 the first frameLimit frames are taken raw, without the ignored and
        // elided filters.
        StackTraceElement[] elements = frameLimit > 0 ? getFirstFrames(throwableProxy, frameLimit) : filterFrames(throwableProxy, ignored, elided);
        String message = throwableProxy.getMessage();
        if (isBlank(message)) {
            message = throwableProxy.getMessage();
        }
        // Top-level calls pass neither flag, so their first line is just the class and message;
        // nested calls start a new line with the indent and a header.
        if (causedBy) {
            sb.append(System.lineSeparator());
            sb.append(indent);
            sb.append("Caused by: ");
        } else if (asSuppressed) {
            sb.append(System.lineSeparator());
            sb.append(indent);
            sb.append("Suppressed: ");
        }
        // Example: class java.io.IOException with message "closed" gives "java.io.IOException:
        // closed"; a blank message leaves only the class name.
        sb.append(className);
        if (!isBlank(message)) {
            sb.append(": ");
            sb.append(message);
        }
        // consecutive frames sharing a prefix from hidden are collapsed into one line
        int groupCount = 0;
        String groupPrefix = null;
        StackTraceElement groupFirst = null;
        // Example with hidden {org.junit} and frames com.A, org.junit.X, org.junit.Y, org.junit.Z,
        // com.B. com.A is written in full. X opens a group with count 1, and Y and Z raise it to
        // 3. com.B then flushes the group as X's base plus "org.junit ... 2 more" on the line
        // opened for X, and is itself written in full.
        for (StackTraceElement element : elements) {
            String prefix = findMatchingPrefix(element.getClassName(), hidden);
            if (prefix != null) {
                // A hidden frame with a new prefix flushes the previous group and opens a line
                // whose text appendFrames writes when this group closes.
                if (!prefix.equals(groupPrefix)) {
                    appendFrames(sb, groupPrefix, groupCount, groupFirst, trimPackages, withVersion, indent);
                    sb.append(System.lineSeparator());
                    sb.append(indent);
                    sb.append("\tat ");
                    groupPrefix = prefix;
                    groupCount = 1;
                    groupFirst = element;
                } else {
                    groupCount++;
                }
            } else {
                // appendFrames returns 0, which resets the count so the flushed group is not
                // written again at the next flush.
                groupCount = appendFrames(sb, groupPrefix, groupCount, groupFirst, trimPackages, withVersion, indent);
                sb.append(System.lineSeparator());
                sb.append(indent);
                sb.append("\tat ");
                if (elementRenderer == null) {
                    throw new IllegalArgumentException("Stack trace element serializer not initialized.");
                }
                sb.append(indent);
                formattedElement = elementRenderer.formatElement(element, trimPackages, withVersion);
                sb.append(formattedElement);
                // Clearing the prefix makes a later hidden frame, even one with the same prefix,
                // start a new group instead of extending the closed one.
                groupPrefix = null;
            }
        }
        // Flushes a group that runs to the last frame.
        appendFrames(sb, groupPrefix, groupCount, groupFirst, trimPackages, withVersion, indent);
        ThrowableProxy[] suppressed = throwableProxy.getSuppressed();
        // Each suppressed throwable is indented one tab deeper, gets a Suppressed header, and uses
        // the same filters and flags.
        if (suppressed != null && suppressed.length > 0 && showSuppressed) {
            for (ThrowableProxy suppressedProxy : suppressed) {
                sb.append(renderThrowable(suppressedProxy, indent + "\t", false, true, ignored, hidden, elided, frameLimit, skipCauses, withVersion, trimPackages, showSuppressed));
            }
        }
        ThrowableProxy cause = throwableProxy.getCause();
        // Causes keep the same indent. hiddenElidedPackages is read from the static set rather
        // than from the parameters. Proxies built from a Throwable have no cycles, so this
        // recursion ends.
        if (!(cause == null || matchesPrefix(throwableProxy.getClassName(), hiddenElidedPackages) || skipCauses)) {
            sb.append(renderThrowable(cause, indent, true, false, ignored, hidden, elided, frameLimit, skipCauses, withVersion, trimPackages, showSuppressed));
        }
        return sb.toString();
    }

    public static String renderWithDepth(ThrowableProxy throwableProxy, Set<String> ignored, Set<String> hidden, Set<String> elided, int frameLimit, boolean skipCauses, boolean withVersion) {
        // Downstream, trimPackageFrames is the renderer's second flag, and ellipsisEnabled decides
        // whether suppressed throwables appear.
        return renderFiltered(throwableProxy, ignored, hidden, elided, frameLimit, skipCauses, withVersion, trimPackageFrames);
    }

    public static boolean matchesPrefix(String className, Set<String> prefixes) {
        return findMatchingPrefix(className, prefixes) != null;
    }

    public static String renderWithDefaults(ThrowableProxy throwableProxy, Set<String> ignored, Set<String> hidden, Set<String> elided, boolean skipCauses, boolean withVersion, boolean showSuppressed) {
        return renderOptions(throwableProxy, ignored, hidden, elided, 0, skipCauses, withVersion, trimPackageFrames, showSuppressed);
    }

    /**
     * Example: "com.foo.Bar" gives "com.foo" and "a.B$C" gives "a"; a name without a dot gives an
     * empty result.
     */
    public static String getPackageName(String className) {
        if (className == null) {
            return "";
        }
        int lastIndexOf = className.lastIndexOf(".");
        return lastIndexOf >= 0 ? className.substring(0, lastIndexOf) : "";
    }

    public static void setEllipsisEnabled(boolean enabled) {
        ellipsisEnabled = enabled;
    }

    /**
     * Searches at most 10 cause steps, using the class test and message rule of
     * findCauseWithMessageDepth.
     */
    public static boolean hasCauseWithMessage(Throwable th, Class<?> cls, String message) {
        return findCauseWithMessageDepth(th, cls, message, 10) != null;
    }

    public static String getJarName(Class<?> cls) {
        if (cls != null) {
            try {
                // Asks the class's loader for its own .class resource, so com.foo.Bar becomes
                // com/foo/Bar.class. A bootstrap class has a null loader, and the resulting
                // exception is caught and ends in the null return.
                URL resource = cls.getClassLoader().getResource(cls.getName().replace('.', '/') + ".class");
                if (resource != null) {
                    String url = resource.toString();
                    // Only a URL containing '!', meaning a resource inside an archive, counts. The
                    // text before the last '!' is the archive path, and its last segment after '/'
                    // or backslash is kept, so ".../libs/app.jar!/com/foo/Bar.class" gives
                    // "app.jar".
                    int bang = url.lastIndexOf('!');
                    if (bang > 0) {
                        String jarName = url.substring(0, bang);
                        int slash = jarName.lastIndexOf('/');
                        if (slash > 0) {
                            jarName = jarName.substring(slash + 1);
                        }
                        int backslash = jarName.lastIndexOf('\\');
                        if (backslash > 0) {
                            jarName = jarName.substring(backslash + 1);
                        }
                        return jarName;
                    }
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static void setShowAllFrames(boolean show) {
        showAllFrames = show;
    }

    /**
     * Plain startsWith, so "com.foo" also matches "com.foobar". The first hit in prefixes iteration
     * order wins, which matters for overlapping prefixes.
     */
    public static String findMatchingPrefix(String className, Set<String> prefixes) {
        // Holding the set's lock during iteration is what Collections.synchronizedSet requires;
        // for other sets it only serializes callers that lock the same object.
        synchronized (prefixes) {
            for (String prefix : prefixes) {
                if (className.startsWith(prefix)) {
                    return prefix;
                }
            }
        }
        return null;
    }

    public static String renderOptions(ThrowableProxy throwableProxy, Set<String> ignored, Set<String> hidden, Set<String> elided, int frameLimit, boolean skipCauses, boolean withVersion, boolean trimPackages, boolean showSuppressed) {
        // Renders at the top level: no header, and an empty indent supplied by renderFull.
        return renderFull(throwableProxy, false, false, ignored, hidden, elided, frameLimit, skipCauses, withVersion, trimPackages, showSuppressed);
    }

    public static boolean isTrimPackageFrames() {
        return trimPackageFrames;
    }

    public static StackTraceElementRenderer getElementRenderer() {
        return elementRenderer;
    }

    public static String renderFull(ThrowableProxy throwableProxy, boolean causedBy, boolean asSuppressed, Set<String> ignored, Set<String> hidden, Set<String> elided, int frameLimit, boolean skipCauses, boolean withVersion, boolean trimPackages, boolean showSuppressed) {
        return renderThrowable(throwableProxy, "", causedBy, asSuppressed, ignored, hidden, elided, frameLimit, skipCauses, withVersion, trimPackages, showSuppressed);
    }

    /**
     * depth <= 0 returns th itself; otherwise it walks one cause per step.
     */
    public static Throwable getRootCauseDepth(Throwable th, int depth) {
        if (th == null) {
            return null;
        }
        if (depth <= 0) {
            return th;
        }
        Throwable cause = th.getCause();
        // Example: A caused by B caused by C gives C for depth 10 and B for depth 1, because depth
        // 0 stops at the current throwable.
        return cause == null ? th : getRootCauseDepth(cause, depth - 1);
    }

    public static String renderDefault(ThrowableProxy throwableProxy) {
        // This and renderWithShowAll are the methods here that pass all three global prefix sets.
        return renderWithDepth(throwableProxy, ignoredPackages, hiddenPackages, elidedPackages, 0, showAllFrames, showHiddenFrames);
    }

    public static String formatLocationInfo(String jarName, String version) {
        boolean hasVersion = true;
        boolean hasJarName = jarName != null;
        if (version == null) {
            hasVersion = false;
        }
        if (!hasJarName && !hasVersion) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(" [");
        if (hasJarName) {
            sb.append(jarName);
        }
        // With jarName "app.jar" and version V the result is " [app.jar:V]". A jar name that
        // already contains V, such as "app-V.jar", gives " [app-V.jar]", and with no jar name the
        // result is " [V]".
        if (hasVersion) {
            if (!hasJarName) {
                sb.append(version);
            } else if (!jarName.contains(version)) {
                sb.append(":");
                sb.append(version);
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * A count larger than the trace returns every frame.
     */
    public static StackTraceElement[] getFirstFrames(ThrowableProxy throwableProxy, int count) {
        ArrayList frames = new ArrayList();
        if (throwableProxy != null) {
            StackTraceElementProxy[] stackTrace = throwableProxy.getStackTrace();
            // A zero or negative count yields an empty array, and no ignored or elided filtering
            // applies.
            for (int index = 0; index < stackTrace.length && index < count; index++) {
                frames.add(stackTrace[index].getStackTraceElement());
            }
        }
        return (StackTraceElement[]) frames.toArray(new StackTraceElement[0]);
    }

    public static String renderWithSets(ThrowableProxy throwableProxy, Set<String> ignored, Set<String> hidden, Set<String> elided) {
        return renderWithDepth(throwableProxy, ignored, hidden, elided, 0, showAllFrames, showHiddenFrames);
    }

    public static void clearIgnoredPackages() {
        ignoredPackages.clear();
    }

    public static void setTrimPackageFrames(boolean trim) {
        trimPackageFrames = trim;
    }

    public static String renderWithDepthFlag(ThrowableProxy throwableProxy, int frameLimit, boolean skipCauses) {
        // Fresh empty sets mean nothing is hidden or elided; with frameLimit 0 every frame with a
        // non-blank class name is kept.
        return renderWithDepth(throwableProxy, new HashSet(), new HashSet(), new HashSet(), frameLimit, skipCauses, showHiddenFrames);
    }

    public static String renderToDepth(ThrowableProxy throwableProxy, int frameLimit) {
        return renderWithDepth(throwableProxy, new HashSet(), new HashSet(), new HashSet(), frameLimit, showAllFrames, showHiddenFrames);
    }

    public static String renderDepthFlags(ThrowableProxy throwableProxy, int frameLimit, boolean skipCauses, boolean withVersion) {
        return renderWithDepth(throwableProxy, new HashSet(), new HashSet(), new HashSet(), frameLimit, skipCauses, withVersion);
    }

    public static boolean hasCauseOfType(Throwable th, Class<?> cls) {
        return hasCauseWithMessage(th, cls, null);
    }

    public static void appendMessages(Throwable th, StringBuilder sb) {
        if (th != null) {
            String message = th.getMessage();
            if (!isBlank(message)) {
                // The separator is added only once sb holds text, so the first non-blank message
                // starts bare. Example: A("open failed") caused by B("disk full") gives "open
                // failed", a line break, then " - Caused by: disk full". Blank messages are
                // skipped, but their causes are still visited.
                if (sb.length() != 0) {
                    sb.append(System.lineSeparator());
                    sb.append(" - Caused by: ");
                }
                sb.append(message);
            }
            appendMessages(th.getCause(), sb);
        }
    }

    public static String renderWithShowAll(ThrowableProxy throwableProxy, boolean skipCauses) {
        return renderWithDepth(throwableProxy, ignoredPackages, hiddenPackages, elidedPackages, 0, skipCauses, showHiddenFrames);
    }

    public static String renderLimited(ThrowableProxy throwableProxy, int frameLimit, boolean skipCauses, boolean withVersion, boolean showSuppressed) {
        // Filtering by prefix is off here, so only frameLimit and the flags shape the output.
        return renderOptions(throwableProxy, new HashSet(), new HashSet(), new HashSet(), frameLimit, skipCauses, withVersion, trimPackageFrames, showSuppressed);
    }

    public static String renderFiltered(ThrowableProxy throwableProxy, Set<String> ignored, Set<String> hidden, Set<String> elided, int frameLimit, boolean skipCauses, boolean withVersion, boolean trimPackages) {
        return renderFull(throwableProxy, false, false, ignored, hidden, elided, frameLimit, skipCauses, withVersion, trimPackages, ellipsisEnabled);
    }

    public static String renderWithSingletons(ThrowableProxy throwableProxy, String ignoredPrefix, String hiddenPrefix) {
        // The elided set is empty, so no frames are dropped; frames under hiddenPrefix collapse
        // into groups.
        Set<String> ignored = Collections.singleton(ignoredPrefix);
        Set<String> hidden = Collections.singleton(hiddenPrefix);
        return renderWithDepth(throwableProxy, ignored, hidden, new HashSet(), 0, showAllFrames, showHiddenFrames);
    }

    public static boolean isShowHiddenFrames() {
        return showHiddenFrames;
    }

    public static void addIgnoredPackage(String prefix) {
        ignoredPackages.add(prefix);
    }

    public static void setShowHiddenFrames(boolean show) {
        showHiddenFrames = show;
    }

    /**
     * Clears both sets, so prefixes added with hideCauses also stop suppressing causes.
     */
    public static void clearElidedPackages() {
        elidedPackages.clear();
        hiddenElidedPackages.clear();
    }

    public static Throwable findCauseWithMessage(Throwable th, Class<?> cls, String message) {
        return findCauseWithMessageDepth(th, cls, message, 10);
    }

    /**
     * With hideCauses the prefix also stops cause rendering for throwables of a matching class.
     */
    public static void addElidedPackage(String prefix, boolean hideCauses) {
        // Elided prefixes change the output only when frameLimit is 0, since getFirstFrames
        // ignores them; the hideCauses part applies at any frameLimit.
        elidedPackages.add(prefix);
        if (hideCauses) {
            hiddenElidedPackages.add(prefix);
        }
    }

    public static String renderIgnoring(ThrowableProxy throwableProxy, String prefix) {
        Set<String> ignored = Collections.singleton(prefix);
        return renderWithDepth(throwableProxy, ignored, new HashSet(), new HashSet(), 0, showAllFrames, showHiddenFrames);
    }

    public static String getFullMessage(Throwable th) {
        StringBuilder sb = new StringBuilder();
        appendMessages(th, sb);
        return sb.toString();
    }

    public static Throwable findCauseOfType(Throwable th, Class<?> cls) {
        // A null message means the class alone decides, as with findCauseOfTypeDepth at depth 10.
        return findCauseWithMessageDepth(th, cls, null, 10);
    }

    /**
     * Writes the pending group of count frames and returns the reset count.
     */
    public static int appendFrames(StringBuilder sb, String prefix, int count, StackTraceElement first, boolean trimPackages, boolean withVersion, String indent) {
        // One frame is printed in full. Four frames give the first frame's base plus "... 3 more".
        // Version text is added only when withVersion is set.
        if (count > 0) {
            // Every non-empty flush needs elementRenderer. A flush with count 0 writes nothing,
            // which lets callers flush without checking first.
            if (elementRenderer == null) {
                throw new IllegalArgumentException("Stack trace element serializer not initialized.");
            }
            sb.append(indent);
            if (count == 1) {
                sb.append(elementRenderer.formatElement(first, trimPackages, withVersion));
            } else {
                String formatBase = elementRenderer.formatBase(first);
                // prefix follows the base text directly, and count - 1 counts the frames after the
                // first.
                sb.append(String.format("%s%s ... %d more", formatBase, prefix, count - 1));
                if (withVersion) {
                    sb.append(elementRenderer.formatVersion(first));
                }
            }
        }
        return 0;
    }

    public static void addHiddenPackage(String prefix) {
        // renderDefault and renderWithShowAll pass this set as hidden, so their output collapses
        // frames under the added prefix.
        hiddenPackages.add(prefix);
    }

    public static boolean isShowAllFrames() {
        return showAllFrames;
    }

    /**
     * With a blank message only the class is checked. Otherwise the case-insensitive text search
     * runs over getFullMessage, so a match can come from a deeper cause's message.
     */
    public static Throwable findCauseWithMessageDepth(Throwable th, Class<?> cls, String message, int depth) {
        if (th == null) {
            return null;
        }
        if (!isBlank(message)) {
            // Example: an IOException "read failed" caused by one with message "Timeout" matches
            // cls IOException and message "timeout", because getFullMessage includes the cause's
            // text.
            if (th.getClass().equals(cls) && getFullMessage(th).toLowerCase().contains(message.toLowerCase())) {
                return th;
            }
        } else if (th.getClass().equals(cls)) {
            return th;
        }
        // depth counts the cause steps left, so depth 10 checks up to 11 throwables.
        if (depth <= 0) {
            return null;
        }
        Throwable cause = th.getCause();
        if (cause == null) {
            return null;
        }
        return findCauseWithMessageDepth(cause, cls, message, depth - 1);
    }
}
