package rxhttp;

import rxhttp.wrapper.cahce.CacheMode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okhttp3.HttpUrl;

/**
 * Replacement for RxHttp's RxHttpPlugins (RxHttp is not served by any registry): the answer
 * cache - a folder of answers keyed by URL without the excluded query keys, kept within a size.
 */
public final class RxHttpPlugins {
    private static File cacheDir;
    private static long maxSize;
    private static CacheMode cacheMode;
    private static final Set<String> excludedKeys = new HashSet<>();

    private RxHttpPlugins() {
    }

    public static void setCache(File dir, long size, CacheMode mode) {
        cacheDir = dir;
        maxSize = size;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludedKeys.addAll(Arrays.asList(keys));
    }

    /** Keeps a successful answer, unless it alone is bigger than the cache. */
    public static void putCache(HttpUrl url, String body) {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Only an answer bigger than the whole cache is refused, and nothing is ever evicted,
        // unlike RxHttp's size-bounded disk cache.
        if (cacheMode == null || bytes.length > maxSize || !(cacheDir.isDirectory() || cacheDir.mkdirs())) {
            return;
        }
        try {
            Files.write(cacheFile(url).toPath(), bytes);
        } catch (IOException ignored) {
            // an answer that can't be kept is only not cached
        }
    }

    /** The kept answer for the URL, when the cache mode answers failures from the cache. */
    public static String readCache(HttpUrl url) throws IOException {
        if (cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE || !cacheFile(url).isFile()) {
            return null;
        }
        return new String(Files.readAllBytes(cacheFile(url).toPath()), StandardCharsets.UTF_8);
    }

    private static File cacheFile(HttpUrl url) {
        HttpUrl.Builder key = url.newBuilder();
        for (String name : excludedKeys) {
            key.removeAllQueryParameters(name);
        }
        return new File(cacheDir, Integer.toHexString(key.build().toString().hashCode()));
    }
}
