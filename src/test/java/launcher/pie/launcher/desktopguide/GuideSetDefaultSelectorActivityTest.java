package launcher.pie.launcher.desktopguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import launcher.pie.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class GuideSetDefaultSelectorActivityTest {

    @Test
    public void guideShowsItsPictureAndATapClosesIt() {
        GuideSetDefaultSelectorActivity guide =
                Robolectric.buildActivity(GuideSetDefaultSelectorActivity.class).setup().get();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.iv_background).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.ll_vivo).getVisibility());
        assertFalse(guide.isFinishing());

        guide.findViewById(R.id.fl_root).performClick();
        assertTrue(guide.isFinishing());
    }
}
