// Stand-in for com.cyratra.android.listeners.TBLClassicListener (news SDK, not served here): what a
// classic unit tells its app about a fetch; each event is ignored unless overridden.
package com.cyratra.android.listeners;

public class TBLClassicListener {
    public void onAdReceiveFail(String errorMessage) {
    }

    public void onAdReceiveSuccess() {
    }
}
