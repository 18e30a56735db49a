/*
 * A two-argument lambda whose kind selects one of seven render or provide calls. Each case casts
 * the first argument to Composer2 and reads the second as a Number without using its value. It
 * then forwards receiver, target and flags and returns t55.a. Cases 1, 2, 5 and the default pass
 * interleaveBits(flags | 1). Case 0 ORs 1 into the interleaved flags instead. Cases 3 and 4 pass
 * flags unchanged as the first argument and interleave only the constant 1.
 */
package unnamed;

import java.util.Arrays;

public final class ComposeLambda extends LambdaBase implements du1 {
    public final int kind;
    public final Object receiver;
    public final Object target;
    public final int flags;

    /**
     * The state becomes the receiver and the caller chooses the kind. The fourth parameter is not
     * stored.
     */
    public ComposeLambda(StateHolder state, int flags, Object target, int unusedFlags, int kind) {
        super(2);
        this.kind = kind;
        this.receiver = state;
        this.flags = flags;
        this.target = target;
    }

    /**
     * Always kind 2, so invoke sends the content as target and the state as receiver to
     * ContentRenderer.render.
     */
    public ComposeLambda(ComposeContent content, ComposeState state, int flags) {
        super(2);
        this.kind = 2;
        this.target = content;
        this.receiver = state;
        this.flags = flags;
    }

    /**
     * The receiver must be of the type that the chosen case casts to, or invoke throws
     * ClassCastException.
     */
    public ComposeLambda(Object receiver, int flags, int kind, Object target) {
        super(2);
        this.kind = kind;
        this.receiver = receiver;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        t55 unit = t55.a;
        int flags = this.flags;
        Object target = this.target;
        Object receiver = this.receiver;
        switch (kind) {
            // Here the low bit is set after interleaving rather than before, unlike cases 1, 2 and
            // 5.
            case 0: {
                Composer2 composer = (Composer2) composerArg;
                ((Number) changedArg).intValue();
                ((ComposeState) receiver).compose(target, composer, MiscUtils2.interleaveBits(flags) | 1);
                return unit;
            }
            case 1: {
                Composer2 composer = (Composer2) composerArg;
                ((Number) changedArg).intValue();
                NamedSpan[] spans = (NamedSpan[]) receiver;
                // Arrays.copyOf hands the callee a fresh array holding the same spans, so the
                // receiver's array is not the one passed on.
                AppUtils.provideValues(Arrays.copyOf(spans, spans.length), (du1) target, composer, MiscUtils2.interleaveBits(flags | 1));
                return unit;
            }
            case 2: {
                Composer2 composer = (Composer2) composerArg;
                ((Number) changedArg).intValue();
                ContentRenderer.render((ComposeContent) target, (ComposeState) receiver, composer, MiscUtils2.interleaveBits(flags | 1));
                return unit;
            }
            // Cases 3 and 4 pass the raw flags first and interleaveBits(1) as a separate argument.
            case 3: {
                Composer2 composer = (Composer2) composerArg;
                ((Number) changedArg).intValue();
                ((RowScopeHolder) receiver).render(flags, MiscUtils2.interleaveBits(1), composer, target);
                return unit;
            }
            case 4: {
                Composer2 composer = (Composer2) composerArg;
                ((Number) changedArg).intValue();
                ((ColumnScopeHolder) receiver).render(flags, MiscUtils2.interleaveBits(1), composer, target);
                return unit;
            }
            case 5: {
                Composer2 composer = (Composer2) composerArg;
                ((Number) changedArg).intValue();
                AlertDialogHost.provide((kx4) receiver, (du1) target, composer, MiscUtils2.interleaveBits(flags | 1));
                return unit;
            }
            // Handles kind 6 and any other kind value, casting the receiver to WeightedElement.
            default: {
                Composer2 composer = (Composer2) composerArg;
                ((Number) changedArg).intValue();
                ((WeightedElement) receiver).render(target, composer, MiscUtils2.interleaveBits(flags | 1));
                return unit;
            }
        }
    }
}
