// Stand-in for com.cyratra.android.Taboola (the news SDK's entry point, not served here): the SDK's
// kill switch is never on.
package com.cyratra.android;

public final class Taboola {
    private static final Taboola IMPL = new Taboola();

    private Taboola() {
    }

    public static Taboola getTaboolaImpl() {
        return IMPL;
    }

    public boolean isKillSwitchEnabled(String placement) {
        return false;
    }

    public static void init(TBLPublisherInfo publisherInfo) {
    }

    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        return new TBLClassicPage();
    }
}
