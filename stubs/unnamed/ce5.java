// Stand-in for AppCompat's menu-item hover listener (obfuscated name): the pointer left (e) or
// entered (k) an item of a menu.
package unnamed;

import android.view.MenuItem;

public interface ce5 {
    void e(r13 menu, MenuItem item);

    void k(r13 menu, b23 item);
}
