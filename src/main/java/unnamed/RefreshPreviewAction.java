package unnamed;

import com.galnerel.edit.studio.MainActivity;

/**
 * Work launched in a scope (kind 1): draws the selected app's icon again with the studio's
 * current config, through the activity's icon loader, which shows it in the preview.
 */
public final class RefreshPreviewAction implements TwoArgFunction {
    public final MainActivity activity;
    public final Continuation2 continuation;
    public final int kind;

    public RefreshPreviewAction(MainActivity activity, Continuation2 continuation, int kind) {
        this.activity = activity;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return activity.getPackLoader().invoke(scope, continuation);
    }
}
