/*
 * Back-press handler, enabled from construction, that passes itself to a wrapped callback on each
 * back press.
 */
package unnamed;

public final class BackPressCallback extends BackPressedCallback {
    public final LambdaWrapper callback;

    public BackPressCallback(LambdaWrapper lambdaWrapper) {
        super(true);
        this.callback = lambdaWrapper;
    }

    @Override
    public final void handleOnBackPressed() {
        this.callback.invoke(this);
    }
}
