/*
 * Provides a static null check that returns its argument or throws NullPointerException naming it.
 */
package app.framework.common.request.util;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String name) {
        if (reference == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return reference;
    }
}
