package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.Closeable;
import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Starting work in a scope (kotlinx's launch), quiet closing of streams, and the store page of an
 * app.
 */
public final class IoUtils {
    private IoUtils() {
    }

    /**
     * Runs block in scope, on context's dispatcher when one is given (else the scope's), and
     * returns its job; the job ends, with the scope's, when the scope is cancelled. The block gets
     * the scope it was launched in. Bit 2 of defaults leaves the start mode at its default.
     */
    public static Job launch(final CoroutineScope scope, CoroutineContext context, final TwoArgFunction block, int defaults) {
        if (context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, new kotlin.jvm.functions.Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object>() {
            @Override
            public Object invoke(CoroutineScope coroutine, Continuation<? super kotlin.Unit> continuation) {
                return block.invoke(scope, null);
            }
        });
    }

    /** Opens the store page of packageName: the store app, else the web page. */
    public static void launchMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void closeInput(Closeable input) {
        closeQuietly(input);
    }

    public static void closeOutput(Closeable output) {
        closeQuietly(output);
    }
}
