package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** Something with a lifecycle (AndroidX's LifecycleOwner). */
public interface LifecycleProvider extends LifecycleOwner {
}
