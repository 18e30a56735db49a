// Stand-in for the face detector that the studio's decorations ask where to sit beside a face
// (display mode 1): no face-detection library is served, so it detects nothing and hands back
// the whole picture as the one face; the decoration then goes to a free cell of the picture.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

public final class FaceRectDetector {
    private static FaceRectDetector instance;

    public static synchronized FaceRectDetector getInstance(Context context) {
        if (instance == null) {
            instance = new FaceRectDetector();
        }
        return instance;
    }

    /** The faces found in bitmap: here always one, the whole bitmap. */
    public Rect[] getFaceRects(Bitmap bitmap) {
        return new Rect[] { new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()) };
    }
}
