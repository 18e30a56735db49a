/*
 * Handles dialog button clicks in two modes. Mode 0 asks a settings fragment for the permissions
 * held in data. Any other mode copies a chosen backup from a content URI to the handler's temp
 * file, reloads, restores from the backup path, then finishes the activity. A copy or restore
 * failure shows a short restore_fail toast and dismisses the dialog. The same class also acts as
 * an Action0 that just delegates to its target.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import com.extra.launcher.backuphelper.RestoreBackupFileHandler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Unit;

import launcher.pie.launcher.R;
import launcher.pie.launcher.setting.fragment.GmailUnreadPreFragment;

public final class ClickAction implements DialogInterface.OnClickListener, Action0 {
    public final int mode;
    public final Object target;
    /**
     * Mode 0 expects a String[] of permissions; other modes expect the backup Uri.
     */
    public final Object data;

    public ClickAction(int mode, Object target, Object data) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    /** A click handler of a composable: invoke runs the target Action0. */
    public ClickAction(int mode, Action0 target) {
        this(mode, target, null);
    }

    @Override
    public Object invoke() {
        // Requires target to be an Action0; a ClickAction built with a listener target would throw
        // ClassCastException here.
        return ((Action0) target).invoke();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        Object data = this.data;
        Object target = this.target;

        switch (mode) {

            case 0: {
                ((GmailUnreadPreFragment) target)
                        .requestPermissions(
                                (String[]) data,
                                2001);
            }
            return;

            default: {

                RestoreBackupFileHandler handler =
                        (RestoreBackupFileHandler) target;

                Uri uri = (Uri) data;

                String tag = RestoreBackupFileHandler.TAG;

                Object result;

                try {

                    BufferedInputStream bis = null;
                    BufferedOutputStream bos = null;
                    InputStream inputStream = null;

                    try {

                        inputStream =
                                handler.getContentResolver()
                                        .openInputStream(uri);

                        File outFile =
                                new File(handler.tempPath);

                        // Deleting then recreating the temp file makes the copy start from an
                        // empty file, so a longer older file leaves no trailing bytes.
                        if (outFile.exists()) {
                            outFile.delete();
                        }

                        outFile.createNewFile();

                        bos = new BufferedOutputStream(
                                new FileOutputStream(outFile));

                        bis = new BufferedInputStream(inputStream);

                        int len;
                        // Copies in 0x40000-byte (256 KiB) chunks; read returns -1 at end of
                        // stream, which stops the loop.
                        byte[] buf = new byte[0x40000];

                        while ((len = bis.read(buf, 0, buf.length)) > 0) {
                            bos.write(buf, 0, len);
                        }

                        bos.flush();
                        bos.close();

                    } catch (FileNotFoundException e) {
                        // A missing file is logged and rethrown like other copy errors, so reload
                        // and restore below are skipped.
                        e.printStackTrace();
                        throw e;
                    } catch (Exception e) {
                        throw e;
                    } finally {
                        // Each stream is closed even after a failed copy; closeQuietly skips nulls
                        // and swallows close errors, so closing bos a second time is harmless.
                        closeQuietly(bos);
                        closeQuietly(bis);
                        closeQuietly(inputStream);
                    }

                    // Reload and restore run only after the copy finished without throwing; any
                    // exception from here on is also caught below as a failure.
                    handler.reload();

                    FileUtils.restoreBackup(
                            handler,
                            new File(handler.backupPath));

                    // Handler() binds to the calling thread's Looper, so DismissRunnable(4) runs
                    // on that thread one second later, after the activity has been asked to
                    // finish.
                    new Handler().postDelayed(
                            new DismissRunnable(4),
                            1000L);

                    dialog.dismiss();
                    handler.finish();

                    result = Unit.INSTANCE;

                } catch (Throwable t) {
                    // Capturing the Throwable as a result value lets both outcomes share the
                    // dismiss handling below.
                    result = new ResultFailure(t);
                }

                if (ResultUtils.exceptionOrNull(result) != null) {

                    Toast.makeText(
                            handler,
                            R.string.restore_fail,
                            Toast.LENGTH_SHORT).show();

                    dialog.dismiss();
                }

                if (!(result instanceof ResultFailure)) {
                    Unit unit =
                            (Unit) result;
                    dialog.dismiss();
                }
            }
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
