// Stand-in for the protobuf-lite runtime (as the datastore library bundles it; not served): InstanceCreator.
package unnamed;

/** Makes new message instances from a message's default instance, for the lite or the full runtime. */
public final class InstanceCreator {
    public final boolean lite;

    public InstanceCreator(boolean lite) {
        this.lite = lite;
    }
}
