package launcher.pie.launcher.windbellview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WindBellViewTest {

    @Test
    public void tappedBellSwaysOutAndSettlesBack() {
        Context context = RuntimeEnvironment.getApplication();
        WindBellView bell = new WindBellView(context, null);
        StringView string = new StringView(context, null);
        FrameLayout bellLayout = new FrameLayout(context);
        bell.addView(string, new FrameLayout.LayoutParams(20, 200));
        bell.addView(bellLayout, new FrameLayout.LayoutParams(100, 100));
        WindBellScrollView scrollView = new WindBellScrollView(context, null);
        scrollView.addView(bell, new RelativeLayout.LayoutParams(400, 400));
        scrollView.addView(new View(context), new RelativeLayout.LayoutParams(400, 300)); // the drop view
        int spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        scrollView.measure(spec, spec);
        scrollView.layout(0, 0, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);

        ShadowChoreographer.setPaused(true); // frames follow the clock that the test moves
        // A tap on the bell rings it.
        long now = SystemClock.uptimeMillis();
        scrollView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        scrollView.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 52, 55, 0));
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); // its first frame: the swing starts
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        bell.draw(new Canvas(bitmap));
        assertEquals(10f, string.getRotation(), 0.01f);
        assertEquals(10f, bellLayout.getRotation(), 0.01f);

        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        bell.draw(new Canvas(bitmap));
        assertEquals(0f, string.getRotation(), 0.01f);
        assertEquals(0f, bellLayout.getRotation(), 0.01f);
    }
}
