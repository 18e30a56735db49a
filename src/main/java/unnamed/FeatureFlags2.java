package unnamed;

import android.os.Build;

/** Feature switches (only the members the built files read). */
public final class FeatureFlags2 {
    /** Adaptive icons exist from Android 8.0 (API 26). */
    public static final boolean enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

    private FeatureFlags2() {
    }

    /** Whether the newer platform paths are on. */
    public static boolean isEnabled() {
        return enabled;
    }

    /** Asks the system to uninstall the package. */
    public static void uninstallApp(android.content.Context context, String pkg) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_DELETE,
                android.net.Uri.fromParts("package", pkg, null));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Whether the device has a connected network now. */
    public static boolean isNetworkAvailable(android.content.Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Opens the package's page in the app store (its web page when no store app is there). */
    public static void openStore(android.app.Activity activity, String pkg) {
        try {
            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("market://details?id=" + pkg)));
        } catch (android.content.ActivityNotFoundException e) {
            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }
}
