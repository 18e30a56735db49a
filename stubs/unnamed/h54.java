// Stand-in for OkHttp's Request (obfuscated); hands on to okhttp3.Request.
package unnamed;

import java.util.Map;

import okhttp3.Request;

public final class h54 {
    public final Request request;

    public h54(t22 url, String method, i02 headers, gy3 body, Map tags) {
        Request.Builder builder = new Request.Builder().url(url.url).headers(headers.headers)
                .method(method, body != null ? body.body : null);
        for (Object entry : tags.entrySet()) {
            Map.Entry tag = (Map.Entry) entry;
            builder.tag((Class) tag.getKey(), tag.getValue());
        }
        this.request = builder.build();
    }
}
