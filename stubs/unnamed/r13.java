// Stand-in for AppCompat's MenuBuilder (obfuscated name; AppCompat is not served as a jar): a
// menu; concrete menus implement the platform Menu.
package unnamed;

import android.view.Menu;

public abstract class r13 implements Menu {
}
