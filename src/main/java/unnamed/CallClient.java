package unnamed;

import okhttp3.Call;

/** The HTTP client Retrofit makes its calls with (OkHttp's Call.Factory). */
public interface CallClient extends Call.Factory {
}
