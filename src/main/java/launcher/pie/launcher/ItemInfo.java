package launcher.pie.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.os.UserHandle;

/**
 * One item of the home screen: where it sits (container, screen, cell) and what it is.
 * Containers: -100 the workspace, -101 the hotseat. Item types: 0 app, 1 shortcut, 2 folder,
 * 4 and 5 widgets, 6 deep shortcut.
 */
public class ItemInfo {
    public static final int NO_ID = -1;
    public long id = NO_ID;
    public int itemType;
    public long container = NO_ID;
    public long screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public int rank = 0;
    public CharSequence title;
    public CharSequence contentDescription;
    public UserHandle user;

    public ItemInfo() {
        user = Process.myUserHandle();
    }

    public Intent getIntent() {
        return null;
    }

    public ComponentName getTargetComponent() {
        Intent intent = getIntent();
        return intent == null ? null : intent.getComponent();
    }
}
