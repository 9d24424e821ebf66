package rxhttp.wrapper.cahce;

/**
 * Replacement for RxHttp's CacheMode (RxHttp is not served by any registry): when a cached answer
 * is used.
 */
public enum CacheMode {
    /** Ask the network; when that fails, answer from the cache. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
