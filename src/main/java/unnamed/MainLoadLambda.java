package unnamed;

import com.galnerel.edit.studio.MainActivity;

/**
 * The icon studio's start-up loads, by kind: 0 loads the apps' icons (keeping custom ones); the
 * other kinds refresh the preview, which runs once the icon pack is in (the refresh is throttled).
 */
public final class MainLoadLambda implements TwoArgFunction {
    public final MainActivity activity;
    public final Object completion;
    public final int kind;

    public MainLoadLambda(MainActivity activity, Object completion, int kind) {
        this.activity = activity;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind == 0) {
            activity.loadIcons(false);
        } else {
            activity.refreshIfChanged();
        }
        return kotlin.Unit.INSTANCE;
    }
}
