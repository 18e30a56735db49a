/*
 * Gathers static helpers that build and throw exceptions, some of them rethrowing checked
 * exceptions without declaring them. One instance class uses its mode field to select what its
 * interface methods do. resolvePair rebuilds a value pair after adjusting one side, notifyListener
 * picks a listener callback, and onApplyWindowInsets copies a top inset into a view's padding.
 */
package unnamed;

import android.view.View;

import androidx.transition.Transition;

import com.google.android.gms.internal.measurement.zzaeg;
import com.google.android.gms.internal.play_billing.zzhb;
import com.google.firebase.datatransport.TransportRegistrar;
import com.elmetra.ext.ThirdH5GameInterstitialsActivity;

import java.util.stream.IntStream;

import java.util.NoSuchElementException;

public final class ThrowHelpers implements TransitionSelector, TransitionTarget, TransitionValues2, TransitionCallback, TransitionEventSink, InstanceFactory {
    public final int mode;

    public ThrowHelpers(int mode) {
        this.mode = mode;
    }

    public static IntStream codePointStream(CharSequence charSequence) {
        return charSequence.codePoints();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * chr is cast to char, so the message shows the character, not its code.
     */
    public static void throwArrayWriteFailure(int chr, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) chr) + " at index " + index);
    }

    public static void throwIllegalArgument(int a, int b, Object objA, Object objB, Object objC) {
        // Parts join with no separators in the order objA, objB, a, objC, b; for example "size ",
        // "", 5, " > ", 3 gives "size 5 > 3".
        String message = String.valueOf(objA) + objB + a + objC + b;
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(Object obj) {
        // A null obj throws NullPointerException from toString instead.
        throw new IllegalStateException(obj.toString());
    }

    public static void throwSneakyException(String text) {
        try {
            throw new Exception(text);
        } catch (Throwable t) {
            // rethrow never returns; the throw only tells the compiler that the method ends here.
            throw rethrow(t);
        }
    }

    public static void throwIllegalStateWithMessage(String prefix, Object template, Object suffix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(template).append(suffix).toString());
    }

    public static void throwSneakyGmsException() {
        try {
            throw new zzaeg();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static void throwNullPointer(String msg) {
        throw new NullPointerException(msg);
    }

    public static void throwSneakyBillingException(String msg) {
        try {
            throw new zzhb(msg);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final ValuePair resolvePair(ThemeSpec theme) {
        int mode = this.mode;
        // Mode 0 always gets the default pair; every other mode adjusts the theme's existing pair.
        switch (mode) {
            case 0:
                return CustomColorPrefKeys.defaultPair(theme, ComposerKeys.DEFAULT_KEY);
            default:
                ValuePair base = theme.pair;
                OperationArgs key = theme.args;
                if (base == null) {
                    return CustomColorPrefKeys.defaultPair(theme, ComposerKeys.DEFAULT_KEY);
                }
                PairEntry light = base.second;
                PairEntry dark = base.first;
                // Only one side of the pair is adjusted; the other is kept as it is
                PairEntry original;
                PairEntry adjusted;
                if (theme.adjustFirst) {
                    original = dark;
                    adjusted = CustomColorPrefKeys.adjust(theme, key, dark);
                    dark = adjusted;
                } else {
                    original = light;
                    adjusted = CustomColorPrefKeys.adjust(theme, key, light);
                    light = adjusted;
                }

                // If the adjustment changes nothing, the original pair object is returned as is.
                if (CommonUtils.isEqual(adjusted, original)) {
                    return base;
                }

                // && binds tighter than ||, so mode 1 is always true and mode 3 is true only when
                // dark's value exceeds light's.
                boolean highContrast = theme.mode() == 1 || theme.mode() == 3 && dark.value > light.value;
                return CustomColorPrefKeys.apply(new ValuePair(dark, light, highContrast), theme);
        }
    }

    @Override
    public final void notifyListener(TransitionObserver listener, Transition transition, boolean b) {
        // Mode 5 passes the transition on; any other mode calls onEvent and drops it. The flag b
        // is never read.
        switch (mode) {
            case 5:
                listener.onTransitionEvent(transition);
                return;
            default:
                listener.onEvent();
                return;
        }
    }

    @Override
    public final boolean areSame(ComparableItem a, ComparableItem b) {
        return a.matches(b);
    }

    @Override
    public final Object create(ServiceContainer container) {
        return TransportRegistrar.b(container);
    }

    @Override
    public final WindowInsetsBox onApplyWindowInsets(View view, WindowInsetsBox windowInsets) {
        int activityState = ThirdH5GameInterstitialsActivity.DEFAULT_CODE;
        // getClass makes a null view fail at once with NullPointerException.
        view.getClass();
        int padLeft = view.getPaddingLeft();
        InsetsCompat compat = windowInsets.impl;
        int padTop = compat.getInsetsForType(7).top;
        int padRight = view.getPaddingRight();
        int padBot = view.getPaddingBottom();
        // Only the top padding changes, to the top inset of type 7; the insets are returned
        // unconsumed.
        view.setPadding(padLeft, padTop, padRight, padBot);

        int top = compat.getInsetsForType(7).top;
        int bottom = compat.getInsetsForType(2).bottom;
        return windowInsets;
    }

    /**
     * T is inferred as RuntimeException at each call, and the cast is erased. Any Throwable,
     * checked or not, therefore leaves unchanged without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
