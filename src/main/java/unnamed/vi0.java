package unnamed;

import android.content.Context;

/** Reads a library-version value (such as the device form factor or target SDK) from the context. */
public interface vi0 {
    String describe(Context context);
}
