package launcher.pie.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import launcher.pie.launcher.dragndrop.DragController;
import launcher.pie.launcher.dragndrop.DragLayer;
import launcher.pie.launcher.folder.Folder;
import launcher.pie.launcher.folder.FolderIcon;
import launcher.pie.launcher.model.ModelWriter;
import launcher.pie.launcher.pageindicators.PageIndicator;

import unnamed.DragOptions;

/**
 * The home screen. onCreate builds the drag layer with the workspace pages, the page indicator
 * and the hotseat, then has the model load the installed apps and binds them as icons. Tapping
 * an icon opens its app.
 */
public class Launcher extends BaseDraggingActivity implements View.OnClickListener, View.OnLongClickListener, LauncherModel.Callbacks {
    private static final String TAG = "Launcher";

    public final View.OnFocusChangeListener mFocusHandler = (v, hasFocus) -> v.invalidate();
    private LauncherModel mModel;
    private ModelWriter mModelWriter;
    DragLayer mDragLayer;
    private DragController mDragController;
    private Workspace mWorkspace;
    private Hotseat mHotseat;
    private View mAllAppsButton;
    private boolean mWorkspaceLoading = true;

    public static Launcher getLauncher(Context context) {
        if (context instanceof Launcher) {
            return (Launcher) context;
        }
        return (Launcher) ((ContextWrapper) context).getBaseContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LauncherPerformanceMonitor monitor = LauncherPerformanceMonitor.getInstance();
        monitor.recordStart(LauncherPerformanceMonitor.LAUNCHER_CREATE_START);
        super.onCreate(savedInstanceState);
        monitor.recordStart(LauncherPerformanceMonitor.ESSENTIAL_INIT_START);
        LauncherAppState app = LauncherAppState.getInstance(this);
        mDeviceProfile = app.getInvariantDeviceProfile().getDeviceProfile(this);
        mModel = app.getModel();
        mModelWriter = mModel.getWriter();
        monitor.recordEvent(LauncherPerformanceMonitor.ESSENTIAL_INIT_END);

        setContentView(R.layout.launcher);
        monitor.recordEvent(LauncherPerformanceMonitor.CONTENT_VIEW_SET);
        monitor.recordStart(LauncherPerformanceMonitor.SETUP_VIEWS_START);
        mDragLayer = (DragLayer) findViewById(R.id.drag_layer);
        mWorkspace = (Workspace) mDragLayer.findViewById(R.id.workspace);
        mHotseat = (Hotseat) findViewById(R.id.hotseat);
        mDragLayer.setup(this);
        mDragController = new DragController(this);
        mDragController.addDropTarget(mWorkspace);
        DeleteDropTarget deleteTarget = (DeleteDropTarget) findViewById(R.id.delete_target_text);
        mDragController.addDragListener(deleteTarget);
        mDragController.addDropTarget(deleteTarget);
        mWorkspace.setPageIndicator((PageIndicator) findViewById(R.id.page_indicator));
        mDragLayer.setInsets(mDeviceProfile.getInsets());
        monitor.recordEvent(LauncherPerformanceMonitor.SETUP_VIEWS_END);

        monitor.recordStart(LauncherPerformanceMonitor.DEFERRED_INIT_START);
        mModel.startLoader(this);
        monitor.recordEvent(LauncherPerformanceMonitor.DEFERRED_INIT_END);
        monitor.recordEvent(LauncherPerformanceMonitor.LAUNCHER_CREATE_END);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LauncherPerformanceMonitor.getInstance().recordEvent(LauncherPerformanceMonitor.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LauncherPerformanceMonitor.getInstance().recordEvent(LauncherPerformanceMonitor.ON_RESUME);
    }

    @Override
    public void bindItems(ArrayList<ItemInfo> items) {
        mWorkspace.removeAllViews();
        mWorkspace.getScreenOrder().clear();
        mHotseat.getLayout().removeAllViews();
        mWorkspace.insertNewWorkspaceScreen(0);
        for (ItemInfo item : items) {
            if (item instanceof ShortcutInfo) {
                mWorkspace.addInScreen(createShortcut((ShortcutInfo) item), item);
            }
        }
        mWorkspace.setCurrentPage(mWorkspace.getHomePageScreenIndex());
        mWorkspaceLoading = false;
    }

    View createShortcut(ShortcutInfo info) {
        BubbleTextView favorite = (BubbleTextView) LayoutInflater.from(this)
                .inflate(R.layout.app_icon, mWorkspace, false);
        favorite.applyFromShortcutInfo(info, false);
        favorite.setOnClickListener(this);
        favorite.setOnLongClickListener(this);
        favorite.setOnFocusChangeListener(mFocusHandler);
        favorite.setOnKeyListener(info.container == -101L ? new HotseatIconKeyEventListener() : new IconKeyEventListener(0));
        return favorite;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof FolderIcon) {
            ((FolderIcon) v).mFolder.animateOpen();
            return;
        }
        Object tag = v.getTag();
        if (tag instanceof ItemInfo) {
            startActivitySafely(v, ((ItemInfo) tag).getIntent(), (ItemInfo) tag);
        }
    }

    /** Back closes an open folder first. */
    @Override
    public void onBackPressed() {
        Folder openFolder = Folder.getOpen(this);
        if (openFolder != null) {
            openFolder.close(true);
            return;
        }
        super.onBackPressed();
    }

    /** A long press on an icon picks it up to drag. */
    @Override
    public boolean onLongClick(View v) {
        if (!isDraggingEnabled() || !(v.getTag() instanceof ItemInfo)) {
            return false;
        }
        mWorkspace.beginDragShared(v, mWorkspace, new DragOptions(1));
        return true;
    }

    /** Takes the item's view off its cell layout, and the item out of the model if asked. */
    public boolean removeItem(View v, ItemInfo itemInfo, boolean deleteFromDb) {
        if (v != null && v.getParent() instanceof ShortcutAndWidgetContainer) {
            ((CellLayout) v.getParent().getParent()).removeView(v);
        }
        if (deleteFromDb) {
            mModelWriter.deleteItemFromDatabase(itemInfo);
            if (itemInfo instanceof FolderInfo) {
                for (ShortcutInfo item : ((FolderInfo) itemInfo).contents) {
                    mModelWriter.deleteItemFromDatabase(item);
                }
            }
        }
        return true;
    }

    /** Makes an empty folder at the cell and shows its icon there. */
    public FolderIcon addFolder(CellLayout layout, String title, long container, long screenId, int cellX, int cellY) {
        FolderInfo folderInfo = new FolderInfo();
        folderInfo.title = title;
        mModelWriter.addItemToDatabase(folderInfo, container, screenId, cellX, cellY);
        FolderIcon newFolder = new FolderIcon(this, folderInfo);
        newFolder.setOnClickListener(this);
        newFolder.setOnLongClickListener(this);
        mWorkspace.addInScreen(newFolder, folderInfo);
        return newFolder;
    }

    public boolean startActivitySafely(View v, Intent intent, ItemInfo item) {
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            Log.e(TAG, "Unable to launch. tag=" + item + " intent=" + intent, e);
            return false;
        }
    }

    /** The layout that holds items of the container: the hotseat's, or the workspace page. */
    public CellLayout getCellLayout(long container, long screenId) {
        if (container == -101L) {
            return mHotseat.getLayout();
        }
        return mWorkspace.getScreenWithId(screenId);
    }

    public void startAppShortcutOrInfoActivity(View v) {
        onClick(v);
    }

    public android.content.SharedPreferences getSharedPrefs() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(this);
    }

    public boolean isDraggingEnabled() {
        return !isWorkspaceLoading();
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

    public DragController getDragController() {
        return mDragController;
    }

    public Workspace getWorkspace() {
        return mWorkspace;
    }

    public Hotseat getHotseat() {
        return mHotseat;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    public ModelWriter getModelWriter() {
        return mModelWriter;
    }

    public boolean isWorkspaceLoading() {
        return mWorkspaceLoading;
    }

    public void setAllAppsButton(View allAppsButton) {
        mAllAppsButton = allAppsButton;
    }
}
