/*
 * Stores the arguments of a composable content call so it can be replayed later as a two-argument
 * function that takes a Composer2 and a number. invoke reads kind to choose between
 * ContentBuilder.composeContent (kind 0) and ContentRenderer.render (any other kind). Both get the
 * stored state, action, layout, enabled flag, alignment and padding unchanged, together with the
 * Composer2 and a flag value derived from changedFlags.
 */
package unnamed;

public final class ComposableAdapter extends LambdaBase implements TwoArgFunction {
    public final int kind;
    public final ComposeState state;
    public final Function0 action;
    public final LayoutInfo layoutInfo;
    public final boolean enabled;
    public final Alignment alignment;
    public final PaddingValues paddingValues;
    /**
     * The caller's flag value; invoke sets its lowest bit and passes the result through
     * MiscUtils2.interleaveBits on each call.
     */
    public final int changedFlags;

    public ComposableAdapter(ComposeState composeContext, Function0 function0, LayoutInfo layoutInfo, boolean z, Alignment alignment, PaddingValues paddingValues, int i, int i2) {
        super(2);
        this.kind = i2;
        this.state = composeContext;
        this.action = function0;
        this.layoutInfo = layoutInfo;
        this.enabled = z;
        this.alignment = alignment;
        this.paddingValues = paddingValues;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.changedFlags;
        switch (this.kind) {
            case 0:
                Composer2 composer2 = (Composer2) obj;
                ((Number) obj2).intValue();
                // Setting bit 0 turns, for example, changedFlags 6 (binary 110) into 7 (111)
                // before interleaveBits runs; a value that is already odd is unchanged.
                int updatedFlags = MiscUtils2.interleaveBits(i | 1);
                ContentBuilder.composeContent(this.state, this.action, this.layoutInfo, this.enabled, this.alignment, this.paddingValues, composer2, updatedFlags);
                break;
            // Any kind other than 0 renders through ContentRenderer with the same stored
            // arguments.
            default:
                Composer2 composer22 = (Composer2) obj;
                ((Number) obj2).intValue();
                int updatedFlags2 = MiscUtils2.interleaveBits(i | 1);
                boolean z = this.enabled;
                Alignment alignment = this.alignment;
                PaddingValues paddingValues = this.paddingValues;
                Function0 function0 = this.action;
                ContentRenderer.render(this.state, function0, this.layoutInfo, z, alignment, paddingValues, composer22, updatedFlags2);
                break;
        }
        return unit;
    }
}
