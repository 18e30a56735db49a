// Stand-in for OkHttp's HttpUrl.Builder (obfuscated); hands on to okhttp3.HttpUrl.
package unnamed;

import okhttp3.HttpUrl;

public final class s22 {
    private HttpUrl parsed;

    /** Parses the url, relative to the base when one is given; a url that does not parse throws. */
    public void c(t22 base, String input) {
        HttpUrl url = base != null ? base.url.resolve(input) : HttpUrl.get(input);
        if (url == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        this.parsed = url;
    }

    public t22 a() {
        if (parsed == null) {
            throw new IllegalStateException("url == null");
        }
        return new t22(parsed);
    }
}
