package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.FontRequest;
import android.provider.FontsContract;

/**
 * Downloads the emoji font from a font provider on a background thread, then builds its
 * typeface and metadata (the loading runs in a posted hub case) and hands them to the callback.
 */
public final class EmojiFontLoader {
    /** Receives the loaded font, or why it failed. */
    public interface LoadCallback {
        void onLoaded(SourceType font);

        void onFailed(Throwable error);
    }

    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public final LegacySchemaBuilder helper;
    public LoadCallback loadCallback;
    private HandlerThread thread;

    public EmojiFontLoader(Context context, FontRequest request, LegacySchemaBuilder helper) {
        this.context = context.getApplicationContext();
        this.request = request;
        this.helper = helper;
    }

    public void load(LoadCallback callback) {
        synchronized (lock) {
            loadCallback = callback;
            if (thread == null) {
                thread = new HandlerThread("emojiCompat", android.os.Process.THREAD_PRIORITY_BACKGROUND);
                thread.start();
            }
            new Handler(thread.getLooper()).post(new DispatchRunnable6(15, this));
        }
    }

    /** Asks the provider for the font; the first font it lists, or an error code when it lists none. */
    public FontEntry fetchFont() throws Exception {
        FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContract.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        FontsContract.FontInfo font = fonts[0];
        return new FontEntry(font.getUri(), font.getResultCode(), font.getWeight(), font.isItalic());
    }

    /** Drops the callback and stops the loading thread. */
    public void cleanUp() {
        synchronized (lock) {
            loadCallback = null;
            if (thread != null) {
                thread.quitSafely();
                thread = null;
            }
        }
    }
}
