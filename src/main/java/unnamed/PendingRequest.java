package unnamed;

import android.os.Message;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A request for content to show in a workspace view, keyed by the view's key. The views live in
 * one cache (named viewsByKey and viewCache by the callers); a waiting caller resumes through
 * its continuation.
 */
public final class PendingRequest {
    public static final HashMap viewsByKey = new HashMap();
    public static final HashMap viewCache = viewsByKey;

    public final String key;
    public Object owner;
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public Message callbackMessage;
    public boolean autoShow;
    public boolean pending;
    public RequestContinuation continuation;
    private View boundView;

    public PendingRequest(String key, Object owner) {
        this.key = key;
        this.owner = owner;
    }

    /** Binds the view that shows this request's content and caches it under the key. */
    public void bindView(View view) {
        boundView = view;
        viewsByKey.put(key, view);
    }

    /** Shows the content: hands the callback message to its target and makes the view visible. */
    public void show() {
        if (boundView != null) {
            boundView.setVisibility(View.VISIBLE);
        }
        if (callbackMessage != null && callbackMessage.getTarget() != null) {
            Message message = Message.obtain(callbackMessage);
            message.sendToTarget();
        }
    }

    /** Redraws the view with the current content. */
    public void refreshView(View view) {
        bindView(view);
        view.requestLayout();
        view.invalidate();
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
