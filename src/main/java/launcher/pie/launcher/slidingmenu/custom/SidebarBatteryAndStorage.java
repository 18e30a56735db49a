/*
 * Vertical card that inflates its layout once. On each updateData it refreshes two children: the
 * memory card through its sidebar-open hook, and the storage view through its own update.
 */
package launcher.pie.launcher.slidingmenu.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import launcher.pie.launcher.R;
import launcher.pie.launcher.slidingmenu.BaseContainer;

/**
 * The sidebar's battery, memory and storage card; each opening of the sidebar refreshes its
 * figures.
 */
public class SidebarBatteryAndStorage extends LinearLayout {
    private final BaseContainer memoryCard;
    private final StorageManageView storageView;

    public SidebarBatteryAndStorage(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.sidebar_battery_and_storage, this, true);
        memoryCard = findViewById(R.id.memory_storage_card);
        storageView = findViewById(R.id.storage_manage);
    }

    public void updateData() {
        // memoryCard is typed only as a BaseContainer, so its refresh goes through the open hook
        // that every card shares.
        memoryCard.onSlidMenuOpened();
        storageView.updateData();
    }
}
