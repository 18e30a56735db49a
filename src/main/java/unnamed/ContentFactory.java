/*
 * Builds new ContentNode instances that all share one scope and dispatcher, each with its own
 * fresh ContentHolder and a false flag.
 */
package unnamed;

public final class ContentFactory {
    public final GroupNode scope;
    public final Dispatcher dispatcher;

    public ContentFactory(GroupNode scope, Dispatcher dispatcher) {
        this.scope = scope;
        this.dispatcher = dispatcher;
    }

    public final ContentNode create() {
        ContentHolder metadata = new ContentHolder();
        return new ContentNode(this.dispatcher, false, this.scope, metadata);
    }
}
