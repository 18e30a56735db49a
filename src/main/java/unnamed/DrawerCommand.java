package unnamed;

import android.view.View;

/** Opens a drawer at the given drawer view; false when it cannot be opened. */
public interface DrawerCommand {
    boolean openDrawer(View view);
}
