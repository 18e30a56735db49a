package unnamed;

import android.graphics.Bitmap;

import com.galnerel.edit.studio.MainActivity;

/**
 * Work posted to the UI thread, by kind: 6 shows the icon the studio rendered for the selected
 * app in its preview.
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final Bitmap bitmap;

    public UiTask(int kind, MainActivity activity, Bitmap bitmap) {
        this.kind = kind;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        activity.getBinding().iconView.setImageBitmap(bitmap);
    }
}
