/*
 * One entry in the all-apps grid list: its view type, position and section, plus the app and its
 * row placement for icons.
 */
package launcher.pie.launcher.allapps;

import launcher.pie.launcher.AppInfo;

import unnamed.SectionInfo;

public final class AlphabeticalAppsList$AdapterItem {
    public int appIndex;
    public AppInfo appInfo;
    public int position;
    public int rowAppIndex;
    public int rowIndex;
    public String sectionName = null;
    public SectionInfo sectionInfo;
    public int sectionAppIndex;
    public int viewType;

    public AlphabeticalAppsList$AdapterItem() {
        this.appInfo = null;
        // -1 marks entries that are not app icons, such as headers and dividers.
        this.appIndex = -1;
        this.sectionAppIndex = -1;
    }
}
