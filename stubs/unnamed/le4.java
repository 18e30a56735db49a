// Stand-in for an internal piece of Jetpack Compose / AndroidX (obfuscated); holds what its callers read.
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class le4 {
    public h30 a;
    public ParcelableSnapshotMutableState c;
}
