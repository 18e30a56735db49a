package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** A coroutine dispatcher the picker hands work to (kotlinx's, held under the project's name). */
public final class BackgroundDispatcher {
    public final CoroutineDispatcher dispatcher;

    public BackgroundDispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
