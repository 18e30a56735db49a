package launcher.pie.launcher.setting.pref;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import java.lang.reflect.Method;

import launcher.pie.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SeekBarDialogPreferenceTest {

    private static SeekBarDialogPreference create(Activity activity, boolean persistent) {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.key, "darker_overlay_opacity")
                .addAttribute(android.R.attr.persistent, String.valueOf(persistent))
                .addAttribute(android.R.attr.dialogLayout, "@layout/dialog_darker_overlay_opacity")
                .build();
        return new SeekBarDialogPreference(activity, attrs);
    }

    /** Taps the preference's row (as its settings screen does) and returns its dialog's content. */
    private static View open(SeekBarDialogPreference pref) throws Exception {
        Method tap = Preference.class.getDeclaredMethod("performClick", PreferenceFragmentCompat.class);
        tap.setAccessible(true);
        tap.invoke(pref, (Object) null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void sliderValueIsStoredAndKeptAcrossRestart() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SeekBarDialogPreference pref = create(activity, true);
        View dialog = open(pref);
        SeekBar seekBar = dialog.findViewById(R.id.darker_overlay_opacity_seekbar);
        TextView label = dialog.findViewById(R.id.darker_overlay_opacity_textview);
        seekBar.setProgress(40);
        assertEquals("40%", label.getText().toString());
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(40, PreferenceManager.getDefaultSharedPreferences(activity).getInt("darker_overlay_opacity", -1));

        // A restart reads the stored value back into the slider.
        SeekBarDialogPreference restarted = create(activity, true);
        restarted.onSetInitialValue(null, true);
        assertEquals(40, ((SeekBar) open(restarted).findViewById(R.id.darker_overlay_opacity_seekbar)).getProgress());

        // A preference that is not persistent carries its value in its SavedState.
        SeekBarDialogPreference unsaved = create(activity, false);
        unsaved.setValue(25);
        Parcelable state = unsaved.onSaveInstanceState();
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SeekBarDialogPreference fresh = create(activity, false);
        fresh.onRestoreInstanceState(SeekBarDialogPreference.SavedState.CREATOR.createFromParcel(parcel));
        View freshDialog = open(fresh);
        assertEquals(25, ((SeekBar) freshDialog.findViewById(R.id.darker_overlay_opacity_seekbar)).getProgress());
        assertEquals("25%", ((TextView) freshDialog.findViewById(R.id.darker_overlay_opacity_textview)).getText().toString());
    }
}
