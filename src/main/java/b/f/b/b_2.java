package b.f.b;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Logs a named user event to the analytics SDK.
 */
public final class b_2 {
    public static void m(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }
}
