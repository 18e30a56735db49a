/*
 * Groups unrelated static helpers: a form-encoded HTTP POST of a Bundle, GL shader compilation and
 * error draining, and storing a URL list in SharedPreferences as numbered keys. The GL helpers
 * need a current GL context on the calling thread. postBundle blocks on network I/O.
 */
package unnamed;

import android.os.Bundle;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Small shared helpers. */
public final class MathUtils {
    private MathUtils() {
    }

    /** Sends the bundle's entries as an HTML form POST to url; fails on a non-2xx answer. */
    public static void postBundle(Bundle params, String url) throws IOException {
        StringBuilder body = new StringBuilder();
        // Pairs are joined with & in the Bundle's key order. A null value is sent as an empty
        // string, so {a=1, b=null} becomes a=1&b=.
        for (String key : params.keySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            Object value = params.get(key);
            body.append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The body bytes are UTF-8, the same charset used to percent-encode the keys and
            // values.
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            // getResponseCode waits for the reply. Any status outside 200–299 raises IOException,
            // and the finally block disconnects on both success and failure.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Compiles a GL shader of the type (GL_VERTEX_SHADER, GL_FRAGMENT_SHADER); 0 when it fails. */
    public static int loadShader(int type, String source) {
        int shader = android.opengl.GLES20.glCreateShader(type);
        if (shader == 0) {
            return 0;
        }
        android.opengl.GLES20.glShaderSource(shader, source);
        android.opengl.GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        android.opengl.GLES20.glGetShaderiv(shader, android.opengl.GLES20.GL_COMPILE_STATUS, compiled, 0);
        // A zero status means compilation failed. The shader is deleted so that no GL object
        // leaks, and callers get 0.
        if (compiled[0] == 0) {
            DebugLog.error("Could not compile shader " + type + ": " + android.opengl.GLES20.glGetShaderInfoLog(shader));
            android.opengl.GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /** Logs every pending GL error, naming the call that raised it. */
    public static void checkGlError(String op) {
        int error;
        // glGetError reports one error flag per call, so the loop runs until GL_NO_ERROR to drain
        // them all.
        while ((error = android.opengl.GLES20.glGetError()) != android.opengl.GLES20.GL_NO_ERROR) {
            DebugLog.error(op + ": glError " + error);
        }
    }

    /** Stores the URLs as key_0..key_n-1 and key_size, dropping entries left from a longer list. */
    public static void saveUrls(java.util.ArrayList urls, android.content.SharedPreferences prefs, String key) {
        android.content.SharedPreferences.Editor edit = prefs.edit();
        int old = prefs.getInt(key + "_size", 0);
        int size = urls == null ? 0 : urls.size();
        // If the old size was 5 and the new size is 3, key_3 and key_4 are removed. A null list
        // counts as size 0 and removes every old entry.
        for (int i = size; i < old; i++) {
            edit.remove(key + "_" + i);
        }
        for (int i = 0; i < size; i++) {
            edit.putString(key + "_" + i, String.valueOf(urls.get(i)));
        }
        edit.putInt(key + "_size", size);
        edit.apply();
    }
}
