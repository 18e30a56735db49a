package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;

/**
 * A Handler that hands each message to its delegate and drops the BadTokenException a toast's
 * window throws when its token has gone (API 24/25), instead of crashing the app.
 */
public class HandlerWrapper extends Handler {
    public final int kind;
    public Handler delegate;

    public HandlerWrapper(int kind) {
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        this.kind = kind;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (delegate != null) {
            delegate.handleMessage(msg);
        }
    }
}
