/*
 * Wraps a content block as a two-argument function called with a composer and a boxed integer of
 * changed flags. A call either skips to the end of the group or passes every captured value, plus
 * the composer, to AndroidVersionCheck.invokeBlock.
 */
package unnamed;

public final class ComposeBlockLambda extends LambdaBase implements TwoArgFunction {
    public final int key;
    public final ComposeState start;
    public final ComposeState end;
    public final TwoArgFunction before;
    public final TwoArgFunction after;
    public final Modifier2 state;
    public final TwoArgFunction content;

    public ComposeBlockLambda(int key, ComposeState start, ComposeState end, TwoArgFunction before, TwoArgFunction after, Modifier2 state, TwoArgFunction content) {
        super(2);
        this.key = key;
        this.start = start;
        this.end = end;
        this.before = before;
        this.after = after;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer2 composer = (Composer2) composerObj;
        // The flags arrive boxed, so anything other than a Number fails here with a
        // ClassCastException.
        int changedValue = ((Number) changedObj).intValue();

        // Nothing changed: skip the group when the composer allows it
        if ((changedValue & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        TwoArgFunction contentBlock = this.content;
        // The result of invokeBlock is discarded, and both paths return Unit.
        AndroidVersionCheck.invokeBlock(this.key, this.start, this.end, this.before, this.after, this.state, contentBlock, composer, 0);

        return Unit.INSTANCE;
    }
}
