// Stand-in for androidx.lifecycle.ViewModel (AndroidX Lifecycle ViewModel, an AAR here): state kept for a
// screen in its owner's ViewModelStore; onCleared runs when the store is cleared.
package androidx.lifecycle;

public abstract class ViewModel {
    private boolean mCleared;

    protected void onCleared() {
    }

    final void clear() {
        if (!mCleared) {
            mCleared = true;
            onCleared();
        }
    }
}
