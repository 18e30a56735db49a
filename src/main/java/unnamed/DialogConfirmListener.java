/*
 * Reads the typed name and ignores blanks. It creates the pack folder under configDir and finds
 * the optional cache folder. The export then runs on a new thread. A failure is sent back to the
 * UI thread as a toast.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.galnerel.edit.studio.MainActivity;

import java.io.File;

/**
 * Confirms the studio's name dialog: the pack is written (MainActivity.performIconExport, off the
 * UI thread) into the configs folder under the typed name; custom icons kept in the cache folder
 * move along into it. An empty name does nothing.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final AppNameHolder suggestion;
    public final EditText nameView;
    public final Context context;
    public final String configDir;
    public final MainActivity activity;

    public DialogConfirmListener(AppNameHolder suggestion, EditText nameView, Context context, String configDir, MainActivity activity) {
        this.suggestion = suggestion;
        this.nameView = nameView;
        this.context = context;
        this.configDir = configDir;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Trimmed first, so a name of only spaces counts as empty and nothing happens.
        final String name = nameView.getText().toString().trim();
        if (name.isEmpty()) {
            return;
        }
        // The typed name is stored in the shared holder before any export work begins.
        suggestion.value = name;
        final File packDir = new File(configDir, name);
        // The pack folder is created before the export, and the name is used directly as its
        // folder name.
        packDir.mkdirs();
        File cache = new File(context.getExternalCacheDir(), "icon_studio");
        // null is passed when the icon_studio cache folder is absent, so the export has no cached
        // icons to move.
        final File cacheDir = cache.exists() ? cache : null;
        // The export runs on its own thread so that writing files does not block the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MainActivity.performIconExport(activity, context, packDir, name, cacheDir);
                } catch (final Exception e) {
                    // A toast must be shown from the UI thread, so the error is posted there; an
                    // exception with a null message shows the text "null".
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }
}
