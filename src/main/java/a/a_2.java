package a;

import android.content.Context;
import android.widget.Toast;

/** Toast helper under the short name ChoseAppsActivity calls. */
public final class a_2 {

    public static Toast J(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }
}
