/*
 * Wraps another KeyListener and gives two keys a first chance before the wrapped listener. For key
 * codes 67 and 112 (KeyEvent.KEYCODE_DEL and KEYCODE_FORWARD_DEL), onKeyDown calls yj.k, passing
 * false and true respectively. When that call reports the key handled, meta state is adjusted and
 * the delegate is skipped. Every other callback and key goes straight to the delegate.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class DelegatingKeyListener implements KeyListener {
    public final KeyListener delegate;

    public DelegatingKeyListener(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    @Override // android.text.method.KeyListener
    public int getInputType() {
        return this.delegate.getInputType();
    }

    @Override // android.text.method.KeyListener
    public boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        boolean z = false;
        switch (i) {
            case 67:
                z = yj.k(editable, keyEvent, false);
                break;
            case 112:
                z = yj.k(editable, keyEvent, true);
                break;
        }
        // Meta states are adjusted only after a keypress this class handled itself; otherwise the
        // delegate handles that for its own keys.
        if (z) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        // Short-circuit: the delegate sees the key-down only when the special handling returned
        // false or the key was not 67 or 112.
        return z || this.delegate.onKeyDown(view, editable, i, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, i, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    @Override // android.text.method.KeyListener
    public boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }
}
