package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** The dispatcher of work on the main (UI) thread: kotlinx's Android main dispatcher. */
public final class MainDispatchers {
    public static final MainCoroutineDispatcher main = Dispatchers.getMain();

    private MainDispatchers() {
    }
}
