// Stand-in for RxHttp's RxHttpPlugins: the default OkHttpClient, the response cache and the common-parameter hook.
package rxhttp;

import java.io.File;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.callback.Consumer;
import rxhttp.wrapper.param.Param;

public final class RxHttpPlugins {

    private static final RxHttpPlugins INSTANCE = new RxHttpPlugins();

    private static OkHttpClient okClient;
    private static Consumer<Param<?>> onParamAssembly;
    private static File cacheDir;
    private static CacheMode cacheMode = CacheMode.ONLY_NETWORK;

    private RxHttpPlugins() {
    }

    public static RxHttpPlugins init(OkHttpClient client) {
        okClient = client;
        return INSTANCE;
    }

    /**
     * Ignores all three arguments and turns on no logging, unlike RxHttp, whose setDebug turns on
     * logging of each request and response.
     */
    public RxHttpPlugins setDebug(boolean debug, boolean segmentPrint, int indentSpaces) {
        return this;
    }

    /**
     * maxSize is ignored, so nothing here limits how large the cache grows, unlike RxHttp, which
     * caps its cache at maxSize bytes.
     */
    public RxHttpPlugins setCache(File directory, long maxSize, CacheMode mode) {
        cacheDir = directory;
        cacheMode = mode;
        return this;
    }

    public RxHttpPlugins setOnParamAssembly(Consumer<Param<?>> consumer) {
        onParamAssembly = consumer;
        return this;
    }

    public static OkHttpClient getOkHttpClient() {
        if (okClient == null) {
            okClient = new OkHttpClient();
        }
        return okClient;
    }

    public static void onParamAssembly(Param<?> param) {
        if (onParamAssembly != null) {
            onParamAssembly.accept(param);
        }
    }

    /** The cache file for a request key, or null when failed requests may not read the cache. */
    public static File cacheFile(String key) {
        if (cacheDir == null || cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
            return null;
        }
        cacheDir.mkdirs();
        return new File(cacheDir, okio.ByteString.encodeUtf8(key).md5().hex());
    }
}
