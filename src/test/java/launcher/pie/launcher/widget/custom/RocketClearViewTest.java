package launcher.pie.launcher.widget.custom;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RocketClearViewTest {

    @Test
    public void fillsTheCircleUpToTheProgressItShows() {
        RocketClearView view = new RocketClearView(RuntimeEnvironment.getApplication(), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(200, view.getMeasuredWidth());
        view.layout(0, 0, 200, 200);
        view.setProgress(0.3f);

        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        assertEquals(Color.parseColor("#64daf6"), bitmap.getPixel(100, 180));  // the water, low in the circle
        assertEquals(0, Color.alpha(bitmap.getPixel(100, 30)));                 // above it, empty
        assertEquals(0, Color.alpha(bitmap.getPixel(2, 190)));                  // outside the circle
    }
}
