package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** A context with a lifecycle (an activity): scopes made for it end when it is destroyed. */
public interface LifecycleHost extends LifecycleOwner {
}
