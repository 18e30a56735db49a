/*
 * Handles the reply to an icon pack request. On success it saves the JSON as color_iconpack.json,
 * then passes it to loadFromZip when zip mode is on and the parsed bean has a non-empty zip URL,
 * and otherwise parses it directly. A failure, or an error while saving or parsing, is reported
 * through onLoadFailed with the same callback.
 */
package unnamed;

import android.util.Log;

import com.android.wallpaper.util.IconAdapterBeanV2;
import com.lib.request.PrefUtils;
import com.lib.request.Request;

public final class IconPackCallback implements Request.Companion.NewCallback {
    public final PolymorphicWrapper callback;
    public final IconPackManager manager;

    @Override
    public final void onSuccess(String str) {
        PolymorphicWrapper callback = this.callback;
        IconPackManager manager = this.manager;
        Logger3 logger = AppLogger.logger;
        logger.tag("IconPackManager");
        Logger3.debug();
        try {
            // Saved before any parsing, so the raw text is stored even if parsing fails later.
            PrefUtils.Companion.save(manager.context, "color_iconpack.json", str);
            boolean hasZip = false;
            if (manager.zipEnabled) {
                // If parsing the V2 bean fails, the error is swallowed and the JSON falls through
                // to parseIconPack.
                try {
                    IconAdapterBeanV2 iconBeanV2 = (IconAdapterBeanV2) manager.parser.fromJson(str, IconAdapterBeanV2.class);
                    if (iconBeanV2 != null && iconBeanV2.getZipUrl() != null && !iconBeanV2.getZipUrl().isEmpty()) {
                        hasZip = true;
                    }
                    if (hasZip) {
                        logger.tag("IconPackManager");
                        Logger3.info();
                        IconPackManager.loadFromZip(manager, manager.context, str, callback);
                        // Returns so the zip path does not also run parseIconPack.
                        return;
                    }
                } catch (Exception e) {
                }
            }
            manager.parseIconPack(str, callback);
        } catch (Exception e) {
            Log.e("IconPackManager", "Error parsing JSON", e);
            manager.onLoadFailed(callback);
        }
    }

    @Override
    public final void onFailure() {
        PolymorphicWrapper callback = this.callback;
        IconPackManager manager = this.manager;
        Logger3 logger = AppLogger.logger;
        logger.tag("IconPackManager");
        Logger3.debug();
        manager.onLoadFailed(callback);
    }

    public IconPackCallback(IconPackManager iconPackManager, PolymorphicWrapper requestCallback) {
        this.callback = requestCallback;
        this.manager = iconPackManager;
    }
}
