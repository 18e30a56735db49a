// Stand-in for protobuf-lite schema plumbing (protobuf internals as the datastore library bundles them, not served): ProtoFactory.
package unnamed;

/**
 * Message-description source chosen by kind; GENERATED is the one for generated messages.
 */
public final class ProtoFactory implements MessageInfoFactory {
    public static final ProtoFactory GENERATED = new ProtoFactory(0);

    public final int kind;

    public ProtoFactory(int kind) {
        this.kind = kind;
    }
}
