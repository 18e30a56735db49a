// Stand-in for AppCompat's ActionMenuPresenter (obfuscated name; AppCompat is not served as a jar):
// presents a menu in an action bar; c is its menu, e the callback told of closes and submenus, y the
// id of the item whose submenu is open.
package androidx.appcompat.widget;

import unnamed.MenuCallback;
import unnamed.MenuModel;

public class b {
    public MenuModel c;
    public MenuCallback e;
    public int y;
}
