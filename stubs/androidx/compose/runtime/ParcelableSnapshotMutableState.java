// Stand-in for Jetpack Compose's ParcelableSnapshotMutableState (a state value); holds the value.
// A write that its policy finds equivalent to the current value is dropped.
package androidx.compose.runtime;

import unnamed.ComposeConstants;
import unnamed.MutableValue;

public class ParcelableSnapshotMutableState extends MutableValue {

    public ParcelableSnapshotMutableState() {
        this(null, null);
    }

    public ParcelableSnapshotMutableState(Object value, ComposeConstants policy) {
        super(value, policy);
    }
}
