/*
 * Picks the DELAY provider once, at class load, from the kotlinx.coroutines.main.delay system
 * property.
 */
package unnamed;

public abstract class MainDispatcherHolder {
    public static final DelayProvider DELAY;

    static {
        String property;
        int i = SystemPropsHolder.value;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            property = null;
        }
        DelayProvider provider;
        // Unless the property reads true (case ignored), the fallback executor is used, and an
        // unreadable property counts as unset; when true, MainLoader's dispatcher is used if
        // present.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            provider = FallbackExecutor.INSTANCE;
        } else {
            DispatcherBase coroutineDispatcher = DispatcherProvider.DEFAULT;
            ThemeRequest mainDispatcher = MainLoader.dispatcher;
            provider = mainDispatcher;
            ThemeRequest immediate = mainDispatcher != null ? mainDispatcher.immediate : null;
            if (provider == null) {
                provider = FallbackExecutor.INSTANCE;
            }
        }
        DELAY = provider;
    }
}
