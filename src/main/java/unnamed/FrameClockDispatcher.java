/*
 * Singleton context element that suspends its caller until the next Choreographer frame.
 * awaitFrame wraps the caller's intercepted continuation in a ThemeLoader, posts a FrameCallback
 * that carries both that continuation and the frame action, and registers a cancellation handler
 * built around the same callback. The Choreographer is fetched once, during class initialisation,
 * by blocking on the main dispatcher's context. The remaining context operations delegate to
 * AdConfigHolder helpers.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameClockDispatcher implements ContextElement {
    static {
        // This static block runs before the one at the end of the class, so the instance exists
        // before the Choreographer is assigned.
        FrameClockDispatcher frameClockDispatcher = new FrameClockDispatcher();
        instance = frameClockDispatcher;
    }

    @Override
    public final ContextKey getKey() {
        // Key under which this element is found when looked up in an execution context.
        return ComposerKeys.frameClockKey;
    }

    public static final Choreographer choreographer;

    @Override
    public final Object awaitFrame(ActionFunction ontframe, SuspendContinuation clock) {
        ThemeLoader cancellableContinuationImpl = new ThemeLoader(1, IoUtils.intercepted(clock));
        // The continuation is initialised before the callback is posted, so a frame cannot arrive
        // before it is ready.
        cancellableContinuationImpl.init();
        FrameCallback frameCallback = new FrameCallback(cancellableContinuationImpl, ontframe);
        choreographer.postFrameCallback(frameCallback);
        // The same FrameCallback is handed to the cancellation handler, which runs if the waiting
        // caller is cancelled.
        cancellableContinuationImpl.invokeOnCancellation(new MeasureStepList(8, frameCallback));
        return cancellableContinuationImpl.getResult();
    }

    public static final FrameClockDispatcher instance;

    @Override
    public final ExecutionContext plus(ExecutionContext executionContext) {
        return AdConfigHolder.plus(this, executionContext);
    }

    @Override
    public final Object fold(Object obj, TwoArgFunction ope) {
        // As a single element, fold applies the operation once, to the initial value and this
        // element.
        return ope.invoke(obj, this);
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        return AdConfigHolder.minusKey(this, key);
    }

    @Override
    public final ContextEntry get(ContextKey key) {
        return AdConfigHolder.get(this, key);
    }

    static {
        MainDispatcher mainCoroutineDispatcher = DispatcherProvider.main;
        // Blocks the class-loading thread until ChoreographerInit, run on the main dispatcher's
        // context, returns the Choreographer; every awaitFrame call then posts to that one
        // instance.
        choreographer = (Choreographer) IoUtils.runBlocking(DispatcherRegistry.main.context, new ChoreographerInit(2, null, 0));
    }
}
