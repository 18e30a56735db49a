// Stand-in for androidx.startup.Initializer (AndroidX App Startup, not served as a jar here): a component set up
// at process start by InitializationProvider, after the initializers it depends on.
package androidx.startup;

import android.content.Context;

import java.util.List;

public interface Initializer<T> {
    T create(Context context);

    List<Class<? extends Initializer<?>>> dependencies();
}
