package com.galdevel;

import android.view.View;

import common.analytics.events.EventLogger;
import common.network.http.HttpRequester;

/**
 * The call-to-action button of DaxRecommendActivity: reports the click, then follows the offer's
 * click link to its store page.
 */
final class ActionClickListener implements View.OnClickListener {
    final DaxRecommendActivity activity;

    ActionClickListener(DaxRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DaxWorker.RecommendData item = activity.adItem;
        EventLogger.logEvent(activity, "ad_ourapp_click_p", item.packageName);
        for (String url : item.clickCallbacks) {
            HttpRequester.request(url, null, null);
        }
        DaxRecommendActivity.resolveLink(item, item.clickUrl, new LinkCallbackImpl(this));
    }

    static final class LinkCallbackImpl implements DaxRecommendActivity.LinkCallback {
        final ActionClickListener actionClickListener;

        LinkCallbackImpl(ActionClickListener actionClickListener) {
            this.actionClickListener = actionClickListener;
        }

        /** The store link was found; resolveLink opens it next. */
        void onLinkResolved() {
            actionClickListener.activity.adItem.toString();
        }

        /** The click link led nowhere: the store page is opened by the package name. */
        void onLinkFailed() {
            DaxRecommendActivity activity = actionClickListener.activity;
            DaxWorker.openInMarketOrBrowser(activity, "market://details?id=" + activity.adItem.packageName);
        }
    }
}
