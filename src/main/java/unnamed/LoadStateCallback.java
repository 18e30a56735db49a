package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

/**
 * Waits for the emoji font: once it loads, the observed state turns true and the owner
 * (PolymorphicWrapper's observeState) keeps a constant true state; a failure keeps a constant
 * false one.
 */
public class LoadStateCallback {
    public final ParcelableSnapshotMutableState state;
    public final PolymorphicWrapper owner;

    public LoadStateCallback(ParcelableSnapshotMutableState state, PolymorphicWrapper owner) {
        this.state = state;
        this.owner = owner;
    }

    public void onInitialized() {
        state.setValue(Boolean.TRUE);
        owner.target = new ConstantState(true);
    }

    public void onFailed(Throwable error) {
        owner.target = new ConstantState(false);
    }
}
