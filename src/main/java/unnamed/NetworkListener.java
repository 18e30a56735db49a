package unnamed;

import com.android.wallpaper.picker.CustomizationPickerActivity;

/**
 * A picker screen that wants to know when the connection comes or goes (WidgetBroadcastReceiver
 * type 5 sets its networkAvailable).
 */
public final class NetworkListener {
    public final CustomizationPickerActivity activity;

    public NetworkListener(CustomizationPickerActivity activity) {
        this.activity = activity;
    }
}
