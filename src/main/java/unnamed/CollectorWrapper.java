/*
 * Holds a CollectorState so that it can be passed wherever a FlowCollector2 is expected.
 */
package unnamed;

public final class CollectorWrapper implements FlowCollector2 {
    public final CollectorState state;

    public CollectorWrapper(CollectorState state) {
        this.state = state;
    }
}
