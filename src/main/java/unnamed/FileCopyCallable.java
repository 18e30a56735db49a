/*
 * Copies sourceDir/fileName to a target file that PrefUtils derives from the context, prefName and
 * fileName, unpacks that file into outputFile's path, and then runs the callback. All of this
 * happens synchronously inside call(). Both switch branches perform the same steps, so mode does
 * not change the behaviour. The callback runs only after the copy and the unpack have returned.
 */
package unnamed;

import android.content.Context;

import com.lib.request.PrefUtils;

import java.io.File;
import java.util.concurrent.Callable;

public final class FileCopyCallable implements Callable {

    public final int mode;

    public final String prefName;

    public final File outputFile;

    public final NoArgFunction callback;

    public final Context context;

    public final File sourceDir;

    public final String fileName;

    public FileCopyCallable(Context ctx, String prefName, String fileName, File sourceDir, File outputFile, NoArgFunction callback, int mode) {
        this.mode = mode;
        this.context = ctx;
        this.prefName = prefName;
        this.fileName = fileName;
        this.sourceDir = sourceDir;
        this.outputFile = outputFile;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // callback must be a Callback0; any other NoArgFunction throws
        // ClassCastException before anything is copied.
        Callback0 done = (Callback0) this.callback;
        // Any mode other than 0 takes the default branch, which has the same body.
        switch (this.mode) {
            case 0: {
                File zipWithPrefs = PrefUtils.Companion.getTargetFile(this.context, this.prefName, this.fileName);
                String rootPath = FileTransfer.rootPath;
                // The source is resolved relative to sourceDir by name, so fileName must be a name
                // inside that directory.
                FileTransfer.copy(new File(this.sourceDir, this.fileName), zipWithPrefs);
                String path = this.outputFile.getAbsolutePath();
                // Unpacking reads the copied target file rather than the source, so the copy must
                // finish first.
                FileTransfer.unpack(zipWithPrefs, path);
                // An exception from the copy or the unpack propagates out of call() before this
                // line, so the callback never runs on failure.
                done.invoke();
                return unit;
            }
            default: {
                File zipWithPrefs2 = PrefUtils.Companion.getTargetFile(this.context, this.prefName, this.fileName);
                String rootPath2 = FileTransfer.rootPath;
                FileTransfer.copy(new File(this.sourceDir, this.fileName), zipWithPrefs2);
                String path2 = this.outputFile.getAbsolutePath();
                FileTransfer.unpack(zipWithPrefs2, path2);
                done.invoke();
                return unit;
            }
        }
    }
}
