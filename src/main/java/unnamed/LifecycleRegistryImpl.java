package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** A lifecycle registry that also shows its current state as a public field. */
public class LifecycleRegistryImpl extends LifecycleRegistry {
    public LifecycleState state = LifecycleState.INITIALIZED;

    public LifecycleRegistryImpl(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void setCurrentState(State next) {
        super.setCurrentState(next);
        state = LifecycleState.valueOf(getCurrentState().name());
    }
}
