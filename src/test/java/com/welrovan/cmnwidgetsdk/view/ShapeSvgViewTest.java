package com.welrovan.cmnwidgetsdk.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeSvgViewTest {
    @Test
    public void drawsItsSvgShapeInTheChosenColour() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shape.svg");
        Files.write(file.toPath(), ("<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 10 10\">"
                + "<rect x=\"0\" y=\"0\" width=\"5\" height=\"10\" fill=\"#ff0000\"/></svg>").getBytes(StandardCharsets.UTF_8));
        ShapeSvgView view = new ShapeSvgView(RuntimeEnvironment.getApplication(), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        view.loadSvgFromFile(file);

        Bitmap drawn = draw(view);
        assertEquals(Color.RED, drawn.getPixel(20, 50));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(80, 50));

        view.setSvgColor(Color.BLUE);
        drawn = draw(view);
        assertEquals(Color.BLUE, drawn.getPixel(20, 50));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(80, 50));
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
