/*
 * Maps a class name string to a loaded Class object.
 */
package logging.throwable.render;

public interface ClassResolver {
    Class<?> resolve(String className);
}
