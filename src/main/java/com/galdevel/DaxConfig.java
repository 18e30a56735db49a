package com.galdevel;

/**
 * The keys DaxWorker sends with its offer request. Empty until the app's ad setup sets them, and
 * while either the app key or the placement id is empty DaxWorker makes no request.
 */
public final class DaxConfig {
    public static String appKey = "";
    public static String placementId = "";
    public static String clientVersion = "";
    public static String clientName = "";
    public static String appName = "";

    private DaxConfig() {
    }
}
