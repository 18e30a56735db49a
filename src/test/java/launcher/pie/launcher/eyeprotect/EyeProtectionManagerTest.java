package launcher.pie.launcher.eyeprotect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.color.LauncherHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EyeProtectionManagerTest {

    /** The filter's window view, or null when it is not on the screen. */
    private static View filter() {
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.getClass().getEnclosingClass() == ColorViewManager.class) {
                return view;
            }
        }
        return null;
    }

    private static int pixel(View filter) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        filter.layout(0, 0, 4, 4);
        filter.draw(new Canvas(bitmap));
        return bitmap.getPixel(1, 1);
    }

    @Test
    public void launcherStartDrawsTheStoredFilterAndTheScreenTurnsItOffAndOnWithItsStrength() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_eye_protection", true).putInt("pref_eye_protection_color", 255).commit();
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(Launcher.class).setup();

        assertEquals(Color.rgb(255, 170, 0), pixel(filter()));

        // The eye protection screen shows the switch on; off takes the filter away and stores it.
        EyeProtectionActivity screen = Robolectric.buildActivity(EyeProtectionActivity.class).setup().get();
        CompoundButton master = screen.findViewById(R.id.eye_protection_switch);
        assertTrue(master.isChecked());
        master.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(filter());
        assertFalse(LauncherHelper.getEyeProtection(screen));
        master.performClick();
        ((SeekBar) screen.findViewById(R.id.temperature_seekBar)).setProgress(0);
        assertTrue(LauncherHelper.getEyeProtection(screen));
        assertEquals(Color.TRANSPARENT, pixel(filter()));

    }
}
