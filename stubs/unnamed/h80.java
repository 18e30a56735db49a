// Stand-in for AppCompat's CascadingMenuPopup (obfuscated name): the handler that runs its
// delayed hover actions (f) and the menus open in the cascade, outermost first (h).
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class h80 {
    public final Handler f = new Handler(Looper.getMainLooper());
    public final ArrayList h = new ArrayList();
}
