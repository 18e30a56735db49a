package launcher.pie.launcher.folder;

/**
 * The plate a folder icon draws its item previews on, and its colour.
 */
public class PreviewBackground {
    private final FolderIcon mIcon;
    int mBgColor;

    PreviewBackground(FolderIcon icon, int color) {
        mIcon = icon;
        mBgColor = color;
    }

    /** Gives the plate another colour (the folder's background colour) and redraws the icon. */
    public void setBgColor(int color) {
        mBgColor = color;
        mIcon.onItemsChanged(false);
    }

    /** Draws the plate at rest again. */
    public static void clearState(PreviewBackground background) {
        background.mIcon.onItemsChanged(false);
    }
}
