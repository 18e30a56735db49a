/*
 * A FileOutputStream that, after each array write, adds len to the owning task's bytesWritten
 * counter and reports the new total. mode selects the task type and reporter: 0 means an
 * UploadTask, and 1 or any other value means a ZipExtractTask with forwardProgress or
 * forwardProgressAgain. The cast happens on every write, so a task that does not match mode throws
 * ClassCastException after the bytes have already been written.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ProgressFileOutputStream extends FileOutputStream {

    public final int mode;

    public final AsyncTask task;

    public ProgressFileOutputStream(AsyncTask task, File destination, int mode) throws FileNotFoundException {
        super(destination);
        this.mode = mode;
        this.task = task;
    }

    /**
     * Only the (byte[], int, int) overload adds to the counter; write(int) is not overridden.
     */
    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        int i = this.mode;
        AsyncTask task = this.task;
        switch (i) {
            case 0:
                // The counter is updated only after super.write returns, so a write that throws
                // leaves it unchanged.
                super.write(b, off, len);
                // The counter is an int, so a total past Integer.MAX_VALUE wraps to a negative
                // value.
                int i2 = ((UploadTask) task).bytesWritten + len;
                ((UploadTask) task).bytesWritten = i2;
                UploadTask.postProgress((UploadTask) task, new Integer[]{Integer.valueOf(i2)});
                return;
            case 1:
                super.write(b, off, len);
                int i3 = ((ZipExtractTask) task).bytesWritten + len;
                ((ZipExtractTask) task).bytesWritten = i3;
                ZipExtractTask.forwardProgress((ZipExtractTask) task, new Integer[]{Integer.valueOf(i3)});
                return;
            default:
                super.write(b, off, len);
                int i4 = ((ZipExtractTask) task).bytesWritten + len;
                ((ZipExtractTask) task).bytesWritten = i4;
                ZipExtractTask.forwardProgressAgain((ZipExtractTask) task, new Integer[]{Integer.valueOf(i4)});
                return;
        }
    }
}
