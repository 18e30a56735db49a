package launcher.pie.launcher.notification;

import android.service.notification.NotificationListenerService;

/**
 * The launcher's notification listener service. The settings read whether the user has enabled
 * it (its class name in the secure setting "enabled_notification_listeners").
 */
public class NotificationListener extends NotificationListenerService {
}
