/*
 * Builds a device snapshot: create reads total memory through ActivityManager, touches ad flags
 * and the app initializer's performance mode, then reads Build fields with null turned into empty
 * strings. The constructor keeps only model, brand, SDK level, release string and RAM in whole
 * gigabytes, dropping the other arguments. describe and toString format these as brand, model,
 * Android release, API level and RAM.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class DeviceMetadata {
    public final long totalRamGb;
    public final int sdkVersion;
    public final String androidVersion;
    public final String model;
    public final String brand;

    public DeviceMetadata(String model, String brand, String manufacturer, int sdkVersion, String androidVersion,
                            String buildFingerprint, long totalRamGb, String hardwarePlatform, String hardwareSerial) {
        this.model = model;
        this.brand = brand;
        this.sdkVersion = sdkVersion;
        this.androidVersion = androidVersion;
        this.totalRamGb = totalRamGb;
    }

    public static final DeviceMetadata create(Context context) {
        context.getClass();
        AdFlags.init(context);
        // Kept when no ActivityManager is returned or the memory query throws.
        long totalRam = 1000000000L;
        try {
            Object systemService = context.getSystemService("activity");
            // A service of another type is treated like a missing one, leaving the fallback.
            ActivityManager manager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
            if (manager != null) {
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                manager.getMemoryInfo(info);
                totalRam = info.totalMem;
            }
        } catch (Exception e) {
            // A failed memory query is logged and creation carries on with the fallback.
            AppLogger.instance.log("DeviceMetadata");
            Logger3.logError();
        }
        // Bytes divided by 1,073,741,824: 4,294,967,296 bytes becomes 4, and the fallback becomes
        // 0.
        long totalRamGb = totalRam / 1073741824L;
        boolean flag = AdFlags.enabled;
        try {
            // Creates the shared initializer with this context and argument 1 only if none exists
            // yet.
            if (AppInitializer.instance == null) {
                AppInitializer.instance = new AppInitializer(context, 1);
            }
            AppInitializer appInitializer = AppInitializer.instance;
            // The mode is read and its name discarded; any exception here is logged as a warning
            // and does not stop creation.
            PerformanceMode mode = appInitializer.getPerformanceMode();
            mode.name();
        } catch (Exception e) {
            AppLogger.instance.log("DeviceMetadata");
            Logger3.logWarning();
        }

        // Nulls become empty strings so describe never prints null for brand, model or release.
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String brand = Build.BRAND == null ? "" : Build.BRAND;
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        int sdkInt = Build.VERSION.SDK_INT;
        String androidVersion = Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
        String fingerprint = Build.VERSION.CODENAME == null ? "" : Build.VERSION.CODENAME;
        String platformId = Build.HARDWARE == null ? "" : Build.HARDWARE;
        String serial = Build.BOARD == null ? "" : Build.BOARD;
        System.currentTimeMillis();
        return new DeviceMetadata(model, brand, manufacturer, sdkInt, androidVersion, fingerprint, totalRamGb, platformId, serial);
    }

    public final String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.brand).append(" ").append(this.model).append(" (Android ").append(this.androidVersion).append(", API ").append(this.sdkVersion).append(", ");
        // appendRam adds the gigabyte figure and the closing text and returns the finished string.
        return DrawImage.appendRam(this.totalRamGb, "GB RAM)", sb);
    }

    @Override
    public final String toString() {
        return describe();
    }
}
