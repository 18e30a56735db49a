package launcher.pie.ad;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdRecommendViewTest {
    @Test
    public void inflatesAndBindsItsChildren() throws Exception {
        FacebookAdRecommendView view = (FacebookAdRecommendView) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.facebook_ad_recommend_view, null);
        String[][] bindings = {{"adContainer", "ad_container"}, {"coverImage", "native_ad_cover_image"},
                {"titleText", "native_ad_title"}, {"adChoicesText", "native_ad_choices_label"},
                {"ctaText", "native_ad_call_to_action"}};
        for (String[] binding : bindings) {
            Field field = FacebookAdRecommendView.class.getDeclaredField(binding[0]);
            field.setAccessible(true);
            int id = R.id.class.getField(binding[1]).getInt(null);
            assertSame(binding[0], view.findViewById(id), field.get(view));
        }
    }
}
