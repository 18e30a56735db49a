package unnamed;

import android.widget.ImageView;

import com.galnerel.edit.studio.MainActivity;

/**
 * Zoom of the studio's preview icon: scales the preview image within 50%..200% and shows the
 * percentage beside the buttons.
 */
public final class PreviewScale {
    private PreviewScale() {
    }

    public static void scaleBy(MainActivity activity, float factor) {
        ImageView icon = activity.getBinding().iconView;
        float scale = Math.max(0.5f, Math.min(2.0f, icon.getScaleX() * factor));
        icon.setScaleX(scale);
        icon.setScaleY(scale);
        activity.getBinding().iconTextSize.setText(Math.round(scale * 100) + "%");
    }
}
