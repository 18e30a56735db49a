package unnamed;

import android.app.Activity;

import java.util.Optional;
import java.util.function.Consumer;

/** Kind 1: puts back the activity's screen orientation the wallpaper setter kept, and forgets it. */
public final class ActivityConsumer implements Consumer<Object> {
    public final int kind;
    public final SourceType setter;
    public final Activity activity;

    public ActivityConsumer(int kind, SourceType setter, Activity activity) {
        this.kind = kind;
        this.setter = setter;
        this.activity = activity;
    }

    @Override
    public void accept(Object orientation) {
        activity.setRequestedOrientation((Integer) orientation);
        setter.savedOrientation = Optional.empty();
    }
}
