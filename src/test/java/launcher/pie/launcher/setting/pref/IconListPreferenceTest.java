package launcher.pie.launcher.setting.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ListView;

import android.preference.PreferenceManager;

import launcher.pie.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IconListPreferenceTest {

    private static AttributeSet attrs(Activity activity, boolean persistent) {
        return Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.key, "ui_drawer_style")
                .addAttribute(android.R.attr.persistent, String.valueOf(persistent))
                .addAttribute(R.attr.iconListEntries, "@array/drawer_style_entries")
                .addAttribute(R.attr.iconListValues, "@array/drawer_style_values")
                .build();
    }

    @Test
    public void dialogTakesPickedValueAndKeepsItAcrossRestart() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        IconListPreference pref = new IconListPreference(activity, attrs(activity, true));
        pref.onClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = findList(dialog.getWindow().getDecorView());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        shadowOf(list).performItemClick(2);
        ShadowLooper.idleMainLooper();
        assertEquals("horizontal", pref.getValue());
        assertEquals("Horizontal", pref.getEntry());
        assertEquals("horizontal",
                PreferenceManager.getDefaultSharedPreferences(activity).getString("ui_drawer_style", null));

        // A restart reads the stored value back.
        IconListPreference restarted = new IconListPreference(activity, attrs(activity, true));
        restarted.onSetInitialValue(null, true);
        assertEquals("horizontal", restarted.getValue());

        // A preference that is not persistent carries its value in its SavedState.
        IconListPreference unsaved = new IconListPreference(activity, attrs(activity, false));
        unsaved.setValue("vertical_section");
        Parcelable state = unsaved.onSaveInstanceState();
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        IconListPreference fresh = new IconListPreference(activity, attrs(activity, false));
        assertNull(fresh.getValue());
        fresh.onRestoreInstanceState(IconListPreference.SavedState.CREATOR.createFromParcel(parcel));
        assertEquals("vertical_section", fresh.getValue());
    }

    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
