package unnamed;

import android.view.View;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.preview.IconPreviewFragment;

/**
 * The studio's left-hand buttons, by kind: 0 shrinks the preview, 1 opens the app list (a pick
 * edits that app's own sub config), 2 drops the custom icons (reloads them), 3 saves the pack
 * under a name.
 */
public final class PrimaryClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public PrimaryClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                PreviewScale.scaleBy(activity, 0.9f);
                return;
            case 1:
                IconPreviewFragment sheet = new IconPreviewFragment();
                sheet.sizeProvider = new DispatchFunction(8, activity);
                sheet.show(activity.getSupportFragmentManager(), "IconPreviewFragment");
                return;
            case 2:
                activity.loadIcons(true);
                return;
            default:
                activity.showNameDialog("Save icon pack");
        }
    }
}
