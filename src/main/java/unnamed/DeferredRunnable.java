package unnamed;

import android.content.SharedPreferences;

/** Commits a preference edit (value already put under key) on the worker thread. */
public final class DeferredRunnable implements Runnable {
    public final String key;
    public final Object value;
    public final SharedPreferences.Editor editor;
    public final int kind;

    public DeferredRunnable(String key, Object value, SharedPreferences.Editor editor, int kind) {
        this.key = key;
        this.value = value;
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void run() {
        editor.commit();
    }
}
