/*
 * Abstract BitmapUtils subtype whose constructor only passes its int upward.
 */
package unnamed;

public abstract class FileOperationTask extends BitmapUtils {
    public FileOperationTask(int i) {
        super(i);
    }
}
