package launcher.pie.launcher.views;

/** Told when a RippleView's ripple has run to its end. */
public interface RippleView$OnRippleCompleteListener {
    void onComplete();
}
