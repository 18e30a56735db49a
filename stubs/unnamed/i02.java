// Stand-in for OkHttp's Headers (obfuscated); hands on to okhttp3.Headers.
package unnamed;

import okhttp3.Headers;

public final class i02 {
    public final Headers headers;

    public i02(Headers headers) {
        this.headers = headers;
    }
}
