/*
 * Passes a key event to the host's super dispatch and returns its result unchanged, implementing
 * SuperKeyEventDispatcher.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventForwarder implements SuperKeyEventDispatcher {
    public final KeyEventHost dispatcher;

    public KeyEventForwarder(KeyEventHost dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.dispatcher.dispatchKeyEventToSuper(keyEvent);
    }
}
