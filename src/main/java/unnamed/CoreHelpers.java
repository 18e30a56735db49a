package unnamed;

/** Continuation and modifier helpers. */
public final class CoreHelpers {
    private CoreHelpers() {
    }

    /** No dispatcher intercepts here, so the continuation resumes where it is called. */
    public static ContinuationRef intercepted(ContinuationRef continuation) {
        return continuation;
    }

    /** Fills the given fraction of the available width. */
    public static UiModifier fractionModifier(UiModifier modifier, float fraction) {
        return modifier.then(new androidx.compose.foundation.layout.FillElement(1, fraction));
    }
}
