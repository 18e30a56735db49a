package unnamed;

import android.os.Bundle;

import java.util.function.Consumer;

/** Kind 1: has each picker section write its state into the bundle. */
public final class SaveStateConsumer implements Consumer<Object> {
    public final int kind;
    public final Bundle bundle;

    public SaveStateConsumer(int kind, Bundle bundle) {
        this.kind = kind;
        this.bundle = bundle;
    }

    @Override
    public void accept(Object section) {
        ((SectionController) section).onSaveInstanceState(bundle);
    }
}
