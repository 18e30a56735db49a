package launcher.pie.launcher.notification;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.HashMap;
import java.util.HashSet;

import launcher.pie.launcher.BubbleTextView;
import launcher.pie.launcher.ItemInfo;
import launcher.pie.launcher.util.PackageUserKey;

/**
 * The launcher's notification listener service. The settings read whether the user has enabled
 * it (its class name in the secure setting "enabled_notification_listeners"). It counts the
 * notifications each app shows; the icons show the counts as badges.
 */
public class NotificationListener extends NotificationListenerService {
    /** The keys of the notifications shown, by the app (package and user) that posted them. */
    private static final HashMap<PackageUserKey, HashSet<String>> sNotifications = new HashMap<>();

    /** The number of notifications the item's app shows. */
    public static int getCount(ItemInfo info) {
        PackageUserKey key = new PackageUserKey(null, null);
        HashSet<String> keys = key.updateFromItemInfo(info) ? sNotifications.get(key) : null;
        return keys == null ? 0 : keys.size();
    }

    @Override
    public void onListenerConnected() {
        sNotifications.clear();
        StatusBarNotification[] active = getActiveNotifications();
        if (active != null) {
            for (StatusBarNotification sbn : active) {
                keysOf(sbn).add(sbn.getKey());
            }
        }
        BubbleTextView.updateBadges();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        keysOf(sbn).add(sbn.getKey());
        BubbleTextView.updateBadges();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        keysOf(sbn).remove(sbn.getKey());
        BubbleTextView.updateBadges();
    }

    private static HashSet<String> keysOf(StatusBarNotification sbn) {
        return sNotifications.computeIfAbsent(new PackageUserKey(sbn.getPackageName(), sbn.getUser()), k -> new HashSet<>());
    }
}
