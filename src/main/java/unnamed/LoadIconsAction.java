package unnamed;

import com.galnerel.edit.studio.MainActivity;

import java.util.ArrayList;

/**
 * Work launched when the custom-icon bar closes: with reset, the per-app sub configs are dropped
 * (every app is drawn with the main config again); either way the preview is drawn again.
 */
public final class LoadIconsAction implements TwoArgFunction {
    public final MainActivity activity;
    public final boolean reset;
    public final Continuation2 continuation;

    public LoadIconsAction(MainActivity activity, boolean reset, Continuation2 continuation) {
        this.activity = activity;
        this.reset = reset;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (reset) {
            activity._icons.updateState(null, new ArrayList<>());
        }
        return activity.getPackLoader().invoke(scope, continuation);
    }
}
