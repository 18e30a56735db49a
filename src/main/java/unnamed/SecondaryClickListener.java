package unnamed;

import android.view.View;

import com.galnerel.edit.studio.MainActivity;

/**
 * The studio's right-hand buttons, by kind: 0 enlarges the preview, 1 (the preview's label)
 * shows the custom-icon bar, 2 keeps the custom icons (loads them), 3 saves the pack to apply it.
 */
public final class SecondaryClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public SecondaryClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                PreviewScale.scaleBy(activity, 1.1f);
                return;
            case 1:
                activity.getBinding().optionsLayout.setVisibility(View.GONE);
                activity.getBinding().customIconLayout.setVisibility(View.VISIBLE);
                return;
            case 2:
                activity.loadIcons(false);
                return;
            default:
                activity.showNameDialog("Apply icon pack");
        }
    }
}
