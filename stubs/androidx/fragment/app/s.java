// Stand-in for an obfuscated AndroidX fragment host piece (androidx.fragment.app.s, as its callers name it):
// d is the fragment manager it hosts, whose S() pops the back stack at once.
package androidx.fragment.app;

public class s {
    public final Manager d;

    public s(FragmentManager fragmentManager) {
        this.d = new Manager(fragmentManager);
    }

    /** The hosted fragment manager. */
    public static final class Manager {
        private final FragmentManager fragmentManager;

        public Manager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        /** Pops the top back stack entry now; false when the stack was empty. */
        public boolean S() {
            return fragmentManager.popBackStackImmediate();
        }
    }
}
