package launcher.pie.launcher.util;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * A context with its own copies of the given objects, so that a preview does not share them with
 * the running home screen.
 */
public class MainThreadInitializedObject$SandboxContext extends ContextWrapper {
    protected final Map<MainThreadInitializedObject, Object> mObjectMap = new HashMap<>();

    public MainThreadInitializedObject$SandboxContext(Context base, MainThreadInitializedObject... allowedObjects) {
        super(base);
    }

    @Override
    public Context getApplicationContext() {
        return this;
    }

    <T> T getObject(MainThreadInitializedObject<T> object, MainThreadInitializedObject.ObjectProvider<T> provider) {
        T value = (T) mObjectMap.get(object);
        if (value == null) {
            value = provider.get(this);
            mObjectMap.put(object, value);
        }
        return value;
    }

    /** Drops the objects this sandbox made; it is not used afterwards. */
    public void onDestroy() {
        mObjectMap.clear();
    }
}
