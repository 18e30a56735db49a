package launcher.pie.launcher.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.content.ComponentName;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Process;
import android.os.UserHandle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import launcher.pie.launcher.IconCache;
import launcher.pie.launcher.ItemInfoWithIcon;
import launcher.pie.launcher.LauncherAppState;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Start;
import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconShapeHelperTest {

    @Test
    public void homeIconTakesTheChosenShape() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The icon shape setting, stored as the shape picker stores it.
        PreferenceStore.getInstance(app).putStringAndCommit(PreferenceStore.getPreferencesName(app), "internal_icon_shape", "teardrop");
        Start.installApp("com.example.mail", "Mail");
        // A full opaque square icon.
        Shadows.shadowOf(app.getPackageManager()).setUnbadgedApplicationIcon("com.example.mail", new ColorDrawable(Color.BLUE));
        Launcher launcher = (Launcher) Start.launch("", "");
        Bitmap icon = ((ItemInfoWithIcon) launcher.getHotseat().getLayout().getChildAt(0, 0).getTag()).iconBitmap;
        int size = icon.getWidth();
        // The teardrop rounds the top left corner away and keeps the bottom right one.
        assertEquals(0, Color.alpha(icon.getPixel(1, 1)));
        assertTrue(Color.alpha(icon.getPixel(size * 9 / 10, size * 9 / 10)) > 200);
        assertEquals(Color.BLUE, icon.getPixel(size / 2, size / 2) | 0xFF000000);
    }

    @Test
    public void shapeSwitchAndTranslucentIcons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName square = Start.installApp("com.example.square", "Square");
        ComponentName ring = Start.installApp("com.example.ring", "Ring");
        Shadows.shadowOf(app.getPackageManager()).setUnbadgedApplicationIcon("com.example.square", new ColorDrawable(Color.BLUE));
        GradientDrawable hollow = new GradientDrawable();
        hollow.setShape(GradientDrawable.OVAL);
        hollow.setStroke(12, Color.RED);
        Shadows.shadowOf(app.getPackageManager()).setUnbadgedApplicationIcon("com.example.ring", hollow);
        IconCache cache = LauncherAppState.getInstance(app).getIconCache();
        UserHandle user = Process.myUserHandle();

        // With the icon shape switched off, icons stay as drawn.
        PreferenceStore.getInstance(app).putBoolean(PreferenceStore.getPreferencesName(app), "use_icon_shape", false);
        Bitmap plain = cache.getIcon(app.getPackageManager().getActivityInfo(square, 0), user);
        assertEquals(Color.BLUE, plain.getPixel(1, 1));

        // A hollow icon (its centre see-through) gets a filled base in the shape (circle by default).
        PreferenceStore.getInstance(app).putBoolean(PreferenceStore.getPreferencesName(app), "use_icon_shape", true);
        Bitmap filled = cache.getIcon(app.getPackageManager().getActivityInfo(ring, 0), user);
        assertEquals(0, Color.alpha(filled.getPixel(1, 1)));
        assertEquals(255, Color.alpha(filled.getPixel(filled.getWidth() / 2, filled.getHeight() / 2)));
    }
}
