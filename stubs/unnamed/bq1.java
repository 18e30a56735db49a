// Stand-in for Material's window-insets listener with the view's initial padding (obfuscated
// name).
package unnamed;

import android.view.View;

public interface bq1 {
    WindowInsetsBox p(View view, WindowInsetsBox insets, de5 initialPadding);
}
