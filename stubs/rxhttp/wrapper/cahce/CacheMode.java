// Stand-in for RxHttp's CacheMode: when a request may use the local response cache.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    ONLY_NETWORK,
    REQUEST_NETWORK_FAILED_READ_CACHE
}
