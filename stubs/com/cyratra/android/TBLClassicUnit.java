// Stand-in for com.cyratra.android.TBLClassicUnit (the news SDK's widget unit, not served here): an
// empty frame; it shows nothing of its own. With no news server here, a fetch finds no items.
package com.cyratra.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyratra.android.listeners.TBLClassicListener;

public class TBLClassicUnit extends FrameLayout {
    private TBLClassicListener mListener;

    public TBLClassicUnit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The unit's type is chosen by the news server; here there is none to change. */
    public void mlRequestsUnitTypeChange(int numOfItems, String unitType, int thumbnailSize) {
    }

    void setListener(TBLClassicListener listener) {
        mListener = listener;
    }

    /** Tells the listener, on the main thread, that the fetch found no items. */
    public void fetchContent() {
        if (mListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> mListener.onAdReceiveFail("No news items"));
        }
    }

    public void refresh() {
    }

    /** The unit has no page of its own here. */
    public TBLWebView getTBLWebView() {
        return null;
    }
}
