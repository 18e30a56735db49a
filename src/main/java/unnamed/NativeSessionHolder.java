/*
 * Forwards session queries to a delegate holder that is set later, and answers with defaults until
 * then. The constructor registers a DeferredCallback with the lazy provider. deferOpenSession
 * queues open requests on that same provider, so they run once it is available.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeSessionHolder {
    public static final UninitializedMarker noopProvider = new UninitializedMarker(21);
    /**
     * Empty until set, and every query reads it afresh, so answers switch to the delegate's as
     * soon as it is stored.
     */
    public final AtomicReference delegate = new AtomicReference(null);
    public final LazyProvider subscriber;

    public NativeSessionHolder(LazyProvider lazyProvider) {
        this.subscriber = lazyProvider;
        lazyProvider.whenAvailable(new DeferredCallback(6, this));
    }

    public final UninitializedMarker currentProvider() {
        NativeSessionHolder nativeSessionHolder = (NativeSessionHolder) this.delegate.get();
        // With no delegate this returns noopProvider, and isReady and hasPending answer false.
        return nativeSessionHolder == null ? noopProvider : nativeSessionHolder.currentProvider();
    }

    public final boolean isReady() {
        NativeSessionHolder nativeSessionHolder = (NativeSessionHolder) this.delegate.get();
        return nativeSessionHolder != null && nativeSessionHolder.isReady();
    }

    public final boolean hasPending() {
        NativeSessionHolder nativeSessionHolder = (NativeSessionHolder) this.delegate.get();
        return nativeSessionHolder != null && nativeSessionHolder.hasPending();
    }

    public final void deferOpenSession(final String sessionId, final long startedAt, final SessionMetadata appSessionId) {
        String message = StringHelpers.concat("Deferring native open session: ", sessionId);
        // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is enabled
        // for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        OpenSessionCallback callback = new OpenSessionCallback(sessionId, startedAt, appSessionId);
        LazyProvider lazyProvider = this.subscriber;
        lazyProvider.whenAvailable(callback);
    }
}
