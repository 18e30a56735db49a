package unnamed;

import android.content.Context;

/** Base of the colour option providers: the context they work in and the stub package they name. */
public abstract class BaseColorProvider {
    public final Context mContext;
    public final String mStubPackageName;

    public BaseColorProvider(Context context, String stubPackageName) {
        this.mContext = context;
        this.mStubPackageName = stubPackageName;
    }
}
