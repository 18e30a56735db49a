/*
 * Watches secure system settings and reports a boolean to onSettingChanged. register listens on a
 * fixed key and on each extra key. A change to any of them re-reads only the fixed key. It also
 * delivers the current value at once.
 */
package launcher.pie.launcher.util;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

public interface SettingsObserver {

    void onSettingChanged(boolean enabled);

    abstract class Secure extends ContentObserver implements SettingsObserver {
        private final ContentResolver mResolver;
        private String mKeySetting;

        public Secure(ContentResolver resolver) {
            super(new Handler());
            mResolver = resolver;
        }

        @Override
        public final void onChange(boolean selfChange) {
            super.onChange(selfChange);

            // A missing setting defaults to 1, so it counts as enabled.
            boolean enabled = Settings.Secure.getInt(mResolver, mKeySetting, 1) == 1;
            onSettingChanged(enabled);
        }

        public final void register(String... keys) {
            mKeySetting = "notification_badging";
            Uri uri = Settings.Secure.getUriFor(mKeySetting);
            mResolver.registerContentObserver(uri, false, this);

            for (String key : keys) {
                mResolver.registerContentObserver(Settings.Secure.getUriFor(key), false, this);
            }

            // Delivers the current value right after registering, so callers need not wait for a
            // change.
            onChange(true);
        }

        public final void unregister() {
            mResolver.unregisterContentObserver(this);
        }
    }
}
