// Stand-in for com.cyratra.android.TBLClassicUnit (the news SDK's widget unit, not served here): a
// frame holding its web view, which a web unit of its page drives. The page's render results
// reach the unit's listener; with no news server here, a fetch finds no items.
package com.cyratra.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyratra.android.listeners.TBLClassicListener;
import com.cyratra.android.listeners.TBLWebListener;
import com.cyratra.android.tblweb.TBLWebPage;
import com.cyratra.android.tblweb.TBLWebUnit;

public class TBLClassicUnit extends FrameLayout {
    private TBLWebPage mWebPage;
    private TBLWebView mWebView;
    private TBLWebUnit mWebUnit;
    private boolean mFetchPending;

    public TBLClassicUnit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The unit's type is chosen by the news server; here there is none to change. */
    public void mlRequestsUnitTypeChange(int numOfItems, String unitType, int thumbnailSize) {
    }

    /**
     * Added to a page: its web view and the page's web unit over it, made on the main thread (a web
     * view needs a looper; the unit may be built on a worker). A fetch asked before runs then.
     */
    void init(TBLWebPage webPage, final TBLClassicListener listener) {
        mWebPage = webPage;
        new Handler(Looper.getMainLooper()).post(() -> {
            mWebView = new TBLWebView(getContext(), this);
            addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mWebUnit = webPage.build(mWebView, new TBLWebListener() {
                @Override
                public void onRenderSuccessful(String message, int unitHeight) {
                    listener.onAdReceiveSuccess();
                }

                @Override
                public void onRenderFailed(String errorMessage, String errorCode) {
                    listener.onAdReceiveFail(errorMessage);
                }
            });
            if (mFetchPending) {
                mWebUnit.fetchContent();
            }
        });
    }

    public void fetchContent() {
        if (mWebUnit != null) {
            mWebUnit.fetchContent();
        } else {
            mFetchPending = true;
        }
    }

    public void refresh() {
        if (mWebPage != null) {
            mWebPage.refresh();
        }
    }

    public TBLWebView getTBLWebView() {
        return mWebView;
    }
}
