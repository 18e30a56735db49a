package unnamed;

import android.graphics.Bitmap;

/** Receives a loaded image. */
public interface ImageCallback {
    void onImage(Bitmap bitmap);
}
