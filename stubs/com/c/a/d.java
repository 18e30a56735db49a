// Stand-in for com.c.a.d (an analytics SDK's activity tracker, under the name the app's build gave it; not
// served here): records and sends nothing.
package com.c.a;

import android.app.Activity;

public final class d {
    private d() {
    }

    /** Activity paused. */
    public static void a(Activity activity) {
    }

    /** Activity resumed. */
    public static void b(Activity activity) {
    }
}
