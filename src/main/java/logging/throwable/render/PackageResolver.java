/*
 * Finds a Package by name within a given class loader; getPackageVersion uses it as a fallback.
 */
package logging.throwable.render;

public interface PackageResolver {
    Package resolvePackage(ClassLoader classLoader, String packageName);
}
