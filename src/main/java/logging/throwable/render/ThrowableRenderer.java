package logging.throwable.render;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stateless helpers; defaults come from static flags and package sets shared by every caller.
 */
public abstract class ThrowableRenderer {
    public static final boolean defaultOmitFlag = false;
    static StackTraceElementRenderer elementRenderer = null;
    public static final boolean showSuppressedDefault = true;
    public static final boolean showCausesDefault = true;
    public static final boolean defaultHideFlag = false;
    /**
     * Same value as the literal depth 10 used by the root-cause and cause-search helpers.
     */
    public static final int MAX_DEPTH = 10;
    /**
     * synchronizedSet lets single add or clear calls come from any thread.
     */
    static final Set<String> ignoredPackages = Collections.synchronizedSet(new HashSet<>());
    static final Set<String> hiddenPackages = Collections.synchronizedSet(new HashSet<>());
    static final Set<String> elidedPackages = Collections.synchronizedSet(new HashSet<>());
    static final Set<String> hiddenElidedPackages = Collections.synchronizedSet(new HashSet<>());
    static boolean showAllFrames = false;
    static boolean showHiddenFrames = false;
    static boolean trimPackageFrames = true;
    static boolean ellipsisEnabled = true;

    public static String render(ThrowableProxy throwableProxy, Set<String> set, Set<String> set2, Set<String> set3, boolean z) {
        return renderWithDepth(throwableProxy, set, set2, set3, 0, z, showHiddenFrames);
    }

    public static void setElementRenderer(StackTraceElementRenderer serializer) {
        elementRenderer = serializer;
    }

    public static boolean isEllipsisEnabled() {
        return ellipsisEnabled;
    }

    public static String renderWithOptions(ThrowableProxy throwableProxy, Set<String> set, Set<String> set2, Set<String> set3, boolean z, boolean z2) {
        return renderWithDepth(throwableProxy, set, set2, set3, 0, z, z2);
    }

    /**
     * Prefers the class's own Package; any exception, or a missing implementation version, yields
     * null.
     */
    public static String getPackageVersion(PackageResolver packageResolver, Class<?> cls, String str) {
        try {
            Package classPackage = cls.getPackage();
            if (classPackage != null) {
                return classPackage.getImplementationVersion();
            }
            Package aPackage = packageResolver.resolvePackage(cls.getClassLoader(), str);
            return aPackage != null ? aPackage.getImplementationVersion() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Follows at most 10 cause links; a longer or circular chain returns the throwable reached
     * after 10 steps.
     */
    public static Throwable getRootCause(Throwable th) {
        return getRootCauseDepth(th, 10);
    }

    /**
     * Exact class match, not subclasses; i is the remaining cause steps, so 0 checks only th.
     */
    public static Throwable findCauseOfTypeDepth(Throwable th, Class<?> cls, int i) {
        if (th == null) {
            return null;
        }
        if (th.getClass().equals(cls)) {
            return th;
        }
        if (i <= 0) {
            return null;
        }
        Throwable cause = th.getCause();
        if (cause == null) {
            return null;
        }
        return findCauseOfTypeDepth(cause, cls, i - 1);
    }

    public static void clearHiddenPackages() {
        hiddenPackages.clear();
    }

    /**
     * Keeps frames up to the last one matching a prefix in set; frames matching
     * set2 are dropped. Without any match in set, all non-dropped frames are kept.
     */
    public static StackTraceElement[] filterFrames(ThrowableProxy throwableProxy, Set<String> set, Set<String> set2) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // A null proxy yields an empty array; frames with blank class names are skipped.
        if (throwableProxy != null) {
            for (StackTraceElementProxy stackTraceElementProxy : throwableProxy.getStackTrace()) {
                String className = stackTraceElementProxy.getStackTraceElement().getClassName();
                if (!isBlank(className)) {
                    if (matchesPrefix(className, set)) {
                        arrayList.addAll(arrayList2);
                        arrayList.add(stackTraceElementProxy.getStackTraceElement());
                    } else if (!matchesPrefix(className, set2)) {
                        arrayList2.add(stackTraceElementProxy.getStackTraceElement());
                    }
                }
            }
        }
        if (arrayList.isEmpty()) {
            arrayList.addAll(arrayList2);
        }
        return (StackTraceElement[]) arrayList.toArray(new StackTraceElement[0]);
    }

    /**
     * Null proxy renders as "". str is the indent prefix; a true z writes a "Caused by" header and
     * wins over z2.
     */
    public static String renderThrowable(ThrowableProxy throwableProxy, String str, boolean z, boolean z2, Set<String> set, Set<String> set2, Set<String> set3, int i, boolean z3, boolean z4, boolean z5, boolean z6) {
        String formattedElement;
        StringBuilder sb = new StringBuilder();
        if (throwableProxy == null) {
            return "";
        }
        String className = throwableProxy.getClassName();
        // With i > 0 the first i frames are taken raw and the set and set3 filters are ignored.
        StackTraceElement[] elements = i > 0 ? getFirstFrames(throwableProxy, i) : filterFrames(throwableProxy, set, set3);
        String message2 = throwableProxy.getMessage();
        if (isBlank(message2)) {
            message2 = throwableProxy.getMessage();
        }
        if (z) {
            sb.append(System.lineSeparator());
            sb.append(str);
            sb.append("Caused by: ");
        } else if (z2) {
            sb.append(System.lineSeparator());
            sb.append(str);
            sb.append("Suppressed: ");
        }
        sb.append(className);
        if (!isBlank(message2)) {
            sb.append(": ");
            sb.append(message2);
        }
        // consecutive frames sharing a prefix from set2 are collapsed into one line
        int i2 = 0;
        String str2 = null;
        StackTraceElement stackTraceElement = null;
        for (StackTraceElement stackTraceElement2 : elements) {
            String findMatchingPrefix = findMatchingPrefix(stackTraceElement2.getClassName(), set2);
            // A new prefix flushes the previous group and starts one with this frame as its
            // representative and a count of 1.
            if (findMatchingPrefix != null) {
                if (!findMatchingPrefix.equals(str2)) {
                    appendFrames(sb, str2, i2, stackTraceElement, z5, z4, str);
                    sb.append(System.lineSeparator());
                    sb.append(str);
                    sb.append("\tat ");
                    str2 = findMatchingPrefix;
                    i2 = 1;
                    stackTraceElement = stackTraceElement2;
                } else {
                    i2++;
                }
            } else {
                // appendFrames always returns 0, so any pending group is closed before this frame.
                i2 = appendFrames(sb, str2, i2, stackTraceElement, z5, z4, str);
                sb.append(System.lineSeparator());
                sb.append(str);
                sb.append("\tat ");
                // The renderer must be set through setElementRenderer; a throwable with no frames
                // still renders without one.
                if (elementRenderer == null) {
                    throw new IllegalArgumentException("Stack trace element serializer not initialized.");
                }
                sb.append(str);
                formattedElement = elementRenderer.formatElement(stackTraceElement2, z5, z4);
                sb.append(formattedElement);
                // Clearing the prefix makes a later frame with the same prefix start a fresh
                // group.
                str2 = null;
            }
        }
        // Flushes a group that ran to the end of the trace.
        appendFrames(sb, str2, i2, stackTraceElement, z5, z4, str);
        ThrowableProxy[] suppressed = throwableProxy.getSuppressed();
        // Suppressed entries get one more tab of indent and are written before the cause.
        if (suppressed != null && suppressed.length > 0 && z6) {
            for (ThrowableProxy throwableProxy2 : suppressed) {
                // Recursion has no depth bound; it ends because the Throwable-based constructor
                // cuts cycles.
                sb.append(renderThrowable(throwableProxy2, str + "\t", false, true, set, set2, set3, i, z3, z4, z5, z6));
            }
        }
        ThrowableProxy cause = throwableProxy.getCause();
        // Tests this throwable's class name, not the cause's, against hiddenElidedPackages.
        if (!(cause == null || matchesPrefix(throwableProxy.getClassName(), hiddenElidedPackages) || z3)) {
            sb.append(renderThrowable(cause, str, true, false, set, set2, set3, i, z3, z4, z5, z6));
        }
        return sb.toString();
    }

    public static String renderWithDepth(ThrowableProxy throwableProxy, Set<String> set, Set<String> set2, Set<String> set3, int i, boolean z, boolean z2) {
        // Downstream, z decides whether causes are skipped, z2 is the renderer's third flag and
        // enables version text, trimPackageFrames is its second flag, and ellipsisEnabled decides
        // whether suppressed throwables appear.
        return renderFiltered(throwableProxy, set, set2, set3, i, z, z2, trimPackageFrames);
    }

    public static boolean matchesPrefix(String str, Set<String> set) {
        return findMatchingPrefix(str, set) != null;
    }

    public static String renderWithDefaults(ThrowableProxy throwableProxy, Set<String> set, Set<String> set2, Set<String> set3, boolean z, boolean z2, boolean z3) {
        return renderOptions(throwableProxy, set, set2, set3, 0, z, z2, trimPackageFrames, z3);
    }

    /**
     * "a.b.C" gives "a.b"; null or a name without a dot gives "".
     */
    public static String getPackageName(String str) {
        if (str == null) {
            return "";
        }
        int lastIndexOf = str.lastIndexOf(".");
        return lastIndexOf >= 0 ? str.substring(0, lastIndexOf) : "";
    }

    public static void setEllipsisEnabled(boolean z) {
        ellipsisEnabled = z;
    }

    public static boolean hasCauseWithMessage(Throwable th, Class<?> cls, String str) {
        return findCauseWithMessageDepth(th, cls, str, 10) != null;
    }

    /**
     * For "jar:file:/x/lib/foo.jar!/a/B.class" this returns "foo.jar". A URL without '!' gives
     * null, and any exception gives null.
     */
    public static String getJarName(Class<?> cls) {
        if (cls != null) {
            try {
                URL resource = cls.getClassLoader().getResource(cls.getName().replace('.', '/') + ".class");
                if (resource != null) {
                    String url = resource.toString();
                    // 33, 47 and 92 are the char codes of '!', '/' and '\'.
                    int lastIndexOf = url.lastIndexOf(33);
                    if (lastIndexOf > 0) {
                        String substring = url.substring(0, lastIndexOf);
                        int lastIndexOf2 = substring.lastIndexOf(47);
                        if (lastIndexOf2 > 0) {
                            substring = substring.substring(lastIndexOf2 + 1);
                        }
                        int lastIndexOf3 = substring.lastIndexOf(92);
                        if (lastIndexOf3 > 0) {
                            substring = substring.substring(lastIndexOf3 + 1);
                        }
                        return substring;
                    }
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static boolean isBlank(String str) {
        // Whitespace-only strings count as blank.
        return str == null || str.trim().length() == 0;
    }

    public static void setShowAllFrames(boolean z) {
        showAllFrames = z;
    }

    /**
     * Plain startsWith, so "com.foo" also matches "com.foobar". The first hit in set iteration
     * order wins, which matters for overlapping prefixes.
     */
    public static String findMatchingPrefix(String str, Set<String> set) {
        synchronized (set) {
            for (String str2 : set) {
                if (str.startsWith(str2)) {
                    return str2;
                }
            }
        }
        return null;
    }

    public static String renderOptions(ThrowableProxy throwableProxy, Set<String> set, Set<String> set2, Set<String> set3, int i, boolean z, boolean z2, boolean z3, boolean z4) {
        return renderFull(throwableProxy, false, false, set, set2, set3, i, z, z2, z3, z4);
    }

    public static boolean isTrimPackageFrames() {
        return trimPackageFrames;
    }

    public static StackTraceElementRenderer getElementRenderer() {
        return elementRenderer;
    }

    public static String renderFull(ThrowableProxy throwableProxy, boolean z, boolean z2, Set<String> set, Set<String> set2, Set<String> set3, int i, boolean z3, boolean z4, boolean z5, boolean z6) {
        return renderThrowable(throwableProxy, "", z, z2, set, set2, set3, i, z3, z4, z5, z6);
    }

    /**
     * i <= 0 returns th itself; otherwise it walks one cause per step.
     */
    public static Throwable getRootCauseDepth(Throwable th, int i) {
        if (th == null) {
            return null;
        }
        if (i <= 0) {
            return th;
        }
        Throwable cause = th.getCause();
        return cause == null ? th : getRootCauseDepth(cause, i - 1);
    }

    public static String renderDefault(ThrowableProxy throwableProxy) {
        // ignoredPackages keeps frames, hiddenPackages groups consecutive frames, and
        // elidedPackages drops frames.
        return renderWithDepth(throwableProxy, ignoredPackages, hiddenPackages, elidedPackages, 0, showAllFrames, showHiddenFrames);
    }

    /**
     * ("app.jar", "1.2") gives " [app.jar:1.2]"; ("app-1.2.jar", "1.2") gives " [app-1.2.jar]";
     * both null gives "".
     */
    public static String formatLocationInfo(String str, String str2) {
        boolean z = true;
        boolean z2 = str != null;
        if (str2 == null) {
            z = false;
        }
        if (!z2 && !z) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(" [");
        if (z2) {
            sb.append(str);
        }
        if (z) {
            if (!z2) {
                sb.append(str2);
            } else if (!str.contains(str2)) {
                sb.append(":");
                sb.append(str2);
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * An i larger than the trace returns every frame.
     */
    public static StackTraceElement[] getFirstFrames(ThrowableProxy throwableProxy, int i) {
        ArrayList arrayList = new ArrayList();
        if (throwableProxy != null) {
            StackTraceElementProxy[] stackTrace = throwableProxy.getStackTrace();
            for (int i2 = 0; i2 < stackTrace.length && i2 < i; i2++) {
                arrayList.add(stackTrace[i2].getStackTraceElement());
            }
        }
        return (StackTraceElement[]) arrayList.toArray(new StackTraceElement[0]);
    }

    public static String renderWithSets(ThrowableProxy throwableProxy, Set<String> set, Set<String> set2, Set<String> set3) {
        return renderWithDepth(throwableProxy, set, set2, set3, 0, showAllFrames, showHiddenFrames);
    }

    public static void clearIgnoredPackages() {
        ignoredPackages.clear();
    }

    public static void setTrimPackageFrames(boolean z) {
        trimPackageFrames = z;
    }

    public static String renderWithDepthFlag(ThrowableProxy throwableProxy, int i, boolean z) {
        // Fresh empty sets mean no filtering and no grouping.
        return renderWithDepth(throwableProxy, new HashSet(), new HashSet(), new HashSet(), i, z, showHiddenFrames);
    }

    public static String renderToDepth(ThrowableProxy throwableProxy, int i) {
        return renderWithDepth(throwableProxy, new HashSet(), new HashSet(), new HashSet(), i, showAllFrames, showHiddenFrames);
    }

    public static String renderDepthFlags(ThrowableProxy throwableProxy, int i, boolean z, boolean z2) {
        return renderWithDepth(throwableProxy, new HashSet(), new HashSet(), new HashSet(), i, z, z2);
    }

    public static boolean hasCauseOfType(Throwable th, Class<?> cls) {
        return hasCauseWithMessage(th, cls, null);
    }

    /**
     * Blank messages are skipped, and the separator is added only once sb holds text, so the first
     * non-blank message never gets the prefix.
     */
    public static void appendMessages(Throwable th, StringBuilder sb) {
        if (th != null) {
            String message = th.getMessage();
            if (!isBlank(message)) {
                if (sb.length() != 0) {
                    sb.append(System.lineSeparator());
                    sb.append(" - Caused by: ");
                }
                sb.append(message);
            }
            appendMessages(th.getCause(), sb);
        }
    }

    public static String renderWithShowAll(ThrowableProxy throwableProxy, boolean z) {
        return renderWithDepth(throwableProxy, ignoredPackages, hiddenPackages, elidedPackages, 0, z, showHiddenFrames);
    }

    public static String renderLimited(ThrowableProxy throwableProxy, int i, boolean z, boolean z2, boolean z3) {
        return renderOptions(throwableProxy, new HashSet(), new HashSet(), new HashSet(), i, z, z2, trimPackageFrames, z3);
    }

    public static String renderFiltered(ThrowableProxy throwableProxy, Set<String> set, Set<String> set2, Set<String> set3, int i, boolean z, boolean z2, boolean z3) {
        return renderFull(throwableProxy, false, false, set, set2, set3, i, z, z2, z3, ellipsisEnabled);
    }

    public static String renderWithSingletons(ThrowableProxy throwableProxy, String str, String str2) {
        Set<String> singleton = Collections.singleton(str);
        Set<String> singleton2 = Collections.singleton(str2);
        return renderWithDepth(throwableProxy, singleton, singleton2, new HashSet(), 0, showAllFrames, showHiddenFrames);
    }

    public static boolean isShowHiddenFrames() {
        return showHiddenFrames;
    }

    public static void addIgnoredPackage(String str) {
        ignoredPackages.add(str);
    }

    public static void setShowHiddenFrames(boolean z) {
        showHiddenFrames = z;
    }

    /**
     * hiddenElidedPackages is filled only through addElidedPackage, so both are cleared together.
     */
    public static void clearElidedPackages() {
        elidedPackages.clear();
        hiddenElidedPackages.clear();
    }

    public static Throwable findCauseWithMessage(Throwable th, Class<?> cls, String str) {
        return findCauseWithMessageDepth(th, cls, str, 10);
    }

    /**
     * With z the prefix also stops cause rendering for throwables whose class matches it.
     */
    public static void addElidedPackage(String str, boolean z) {
        elidedPackages.add(str);
        if (z) {
            hiddenElidedPackages.add(str);
        }
    }

    public static String renderIgnoring(ThrowableProxy throwableProxy, String str) {
        Set<String> singleton = Collections.singleton(str);
        return renderWithDepth(throwableProxy, singleton, new HashSet(), new HashSet(), 0, showAllFrames, showHiddenFrames);
    }

    public static String getFullMessage(Throwable th) {
        StringBuilder sb = new StringBuilder();
        appendMessages(th, sb);
        return sb.toString();
    }

    public static Throwable findCauseOfType(Throwable th, Class<?> cls) {
        return findCauseWithMessageDepth(th, cls, null, 10);
    }

    /**
     * Writes the pending group of i frames and returns the reset count.
     */
    public static int appendFrames(StringBuilder sb, String str, int i, StackTraceElement stackTraceElement, boolean z, boolean z2, String str2) {
        // One frame is printed in full. Four frames give the first frame's base plus "... 3 more".
        // Version text is added only when z2 is set.
        if (i > 0) {
            if (elementRenderer == null) {
                throw new IllegalArgumentException("Stack trace element serializer not initialized.");
            }
            sb.append(str2);
            if (i == 1) {
                sb.append(elementRenderer.formatElement(stackTraceElement, z, z2));
            } else {
                String formatBase = elementRenderer.formatBase(stackTraceElement);
                sb.append(String.format("%s%s ... %d more", formatBase, str, Integer.valueOf(i - 1)));
                if (z2) {
                    sb.append(elementRenderer.formatVersion(stackTraceElement));
                }
            }
        }
        return 0;
    }

    public static void addHiddenPackage(String str) {
        hiddenPackages.add(str);
    }

    public static boolean isShowAllFrames() {
        return showAllFrames;
    }

    /**
     * With a blank str only the class is checked. Otherwise the case-insensitive text search runs
     * over getFullMessage, so a match can come from a deeper cause's message.
     */
    public static Throwable findCauseWithMessageDepth(Throwable th, Class<?> cls, String str, int i) {
        if (th == null) {
            return null;
        }
        if (!isBlank(str)) {
            if (th.getClass().equals(cls) && getFullMessage(th).toLowerCase().contains(str.toLowerCase())) {
                return th;
            }
        } else if (th.getClass().equals(cls)) {
            return th;
        }
        if (i <= 0) {
            return null;
        }
        Throwable cause = th.getCause();
        if (cause == null) {
            return null;
        }
        return findCauseWithMessageDepth(cause, cls, str, i - 1);
    }
}
