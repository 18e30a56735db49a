// Stand-in for the protobuf-lite runtime (as the datastore library bundles it; not served): InstanceCreators.
package unnamed;

/** The InstanceCreator of each runtime flavour. */
public final class InstanceCreators {
    public static final InstanceCreator lite = new InstanceCreator(true);
    public static final InstanceCreator full = new InstanceCreator(false);

    private InstanceCreators() {
    }
}
