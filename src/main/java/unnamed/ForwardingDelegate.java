/*
 * Answers every ForwardedMembers query by forwarding it to the target inherited from
 * ForwardingBase.
 */
package unnamed;

public final class ForwardingDelegate extends ForwardingBase implements ForwardedMembers {
    @Override
    public final boolean isPrimary() {
        // Each getter casts the target to ForwardedTarget, so a target of any other type throws
        // ClassCastException at the first call.
        return ((ForwardedTarget) this.target).isPrimary();
    }

    @Override
    public final boolean isShared() {
        return ((ForwardedTarget) this.target).isShared();
    }

    @Override
    public final TypeInfo getType() {
        return ((ForwardedTarget) this.target).getType();
    }

    @Override
    public final boolean isLocked() {
        return ((ForwardedTarget) this.target).isLocked();
    }

    @Override
    public final NameInfo getName() {
        return ((ForwardedTarget) this.target).getName();
    }

    @Override
    public final OwnerInfo getOwner() {
        return ((ForwardedTarget) this.target).getOwner();
    }

    public ForwardingDelegate(DelegateSource delegate) {
        super(delegate);
    }
}
