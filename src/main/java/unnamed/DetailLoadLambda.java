package unnamed;

import com.example.application.usetime.AppsDetailActivity;

/**
 * The usage detail screen's two loads (0: the selected day page, 1: the usage list), which collect
 * its view model's flows into UsageDetailCollector. The screen has no view model, so running a load
 * fails clearly instead of showing nothing.
 */
public final class DetailLoadLambda implements Function2 {
    public final AppsDetailActivity activity;
    public final Object completion;
    public final int kind;

    public DetailLoadLambda(AppsDetailActivity activity, Object completion, int kind) {
        this.activity = activity;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new IllegalStateException("The usage detail screen has no view model (load " + kind + ")");
    }
}
