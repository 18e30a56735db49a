/*
 * Captures the arguments of one SectionLayout call so it can be replayed as a two-argument
 * function: invoke forwards every stored field plus the given composer, with a fixed mask from
 * ComposeUtils.interleaveBits(385).
 */
package unnamed;

public final class DispatchInvoker implements du1 {
    public final int flags;
    public final boolean enabled;
    public final yt1 arg1;
    public final yt1 arg2;
    public final yt1 arg3;
    public final yt1 arg4;

    public DispatchInvoker(int flags, boolean enabled, yt1 arg1, yt1 arg2, yt1 arg3, yt1 arg4, int changedFlags) {
        this.flags = flags;
        this.enabled = enabled;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        DefaultRegistry.SectionLayout(this.flags, this.enabled, this.arg1, this.arg2, this.arg3, this.arg4, (Composer2) composer, ComposeUtils.interleaveBits(385));
        return t55.a;
    }
}
