package launcher.pie.launcher.guidepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
public class RippleAnimViewTest {

    @Test
    public void drawsTheRippleAroundTheCentreAtItsAnimatedRadius() {
        RippleAnimView view = new RippleAnimView(RuntimeEnvironment.getApplication(), null);
        int spec = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 600, 600);
        view.destroy();

        // The values its animators write half way through a loop.
        RippleAnimView.setCircleRadius(view, 200);
        RippleAnimView.setCircleAlpha(view, 21);
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        int inside = bitmap.getPixel(300, 300);   // both circles
        int ring = bitmap.getPixel(300, 150);     // outer circle only (radius 200, inner 100)
        assertTrue(Color.alpha(ring) > 0);
        assertTrue(Color.alpha(inside) > Color.alpha(ring));
        assertEquals(0, Color.alpha(bitmap.getPixel(300, 50)));
    }
}
