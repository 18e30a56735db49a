/*
 * Declares an empty activity that inherits all behaviour from the platform Activity.
 */
package launcher.pie.launcher.setting;

import android.app.Activity;

public class HomeReset extends Activity {}
