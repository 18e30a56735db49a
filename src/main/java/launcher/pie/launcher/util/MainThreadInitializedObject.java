package launcher.pie.launcher.util;

import android.content.Context;

/**
 * One object per application, made on first use from the application context. A
 * SandboxContext holds its own objects instead.
 */
public class MainThreadInitializedObject<T> {
    private final ObjectProvider<T> mProvider;
    private T mValue;
    private Context mApplication;

    public MainThreadInitializedObject(ObjectProvider<T> provider) {
        mProvider = provider;
    }

    public T get(Context context) {
        if (context instanceof MainThreadInitializedObject$SandboxContext) {
            return ((MainThreadInitializedObject$SandboxContext) context).getObject(this, mProvider);
        }
        Context app = context.getApplicationContext();
        if (mValue == null || mApplication != app) {
            mValue = mProvider.get(app);
            mApplication = app;
        }
        return mValue;
    }

    public interface ObjectProvider<T> {
        T get(Context context);
    }
}
