/*
 * Each AdaptiveIconShape outline is filled into a bitmap with native graphics and single pixels
 * are sampled to see which parts were painted; PathParserCustomShapePath is checked the same way
 * for relative path commands.
 */
package launcher.pie.launcher.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdaptiveIconShapeTest {

    /** Fills the shape's outline, scaled from its 100 box to size, the way AdaptiveIconUtil masks icons. */
    private static Bitmap mask(AdaptiveIconShape shape, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Path path = new Path();
        Matrix matrix = new Matrix();
        // Shape paths live in a 100-unit box, so they scale by size / 100: size 100 is 1:1, size
        // 200 doubles every point.
        matrix.setScale(size / 100f, size / 100f);
        shape.getPath().transform(matrix, path);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    @Test
    public void shapeOutlinesFillTheirOwnCornersOnly() {
        Bitmap circle = mask(AdaptiveIconShape.CIRCLE, 100);
        assertEquals(Color.RED, circle.getPixel(50, 50));
        // The circle has radius 50 about (50, 50): (3, 3) lies about 66 from the centre and stays
        // empty, while (50, 2) lies 48 from it and is filled.
        assertEquals(0, circle.getPixel(3, 3));
        assertEquals(Color.RED, circle.getPixel(50, 2));

        Bitmap square = mask(AdaptiveIconShape.SQUARE, 100);
        assertEquals(Color.RED, square.getPixel(1, 1));
        assertEquals(Color.RED, square.getPixel(98, 98));

        // Relative path commands (lower case) are drawn from the current point.
        Bitmap relative = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        // From (50, 50), h40 goes to (90, 50), v40 to (90, 90) and h-40 to (50, 90), a square from
        // 50 to 90, so (70, 70) is inside and (30, 30) is not.
        new Canvas(relative).drawPath(new PathParserCustomShapePath("M50 50h40v40h-40z").getPath(), paint);
        assertEquals(Color.RED, relative.getPixel(70, 70));
        assertNotEquals(Color.RED, relative.getPixel(30, 30));
    }
}
