/*
 * Keeps two in-memory stores, the drawer's app list and the BgDataModel of placed items, and
 * rebuilds them in a fixed order: apps first, then the workspace, then a bind. The workspace load
 * matches each app row of the favorites table against the app list by component, so it needs a
 * fresh list. Package events arrive on the main thread through the registered LauncherApps
 * callback and reuse the same load and bind steps. The Callbacks target is held weakly, so each
 * bind first checks that it is still there.
 */
package launcher.pie.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import launcher.pie.launcher.model.BgDataModel;
import launcher.pie.launcher.model.ModelWriter;
import unnamed.FavoritesDbHelper;

/**
 * Loads the installed apps from the PackageManager and the home screen's items from the favorites
 * table. On the first run it lays the apps out instead: the first ones in the hotseat, the rest
 * on the workspace pages, row by row. Then it hands the items to the Callbacks (the Launcher) to
 * bind. It hears the platform's app installs, changes and removals: a new app gets an icon in the
 * first free cell, and a removed app's icons leave the home screen and its folders.
 */
public class LauncherModel extends LauncherApps.Callback {
    /** Set once the first run laid the apps out; later runs load the favorites table. */
    private static final String PREF_WORKSPACE_LAID_OUT = "workspace_laid_out";

    /**
     * Filled by loadAllApps and sorted by title; loadWorkspace, appsOf and layOutApps all read it.
     */
    public final AllAppsList mBgAllAppsList = new AllAppsList();
    /**
     * Cleared and refilled by each loadWorkspace; findFreeCell reads it to find occupied cells.
     */
    private final BgDataModel mBgDataModel = new BgDataModel();
    private final LauncherAppState mApp;
    private final FavoritesDbHelper mDbHelper;
    /**
     * Stays null until the first startLoader, which is how that method knows the platform callback
     * is not yet registered.
     */
    private WeakReference<Callbacks> mCallbacks;

    public LauncherModel(LauncherAppState app) {
        mApp = app;
        mDbHelper = new FavoritesDbHelper(app.getContext());
    }

    public BgDataModel getBgDataModel() {
        return mBgDataModel;
    }

    /**
     * A new writer on each call, but always over the same database helper and data model.
     */
    public ModelWriter getWriter() {
        return new ModelWriter(mDbHelper, mBgDataModel);
    }

    /**
     * Only the first call registers with LauncherApps, on a main-looper handler. Later calls just
     * swap the bind target and reload.
     */
    public void startLoader(Callbacks callbacks) {
        if (mCallbacks == null) {
            mApp.getContext().getSystemService(LauncherApps.class)
                    .registerCallback(this, new Handler(Looper.getMainLooper()));
        }
        mCallbacks = new WeakReference<>(callbacks);
        reload();
    }

    private void reload() {
        loadAllApps();
        loadWorkspace();
        bindItems();
    }

    private void bindItems() {
        Callbacks callbacks = mCallbacks.get();
        if (callbacks != null) {
            // Workspace items come first, then widgets. Shortcuts inside folders are in
            // workspaceItems too, so they arrive alongside their folders.
            ArrayList<ItemInfo> items = new ArrayList<>(mBgDataModel.workspaceItems);
            items.addAll(mBgDataModel.appWidgets);
            callbacks.bindItems(items);
        }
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
            // The launcher's own activities are left out of the drawer and the home screen.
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
                // -1 marks an app whose package info could not be read.
                info.firstInstallTime = -1;
            }
            mBgAllAppsList.add(info);
        }
        // A null title sorts as the text "null".
        Collections.sort(mBgAllAppsList.data, (a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title)));
    }

    private void loadWorkspace() {
        mBgDataModel.clear();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mApp.getContext());
        // On the first run the table is not read. The apps are written out, and the flag is set
        // only after layOutApps returns without throwing.
        if (!prefs.getBoolean(PREF_WORKSPACE_LAID_OUT, false)) {
            layOutApps();
            prefs.edit().putBoolean(PREF_WORKSPACE_LAID_OUT, true).apply();
            return;
        }
        HashMap<ComponentName, AppInfo> apps = new HashMap<>();
        for (AppInfo app : mBgAllAppsList.data) {
            apps.put(app.componentName, app);
        }
        HashMap<Long, FolderInfo> folders = new HashMap<>();
        // Row ids of apps that are no longer installed; they are deleted once the cursor is
        // closed.
        ArrayList<Long> gone = new ArrayList<>();
        // Containers of apps whose storage is away; a folder listed here is not collapsed below.
        ArrayList<Long> away = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // The folders (on the workspace or the hotseat) come before what they hold, each folder's
        // items in their order.
        try (Cursor c = db.query("favorites", null, null, null, null, null, "container, screen, rank")) {
            while (c.moveToNext()) {
                long id = c.getLong(c.getColumnIndexOrThrow("_id"));
                long container = c.getLong(c.getColumnIndexOrThrow("container"));
                int itemType = c.getInt(c.getColumnIndexOrThrow("itemType"));
                // Null for items directly on the workspace or hotseat, since only folders are put
                // into this map.
                FolderInfo folder = folders.get(container);
                ItemInfo item;
                if (itemType == 2) {
                    item = new FolderInfo();
                    item.title = c.getString(c.getColumnIndexOrThrow("title"));
                    folders.put(id, (FolderInfo) item);
                } else if (itemType == 4 || itemType == 5) {
                    LauncherAppWidgetInfo widget = new LauncherAppWidgetInfo();
                    widget.itemType = itemType;
                    widget.appWidgetId = c.getInt(c.getColumnIndexOrThrow("appWidgetId"));
                    String provider = c.getString(c.getColumnIndexOrThrow("appWidgetProvider"));
                    widget.providerName = provider == null ? null : ComponentName.unflattenFromString(provider);
                    item = widget;
                } else {
                    // An app that is no longer installed leaves the home screen and its folders.
                    AppInfo app = apps.get(componentOf(c.getString(c.getColumnIndexOrThrow("intent"))));
                    if (app == null) {
                        // One on storage that is away keeps its row, and its folder, until it returns.
                        if (isOnAwayStorage(componentOf(c.getString(c.getColumnIndexOrThrow("intent"))))) {
                            // The container is recorded, not the row, so the folder holding the
                            // app keeps both the app's row and the folder itself.
                            away.add(container);
                        } else {
                            gone.add(id);
                        }
                        continue;
                    }
                    // Title and icon come from the current app list, not from the stored row.
                    item = app.makeShortcut();
                }
                item.id = id;
                item.container = container;
                item.screenId = c.getLong(c.getColumnIndexOrThrow("screen"));
                item.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
                item.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
                item.spanX = c.getInt(c.getColumnIndexOrThrow("spanX"));
                item.spanY = c.getInt(c.getColumnIndexOrThrow("spanY"));
                item.rank = c.getInt(c.getColumnIndexOrThrow("rank"));
                if (item instanceof LauncherAppWidgetInfo) {
                    mBgDataModel.appWidgets.add((LauncherAppWidgetInfo) item);
                    continue;
                }
                // A folder's shortcut goes into both the folder's contents and workspaceItems.
                if (folder != null) {
                    folder.contents.add((ShortcutInfo) item);
                }
                mBgDataModel.workspaceItems.add(item);
            }
        }
        for (Long id : gone) {
            db.delete("favorites", "_id=?", new String[] {String.valueOf(id)});
        }
        // A folder left with one app by removals gives way to that app, as after a drag out of it.
        for (FolderInfo folder : folders.values()) {
            // For example, if a folder held two apps and one was uninstalled, the remaining app
            // takes the folder's container, screen and cell, and the folder row is deleted. An
            // empty folder is simply deleted.
            if (folder.contents.size() <= 1 && !away.contains(folder.id)) {
                if (!folder.contents.isEmpty()) {
                    getWriter().addOrMoveItemInDatabase(folder.contents.remove(0), folder.container,
                            folder.screenId, folder.cellX, folder.cellY);
                }
                getWriter().deleteItemFromDatabase(folder);
            }
        }
    }

    /**
     * GET_UNINSTALLED_PACKAGES lets the lookup still find a package whose data remains. A missing
     * package or a null component gives false.
     */
    private boolean isOnAwayStorage(ComponentName cn) {
        if (cn == null) {
            return false;
        }
        try {
            android.content.pm.ApplicationInfo ai = mApp.getContext().getPackageManager()
                    .getApplicationInfo(cn.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
            return (ai.flags & android.content.pm.ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Null for a null or malformed URI, or for an intent with no component.
     */
    private static ComponentName componentOf(String intentUri) {
        try {
            return intentUri == null ? null : Intent.parseUri(intentUri, 0).getComponent();
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /** The first run: every app gets an icon, the hotseat's first, then the pages' row by row. */
    private void layOutApps() {
        InvariantDeviceProfile idp = mApp.getInvariantDeviceProfile();
        ModelWriter writer = getWriter();
        // Worked example: 5 columns, 5 rows (25 per page) and 4 hotseat icons. Indexes 0 to 3 go
        // to the hotseat at position index. Index 10 gives onPages 6, which is screen 0, cell (1,
        // 1). Index 29 gives onPages 25, which is screen 1, cell (0, 0).
        int perPage = idp.numColumns * idp.numRows;
        int index = 0;
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // All inserts run in one transaction. If one throws, every row is rolled back, and the
        // exception also skips setting the first-run flag.
        db.beginTransaction();
        try {
            for (AppInfo app : mBgAllAppsList.data) {
                ShortcutInfo item = app.makeShortcut();
                if (index < idp.numHotseatIcons) {
                    writer.addItemToDatabase(item, -101L, index, index, 0);
                } else {
                    int onPages = index - idp.numHotseatIcons;
                    int cell = onPages % perPage;
                    writer.addItemToDatabase(item, -100L, onPages / perPage,
                            cell % idp.numColumns, cell / idp.numColumns);
                }
                index++;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The newly installed package's apps get icons in the first free cells of the pages, and join the drawer. */
    @Override
    public void onPackageAdded(String packageName, UserHandle user) {
        // Only the app list is reloaded, not the workspace, so findFreeCell sees the items as they
        // were last loaded.
        loadAllApps();
        ArrayList<AppInfo> added = appsOf(packageName);
        for (AppInfo app : added) {
            long[] place = findFreeCell();
            getWriter().addItemToDatabase(app.makeShortcut(), -100L, place[0], (int) place[1], (int) place[2]);
        }
        bindItems();
        if (mCallbacks.get() != null) {
            mCallbacks.get().bindAppsAddedOrUpdated(added);
        }
    }

    /** The removed package's apps leave the home screen and the drawer. */
    @Override
    public void onPackageRemoved(String packageName, UserHandle user) {
        // Taken before reload, while the package's apps are still in the list, because reload
        // drops them.
        ArrayList<AppInfo> removed = appsOf(packageName);
        reload();
        if (mCallbacks.get() != null) {
            mCallbacks.get().bindAppInfosRemoved(removed);
        }
    }

    /**
     * Matches by package name only; the result may be empty.
     */
    private ArrayList<AppInfo> appsOf(String packageName) {
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (AppInfo app : mBgAllAppsList.data) {
            if (app.packageName.equals(packageName)) {
                apps.add(app);
            }
        }
        return apps;
    }

    @Override
    public void onPackageChanged(String packageName, UserHandle user) {
        // Any change to a package rebuilds both lists and rebinds everything.
        reload();
    }

    /** Apps on storage that comes and goes keep their icons while it is away. */
    @Override
    public void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
    }

    /**
     * Nothing is done here either. An away app's row survives until a reload finds its package
     * gone while isOnAwayStorage is false.
     */
    @Override
    public void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
    }

    /** The screen and cell of the first free cell of the pages in order, else a new page's first. */
    private long[] findFreeCell() {
        InvariantDeviceProfile idp = mApp.getInvariantDeviceProfile();
        ArrayList<ItemInfo> onPages = new ArrayList<>();
        TreeSet<Long> screens = new TreeSet<>();
        // Screen 0 is always checked, so an empty home screen yields (0, 0, 0).
        screens.add(0L);
        for (ItemInfo item : mBgDataModel.workspaceItems) {
            if (item.container == -100L) {
                onPages.add(item);
                screens.add(item.screenId);
            }
        }
        for (ItemInfo item : mBgDataModel.appWidgets) {
            if (item.container == -100L) {
                onPages.add(item);
                screens.add(item.screenId);
            }
        }
        for (long screen : screens) {
            // Indexed [x][y]. Spans are clipped at the grid's edge, so an oversized item only
            // marks the cells that exist.
            boolean[][] taken = new boolean[idp.numColumns][idp.numRows];
            for (ItemInfo item : onPages) {
                if (item.screenId != screen) {
                    continue;
                }
                for (int x = item.cellX; x < Math.min(item.cellX + item.spanX, idp.numColumns); x++) {
                    for (int y = item.cellY; y < Math.min(item.cellY + item.spanY, idp.numRows); y++) {
                        taken[x][y] = true;
                    }
                }
            }
            // The scan goes row by row, left to right. For example, with 4 columns, a 2x1 widget
            // at (0, 0) and an icon at (2, 0), the answer is (3, 0).
            for (int y = 0; y < idp.numRows; y++) {
                for (int x = 0; x < idp.numColumns; x++) {
                    if (!taken[x][y]) {
                        return new long[] {screen, x, y};
                    }
                }
            }
        }
        // Screens are checked in ascending id order. For example, if screens {0, 3} are both full,
        // the new page gets id 4.
        return new long[] {screens.last() + 1, 0, 0};
    }

    /**
     * bindItems always receives the whole placed set, not just the changes.
     */
    public interface Callbacks {
        void bindItems(ArrayList<ItemInfo> items);

        void bindAppsAddedOrUpdated(ArrayList<AppInfo> apps);

        void bindAppInfosRemoved(ArrayList<AppInfo> apps);
    }
}
