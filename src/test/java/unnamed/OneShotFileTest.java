package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import org.junit.Test;

public class OneShotFileTest {
    @Test
    public void handsOutItsFileOnceThenNoMore() {
        File file = new File("wallpaper.png");
        FileProvider provider = new OneShotFile(file);
        assertSame(file, provider.nextFile());
        assertNull(provider.nextFile());
    }
}
