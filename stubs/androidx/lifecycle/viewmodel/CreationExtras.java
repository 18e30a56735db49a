// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (AndroidX Lifecycle ViewModel): extra values a
// factory may read when it creates a view model; Empty holds none.
package androidx.lifecycle.viewmodel;

public abstract class CreationExtras {
    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
