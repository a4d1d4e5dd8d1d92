// Stand-in for the app's RxHttp-generated entry point: relative paths go to the app's default domain (ApiConfig.BASE_URL).
package app.rxhttp.ext;

import rxhttp.RxHttpPlugins;

public final class DownloadRequestFactory {

    private DownloadRequestFactory() {
    }

    /** A request to path, which may be relative to the default domain; the common parameters are added first. */
    public static HttpRequest create(String path) {
        HttpRequest request = new HttpRequest(path.startsWith("http") ? path : defaultDomain() + path);
        RxHttpPlugins.onParamAssembly(request.getParam());
        return request;
    }

    public static HttpRequest get(String url) {
        return new HttpRequest(url);
    }

    // RxHttp's generated code reads the app's @DefaultDomain field; read by name so this compiles without the app.
    private static String defaultDomain() {
        try {
            return String.valueOf(Class.forName("com.om.xzy.requests.api.ApiConfig").getField("BASE_URL").get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ApiConfig.BASE_URL", e);
        }
    }
}
