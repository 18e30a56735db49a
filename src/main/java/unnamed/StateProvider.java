package unnamed;

import android.os.Bundle;

/** Gives the state a saved-state registry stores under the provider's key. */
public interface StateProvider {
    Bundle saveState();
}
