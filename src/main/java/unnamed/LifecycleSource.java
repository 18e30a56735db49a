package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** Something with a lifecycle that observers can follow (AndroidX's LifecycleOwner). */
public interface LifecycleSource extends LifecycleOwner {
}
