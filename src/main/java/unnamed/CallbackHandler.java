/*
 * A Handler that plays one of two roles, chosen by the constructor. Kind 0 runs on the creating
 * thread's looper and relays dialog button clicks and dismissals. Kind 1 runs on the main looper
 * and redraws a weakly held gif drawable.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class CallbackHandler extends Handler {

    /**
     * handleMessage treats any value other than 0 like 1.
     */
    public final int kind;

    // Holds the dialog for kind 0 and the gif drawable for kind 1
    public WeakReference targetRef;

    public CallbackHandler(pl.droidsonroids.gif.c drawable) {
        super(Looper.getMainLooper());
        this.kind = 1;
        this.targetRef = new WeakReference<>(drawable);
    }

    /**
     * Handler() binds to the current thread's looper, so this must be built on a thread that has
     * one. targetRef must be assigned before a button message arrives.
     */
    public CallbackHandler() {
        super();
        this.kind = 0;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                switch (message.what) {
                    // -1, -2 and -3 are DialogInterface's positive, negative and neutral button
                    // codes. obj must be the click listener, which receives the weakly held dialog
                    // and the button code.
                    case -3:
                    case -2:
                    case -1:
                        ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) this.targetRef.get(), message.what);
                    case -6:
                    case -5:
                    case -4:
                    default:
                        break;
                    // Dismisses the dialog carried in obj, not the one in targetRef.
                    case 1:
                        ((DialogInterface) message.obj).dismiss();
                }
                break;

            default:
            case 1:
                // Once the drawable has been collected the message is dropped; what -1 asks it to
                // redraw.
                pl.droidsonroids.gif.c drawable = (pl.droidsonroids.gif.c) this.targetRef.get();
                if (drawable != null) {
                    if (message.what == -1) {
                        drawable.invalidateSelf();
                    } else {
                        Iterator iterator = drawable.h.iterator();
                        if (iterator.hasNext()) {
                            throw StringUtils.iteratorError(iterator);
                        }
                    }
                }
                break;
        }
    }
}
