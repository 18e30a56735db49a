package com.galdevel;

/**
 * The keys DaxWorker sends with its offer request: the app key and the placement id. While
 * either is empty DaxWorker makes no request.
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
