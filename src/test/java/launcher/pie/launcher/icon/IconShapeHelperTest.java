/*
 * The test installs an app whose icon is a red ring with a see-through centre, launches the
 * launcher, and checks that the hotseat icon it built has an opaque centre inside transparent
 * corners.
 */
package launcher.pie.launcher.icon;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import launcher.pie.launcher.ItemInfoWithIcon;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Start;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconShapeHelperTest {

    @Test
    public void hollowHomeIconGetsAFilledBaseInTheIconShape() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.installApp("com.example.ring", "Ring");
        GradientDrawable hollow = new GradientDrawable();
        hollow.setShape(GradientDrawable.OVAL);
        // A 12 px stroke with no fill colour leaves the oval's centre transparent, which is what
        // the launcher must fill.
        hollow.setStroke(12, Color.RED);
        Shadows.shadowOf(app.getPackageManager()).setUnbadgedApplicationIcon("com.example.ring", hollow);
        Launcher launcher = (Launcher) Start.launch("", "");

        // Its see-through centre is filled, inside the shape (a circle by default).
        Bitmap icon = ((ItemInfoWithIcon) launcher.getHotseat().getLayout().getChildAt(0, 0).getTag()).iconBitmap;
        // The corner pixel stays fully transparent because it lies outside the circle shape, while
        // the centre pixel gains full alpha from the filled base.
        assertEquals(0, Color.alpha(icon.getPixel(1, 1)));
        assertEquals(255, Color.alpha(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2)));
    }
}
