package unnamed;

import com.galnerel.edit.studio.MainActivity;

/**
 * Work launched in the studio's scope (kind 2): loads the config, the icon resolver and the
 * installed apps (the icon loader's first variant), then draws the preview of the selected app.
 */
public final class ConfigRefreshCoroutine implements TwoArgFunction {
    public final MainActivity activity;
    public final Continuation2 continuation;
    public final int kind;

    public ConfigRefreshCoroutine(MainActivity activity, Continuation2 continuation, int kind) {
        this.activity = activity;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        new IconPackLoader(activity, null, 0).invoke(scope, continuation);
        // The edit pages were built before the config was in: hand it to them (on the UI thread, after onCreate).
        activity.runOnUiThread(() -> {
            for (Object page : (java.util.List) activity.fragments.getValue()) {
                ((com.galnerel.edit.studio.fragment.BaseFragment) page).iconConfig = (com.galnerel.edit.studio.bean.IconConfig) activity._iconConfig.getValue();
            }
        });
        return activity.getPackLoader().invoke(scope, continuation);
    }
}
