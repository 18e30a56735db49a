package launcher.pie.launcher;

import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startCommandStartsActivityByNameAndWritesPng() throws Exception {
        File png = Start.start("launcher.pie.launcher.setting.HomeReset", "");
        assertTrue(png.length() > 0);
    }
}
