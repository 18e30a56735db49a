/*
 * Builds WindowInsetsBox values through a platform WindowInsets.Builder. Each setter converts the
 * given insets to platform insets and passes them to the builder. build() first calls
 * applyInsetTypes, then wraps the platform result and copies this builder's per-type insets array
 * into the new box.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilderImpl extends InsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderImpl() {
        builder = InsetsBuilderFactory.newBuilder();
    }

    public WindowInsetsBuilderImpl(WindowInsetsBox insets) {
        super(insets);
        WindowInsets wi = insets.toWindowInsets();
        // If the box cannot produce platform WindowInsets, the builder starts empty rather than
        // from the box's values.
        this.builder = (wi != null) ? InsetsBuilderFactory.newBuilderFrom(wi) : InsetsBuilderFactory.newBuilder();
    }

    @Override
    public WindowInsetsBox build() {
        // applyInsetTypes runs before the platform build, so whatever it passes to the builder is
        // included in the built insets.
        this.applyInsetTypes();
        WindowInsets r = this.builder.build();
        // After wrapping, the per-type array held by this builder is set on the new box's impl.
        WindowInsetsBox box = WindowInsetsBox.fromWindowInsets(null, r);
        box.impl.setInsetsArray(this.insetsByType);
        return box;
    }

    @Override
    public void setMandatorySystemGestureInsets(InsetsCheck insets) {
        this.builder.setMandatorySystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setStableInsets(InsetsCheck insets) {
        this.builder.setStableInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(InsetsCheck insets) {
        this.builder.setSystemGestureInsets(insets.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(InsetsCheck insets) {
        this.builder.setSystemWindowInsets(insets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(InsetsCheck insets) {
        this.builder.setTappableElementInsets(insets.toPlatformInsets());
    }
}
