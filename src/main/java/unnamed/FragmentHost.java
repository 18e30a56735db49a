package unnamed;

/**
 * Passes both arguments to FragmentAnchor unchanged and adds no behavior.
 */
public final class FragmentHost extends FragmentAnchor {
    public FragmentHost(androidx.fragment.app.n fragmentManager, String containerId) {
        super(fragmentManager, containerId);
    }
}
