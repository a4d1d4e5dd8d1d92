// Stand-in for VideoCache's HttpProxyCacheServer: hands the URL through uncached.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public class HttpProxyCacheServer {

    public String getProxyUrl(String url) {
        // Gives the URL back unchanged; VideoCache returns a local caching-proxy URL.
        return url;
    }

    public boolean isCached(String url) {
        return false;
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder cacheDirectory(File directory) {
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
