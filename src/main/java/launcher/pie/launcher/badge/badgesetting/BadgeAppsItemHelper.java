/*
 * Builds the flat row list for a sectioned app list. The rows are a title (1000), a recommend row
 * (1001), a picked header (1002) only when picked apps exist, one 1004 row per picked app, a
 * common header (1003), and one 1005 row per common app. Each row stores only a type code and an
 * index into its section's list, so callers must look the app up in the matching source list.
 */
package launcher.pie.launcher.badge.badgesetting;

import java.util.ArrayList;

import launcher.pie.launcher.AppInfo;

public final class BadgeAppsItemHelper {

    public BadgeAppsItemHelper(ArrayList<AppInfo> pickApps, ArrayList<AppInfo> commonApps) {
        mCommonApps = commonApps;
        BadgeAppsItemInfo infoTitle = new BadgeAppsItemInfo();
        BadgeAppsItemInfo.setType(infoTitle, 1000);
        itemInfos.add(infoTitle);

        BadgeAppsItemInfo infoRecommend = new BadgeAppsItemInfo();
        BadgeAppsItemInfo.setType(infoRecommend, 1001);
        itemInfos.add(infoRecommend);

        // An empty pickApps drops the 1002 header as well as its rows. With 2 picked and 3 common
        // apps the types are 1000, 1001, 1002, 1004, 1004, 1003, 1005, 1005, 1005, which makes 9
        // rows.
        if (pickApps.size() > 0) {
            BadgeAppsItemInfo infoPicked = new BadgeAppsItemInfo();
            BadgeAppsItemInfo.setType(infoPicked, 1002);
            itemInfos.add(infoPicked);
        }

        for (int i = 0; i < pickApps.size(); i++) {
            BadgeAppsItemInfo info = new BadgeAppsItemInfo();
            BadgeAppsItemInfo.setType(info, 1004);
            // The section position is the index within pickApps. It restarts at 0 for the common
            // rows, so the type is needed to tell which list the index points into.
            BadgeAppsItemInfo.setSectionPosition(info, i);
            itemInfos.add(info);
        }
        BadgeAppsItemInfo infoTitleC = new BadgeAppsItemInfo();
        BadgeAppsItemInfo.setType(infoTitleC, 1003);
        itemInfos.add(infoTitleC);

        for (int i = 0; i < mCommonApps.size(); i++) {
            BadgeAppsItemInfo info = new BadgeAppsItemInfo();
            BadgeAppsItemInfo.setType(info, 1005);
            BadgeAppsItemInfo.setSectionPosition(info, i);
            itemInfos.add(info);
        }
    }

    /**
     * Returns the live list itself, so changes made by a caller show up in this helper.
     */
    public final ArrayList<BadgeAppsItemInfo> getItemInfo() {
        return itemInfos;
    }

    private final ArrayList<AppInfo> mCommonApps;
    private final ArrayList<BadgeAppsItemInfo> itemInfos = new ArrayList<>();

    public static final class BadgeAppsItemInfo {
        public BadgeAppsItemInfo() {
        }

        /**
         * Static setter used while the helper builds the rows; no validation is done on the value.
         */
        public static void setSectionPosition(BadgeAppsItemHelper.BadgeAppsItemInfo badgeAppsItemInfo, int anInt) {
            badgeAppsItemInfo.sectionPosition = anInt;
        }

        public static void setType(BadgeAppsItemHelper.BadgeAppsItemInfo badgeAppsItemInfo, int anInt) {
            badgeAppsItemInfo.type = anInt;
        }

        public final int getSectionPosition() {
            return sectionPosition;
        }

        public final int getType() {
            return type;
        }

        private int sectionPosition;
        private int type;
    }
}
