/*
 * Sends key-down events to the seek bar held by a SeekBarPreference through onKeyDown, except for
 * the keys it declines. It logs and declines when no seek bar view is present.
 */
package unnamed;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.preference.SeekBarPreference;

public final class SeekBarKeyListener implements View.OnKeyListener {
    public final SeekBarPreference preference;

    public SeekBarKeyListener(SeekBarPreference seekBarPreference) {
        this.preference = seekBarPreference;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false lets key-up and other actions go on to other handlers.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        SeekBarPreference seekBarPreference = this.preference;
        // Center and Enter are always declined, and left and right are declined while the
        // preference's h field is false. Any other key, such as up or down, reaches the bar.
        if ((!seekBarPreference.h && 
            (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || 
             keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) || 
             keyCode == KeyEvent.KEYCODE_DPAD_CENTER || 
             keyCode == KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        if (seekBarPreference.f == null) {
            Log.e("SeekBarPreference", "SeekBar view is null and hence cannot be adjusted.");
            return false;
        }
        return seekBarPreference.f.onKeyDown(keyCode, event);
    }
}
