// Stand-in for common.network.http.HttpRequester (the ad SDK's request helper, not served here):
// tracking requests are sent with OkHttp; a prefetch of ad media finds no fill and reports the
// failure.
package common.network.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpRequester {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpRequester() {
    }

    /** Sends a GET to the URL in the background; the given callback, if any, gets the answer. */
    public static void request(String url, Callback callback, Object tag) {
        CLIENT.newCall(new Request.Builder().url(url).tag(tag).build()).enqueue(callback != null ? callback : new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }

    public static void prefetch(Runnable onSuccess, Runnable onFailure) {
        onFailure.run();
    }
}
