// Stand-in for OkHttp's RequestBody (obfuscated); hands on to okhttp3.RequestBody.
package unnamed;

import okhttp3.RequestBody;

public class gy3 {
    public final RequestBody body;

    public gy3(RequestBody body) {
        this.body = body;
    }
}
