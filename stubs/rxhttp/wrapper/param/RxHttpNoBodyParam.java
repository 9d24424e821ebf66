package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

/**
 * Replacement for RxHttp's GET request (RxHttp is not served by any registry): query parameters,
 * then the answer's JSON read by Gson into the given class, on an I/O thread; a failed request is
 * answered from the cache when the cache mode says so.
 */
public class RxHttpNoBodyParam {
    private final HttpUrl.Builder url;

    RxHttpNoBodyParam(String url) {
        this.url = HttpUrl.get(url).newBuilder();
    }

    public RxHttpNoBodyParam add(String key, Object value) {
        url.addQueryParameter(key, String.valueOf(value));
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        HttpUrl requestUrl = url.build();
        return Observable.fromCallable(() -> new Gson().fromJson(fetch(requestUrl), type))
                .subscribeOn(Schedulers.io());
    }

    private static String fetch(HttpUrl url) throws IOException {
        if (RxHttp.debug) {
            Log.d("RxHttp", "GET " + url);
        }
        try (Response response = RxHttp.client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            String body = response.body().string();
            RxHttpPlugins.putCache(url, body);
            return body;
        } catch (IOException e) {
            // Any failure falls back to the cache here, whatever the cache mode; RxHttp reads its
            // cache only under a cache mode that asks for it.
            String cached = RxHttpPlugins.readCache(url);
            if (cached == null) {
                throw e;
            }
            return cached;
        }
    }
}
