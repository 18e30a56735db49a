// Stand-in for com.cyratra.android.listeners.TBLWebListener (news SDK, not served here): what a web
// unit tells its app; each event is ignored unless overridden.
package com.cyratra.android.listeners;

public class TBLWebListener {
    public void onEvent(int eventType, String eventMessage) {
    }

    public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic, String bucketType) {
        return true;
    }

    public void onOrientationChange(int newOrientation) {
    }

    public void onRenderFailed(String errorMessage, String errorCode) {
    }

    public void onRenderSuccessful(String message, int unitHeight) {
    }

    public void onResize(String placementName, int unitHeight) {
    }

    public void onUpdateContentCompleted() {
    }
}
