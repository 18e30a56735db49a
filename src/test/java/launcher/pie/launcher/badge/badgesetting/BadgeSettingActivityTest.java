package launcher.pie.launcher.badge.badgesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BadgeSettingActivityTest {

    @Test
    public void badgeSettingsFindGmailAndStorePositionSizeAndStyle() throws Exception {
        Start.installApp("com.google.android.gm", "Gmail");
        Start.launch("", "");
        BadgeSettingActivity activity = (BadgeSettingActivity) Start.launch(BadgeSettingActivity.class.getName(), "");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The launcher's app list holds Gmail, so its badge row is offered.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_gmail_setting).getVisibility());
        // Stored position 1 (top right) by default; a tap on bottom left moves the badge there.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.badge_tr).getVisibility());
        activity.findViewById(R.id.badge_position_bottom_left).performClick();
        assertEquals(2, prefs.getInt("pref_badge_position", -1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.badge_bl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.badge_tr).getVisibility());

        activity.findViewById(R.id.ll_badge_size).performClick();
        pick(2);
        assertEquals(2, prefs.getInt("pref_badge_size", -1));
        assertEquals("Large", ((TextView) activity.findViewById(R.id.tv_badge_size)).getText().toString());

        activity.findViewById(R.id.ll_badge_style).performClick();
        pick(1);
        assertEquals("badge_num", prefs.getString("pref_badge_only_dots", null));
        assertEquals(activity.getString(R.string.badge_num),
                ((TextView) activity.findViewById(R.id.tv_badge_style)).getText().toString());
    }

    /** Taps row {@code position} of the list in the dialog just shown. */
    private static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = findList(dialog.getWindow().getDecorView());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        shadowOf(list).performItemClick(position);
        ShadowLooper.idleMainLooper();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
