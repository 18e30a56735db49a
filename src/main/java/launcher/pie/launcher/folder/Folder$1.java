/*
 * An ActionMode callback whose hooks do nothing. Because onCreateActionMode returns false, any
 * action mode started with this callback is aborted before a menu is shown.
 */
package launcher.pie.launcher.folder;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

final class Folder$1 implements ActionMode.Callback {
    @Override public final boolean onActionItemClicked(ActionMode mode, MenuItem item) { return false; }
    @Override public final boolean onCreateActionMode(ActionMode mode, Menu menu) { return false; }
    @Override public final void onDestroyActionMode(ActionMode mode) { }
    @Override public final boolean onPrepareActionMode(ActionMode mode, Menu menu) { return false; }

    public Folder$1() { }
}
