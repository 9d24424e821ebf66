package rxhttp.wrapper.param;

import com.pritavel.com.acgtqmnwxp.entity.ApiConfig;

import okhttp3.OkHttpClient;

/**
 * Replacement for RxHttp's RxHttp class (RxHttp is not served by any registry; the real one is
 * generated in the app's build with the app's default domain, here ApiConfig.baseUrl): the
 * OkHttp client all requests use, and GET requests whose relative URLs start at that domain.
 */
public class RxHttp {
    static OkHttpClient client = new OkHttpClient();
    static boolean debug;

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /**
     * segmentPrint is ignored in this stub; RxHttp uses it to split long log output into pieces.
     */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
    }

    public static RxHttpNoBodyParam get(String url, Object... formatArgs) {
        String path = formatArgs.length > 0 ? String.format(url, formatArgs) : url;
        return new RxHttpNoBodyParam(path.startsWith("http") ? path : ApiConfig.baseUrl + path);
    }
}
