/*
 * Adds nothing to ForwardingBase; it only passes the delegate source to the superclass
 * constructor.
 */
package unnamed;

public final class WrappedLayoutHelper extends ForwardingBase {
    public WrappedLayoutHelper(DelegateSource delegate) {
        super(delegate);
    }
}
