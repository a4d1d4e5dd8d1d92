/*
 * Names five HTTP request methods as uppercase string constants usable unqualified by implementing
 * classes.
 */
package sdk.storage.core.common;

public interface HttpMethods {

    public static final String GET = "GET";

    public static final String POST = "POST";

    public static final String DELETE = "DELETE";

    public static final String PUT = "PUT";

    public static final String HEAD = "HEAD";

}
