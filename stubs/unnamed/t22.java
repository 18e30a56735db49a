// Stand-in for OkHttp's HttpUrl (obfuscated); hands on to okhttp3.HttpUrl.
package unnamed;

import okhttp3.HttpUrl;

public final class t22 {
    public final HttpUrl url;

    public t22(HttpUrl url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
