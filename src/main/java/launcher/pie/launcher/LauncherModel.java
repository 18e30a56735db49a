package launcher.pie.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Process;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import launcher.pie.launcher.model.BgDataModel;
import launcher.pie.launcher.model.ModelWriter;

/**
 * Loads the installed apps from the PackageManager and lays them out on the home screen: the
 * first ones in the hotseat, the rest on the workspace pages, row by row. Then it hands the
 * items to the Callbacks (the Launcher) to bind as icons.
 */
public class LauncherModel {
    public final AllAppsList mBgAllAppsList = new AllAppsList();
    private final BgDataModel mBgDataModel = new BgDataModel();
    private final LauncherAppState mApp;

    public LauncherModel(LauncherAppState app) {
        mApp = app;
    }

    public BgDataModel getBgDataModel() {
        return mBgDataModel;
    }

    public ModelWriter getWriter() {
        return new ModelWriter(mBgDataModel);
    }

    public void startLoader(Callbacks callbacks) {
        loadAllApps();
        loadWorkspace();
        callbacks.bindItems(new ArrayList<>(mBgDataModel.workspaceItems));
    }

    private void loadAllApps() {
        Context context = mApp.getContext();
        PackageManager pm = context.getPackageManager();
        IconCache iconCache = mApp.getIconCache();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = pm.queryIntentActivities(mainIntent, 0);
        mBgAllAppsList.clear();
        for (ResolveInfo ri : apps) {
            ActivityInfo ai = ri.activityInfo;
            if (ai.packageName.equals(context.getPackageName())) {
                continue;
            }
            ComponentName cn = new ComponentName(ai.packageName, ai.name);
            AppInfo info = new AppInfo(ri.loadLabel(pm), iconCache.getIcon(ai, Process.myUserHandle()),
                    ai.packageName, Process.myUserHandle(), AppInfo.makeLaunchIntent(cn), cn);
            info.isSystemApp = (ai.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0;
            try {
                info.firstInstallTime = pm.getPackageInfo(ai.packageName, 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                info.firstInstallTime = -1;
            }
            mBgAllAppsList.add(info);
        }
        Collections.sort(mBgAllAppsList.data, (a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title)));
    }

    private void loadWorkspace() {
        InvariantDeviceProfile idp = mApp.getInvariantDeviceProfile();
        ModelWriter writer = getWriter();
        mBgDataModel.clear();
        int perPage = idp.numColumns * idp.numRows;
        long id = 0;
        int index = 0;
        for (AppInfo app : mBgAllAppsList.data) {
            ShortcutInfo item = app.makeShortcut();
            item.id = id++;
            if (index < idp.numHotseatIcons) {
                writer.addOrMoveItemInDatabase(item, -101L, index, index, 0);
            } else {
                int onPages = index - idp.numHotseatIcons;
                int cell = onPages % perPage;
                writer.addOrMoveItemInDatabase(item, -100L, onPages / perPage,
                        cell % idp.numColumns, cell / idp.numColumns);
            }
            index++;
        }
    }

    public interface Callbacks {
        void bindItems(ArrayList<ItemInfo> items);
    }
}
