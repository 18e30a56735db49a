package launcher.pie.launcher.folder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.ArrayList;

import launcher.pie.launcher.AppInfo;
import launcher.pie.launcher.BubbleTextView;
import launcher.pie.launcher.DropTarget$DragObject;
import launcher.pie.launcher.FastBitmapDrawable;
import launcher.pie.launcher.FolderInfo;
import launcher.pie.launcher.FolderInfo$FolderListener;
import launcher.pie.launcher.ItemInfo;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.ShortcutInfo;

/**
 * A folder on the home screen: the icons of its first four items in a 2x2 grid on a rounded
 * plate, its name below. It follows the folder's items and title as they change; mFolder is
 * the folder it opens.
 */
public class FolderIcon extends FrameLayout implements FolderInfo$FolderListener {
    public final FolderInfo mInfo;
    public final Folder mFolder;
    final BubbleTextView mFolderName;
    /** The plate behind the previews. */
    public final PreviewBackground mBackground;
    private final Launcher mLauncher;

    public FolderIcon(Launcher launcher, FolderInfo info) {
        super(launcher);
        mLauncher = launcher;
        mInfo = info;
        mBackground = new PreviewBackground(this, launcher.getResources().getColor(R.color.folder_icon_bg, null));
        mFolderName = (BubbleTextView) LayoutInflater.from(launcher).inflate(R.layout.app_icon, this, false);
        addView(mFolderName);
        setTag(info);
        info.addListener(this);
        mFolder = Folder.fromXml(launcher);
        mFolder.mFolderIcon = this;
        mFolder.bind(info);
        onTitleChanged(info.title);
        onItemsChanged(false);
    }

    /** Puts the item into the folder, in the cell after its last item (four to a row). */
    public void addItem(ShortcutInfo item, boolean animate) {
        int rank = mInfo.contents.size();
        item.rank = rank;
        mLauncher.getModelWriter().addOrMoveItemInDatabase(item, mInfo.id, 0, rank % 4, rank / 4);
        mInfo.add(item, animate);
    }

    /** An app dropped on the folder joins it; one from the all-apps list as a new shortcut. */
    public void onDrop(DropTarget$DragObject d) {
        ItemInfo item = d.dragInfo;
        addItem(item instanceof AppInfo ? new ShortcutInfo((AppInfo) item) : (ShortcutInfo) item, true);
    }

    @Override
    public void onAdd(ShortcutInfo item, int rank) {
    }

    @Override
    public void onRemove(ShortcutInfo item) {
    }

    /** Shows or hides the folder's name under its icon (hidden in the hotseat). */
    public void setTextVisible(boolean visible) {
        mFolderName.setTextVisibility(visible);
    }

    @Override
    public void onTitleChanged(CharSequence title) {
        mFolderName.setText(title);
        mFolderName.setContentDescription(title);
    }

    @Override
    public void onItemsChanged(boolean animate) {
        int size = mFolderName.getIconSize();
        int cell = size / 2;
        int pad = size / 10;
        ArrayList<Drawable> layers = new ArrayList<>();
        GradientDrawable plate = new GradientDrawable();
        plate.setColor(mBackground.mBgColor);
        plate.setCornerRadius(size / 4f);
        layers.add(plate);
        for (int i = 0; i < Math.min(4, mInfo.contents.size()); i++) {
            ShortcutInfo item = mInfo.contents.get(i);
            if (item.iconBitmap != null) {
                layers.add(new FastBitmapDrawable(item.iconBitmap));
            }
        }
        LayerDrawable preview = new LayerDrawable(layers.toArray(new Drawable[0]));
        for (int i = 1; i < layers.size(); i++) {
            int left = ((i - 1) % 2) * cell + pad;
            int top = ((i - 1) / 2) * cell + pad;
            preview.setLayerInset(i, left, top, size - left - cell + 2 * pad, size - top - cell + 2 * pad);
        }
        mFolderName.setIcon(preview);
    }
}
