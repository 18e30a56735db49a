package launcher.pie.launcher.slidingmenu.custom;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.widget.TextView;

import launcher.pie.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class StorageManageViewTest {

    @Test
    public void storageCardShowsUsedAndTotalStorage() {
        // 64 GB in 4 KB blocks, a quarter of them free.
        long blocks = 64_000_000_000L / 4096;
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), (int) blocks, (int) (blocks / 4), (int) (blocks / 4));
        Context context = RuntimeEnvironment.getApplication();

        StorageManageView view = (StorageManageView) LayoutInflater.from(context).inflate(R.layout.sidebar_storage_manage, null);
        assertEquals("/64GB", ((TextView) view.findViewById(R.id.total)).getText().toString());
        assertEquals("48.0", ((TextView) view.findViewById(R.id.used)).getText().toString());
    }
}
