package unnamed;

import kotlinx.coroutines.Dispatchers;

/** The dispatchers the picker's scopes run on. */
public final class DispatcherProvider {
    /** The shared pool for CPU work. */
    public static final BackgroundDispatcher DEFAULT = new BackgroundDispatcher(Dispatchers.getDefault());

    /** The main (UI) thread. */
    public static final kotlinx.coroutines.CoroutineDispatcher main = Dispatchers.getMain();

    private DispatcherProvider() {
    }
}
