package launcher.pie.launcher.asynchttp;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/** Reports an analytics event with one value, under the "type" key (as RemoteConfigCompleteListener does). */
public final class MobclickAgentEvent {
    public static void onEvent(Context context, String eventId, String value) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("type", value);
        MobclickAgent.onEvent(context, eventId, attributes);
    }
}
