package com.welrovan.theme.store.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Makes the toasts the launcher shows, from a string resource or a text.
 */
public final class c_2 {
    public static Toast j(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static Toast k(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
