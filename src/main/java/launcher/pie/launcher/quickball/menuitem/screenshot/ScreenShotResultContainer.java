package launcher.pie.launcher.quickball.menuitem.screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The window that previews the last screenshot: full size first, then shrunk to a corner
 * thumbnail, where showScreenShot shows it.
 */
public class ScreenShotResultContainer extends FrameLayout {
    private final ImageView mImageView;

    public ScreenShotResultContainer(Context context) {
        super(context);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBitmap(Bitmap bitmap) {
        mImageView.setImageBitmap(bitmap);
    }

    public void showScreenShot() {
        setBackgroundColor(0);
        mImageView.setVisibility(VISIBLE);
    }
}
