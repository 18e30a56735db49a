package launcher.pie.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import launcher.pie.launcher.effect.EffectManager;
import launcher.pie.launcher.effect.IEffect;

/**
 * The home screen pages. Each page is a CellLayout; the page effect chosen in the
 * "pref_workspace_effect" setting (an EffectManager id, none by default) restyles the pages as
 * they scroll.
 */
public class Workspace extends PagedView implements Insettable {
    private final ArrayList<Long> mScreenOrder = new ArrayList<>();
    private final IEffect mEffect;
    private final int mDefaultPage = 0;
    private final Launcher mLauncher;

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        int effectId = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_workspace_effect", -1);
        mEffect = EffectManager.getInstance().getEffect(effectId);
        mLauncher = Launcher.getLauncher(context);
    }

    @Override
    public void screenScrolled(int screenCenter) {
        if (mEffect != null) {
            mEffect.screenScrolled(this, screenCenter);
        }
    }

    @Override
    public void setInsets(Rect insets) {
        DeviceProfile grid = mLauncher.getDeviceProfile();
        Rect padding = grid.workspacePadding;
        setPadding(padding.left, padding.top + insets.top, padding.right, padding.bottom + insets.bottom);
    }

    /** Adds an empty page at the end for the screen id and returns it. */
    public CellLayout insertNewWorkspaceScreen(long screenId) {
        CellLayout page = new CellLayout(getContext());
        page.setInvertIfRtl(true);
        mScreenOrder.add(screenId);
        addView(page);
        return page;
    }

    public CellLayout getScreenWithId(long screenId) {
        int index = mScreenOrder.indexOf(screenId);
        return index < 0 ? null : (CellLayout) getPageAt(index);
    }

    public ArrayList<Long> getScreenOrder() {
        return mScreenOrder;
    }

    public int getPageCountExceptEmpty() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (((CellLayout) getPageAt(i)).getShortcutsAndWidgets().getChildCount() > 0) {
                count++;
            }
        }
        return count;
    }

    public int getHomePageScreenIndex() {
        return mDefaultPage;
    }

    public void moveToDefaultScreen(boolean animate) {
        if (animate) {
            snapToPage(mDefaultPage);
        } else {
            setCurrentPage(mDefaultPage);
        }
    }

    /** Puts the item's view on its page, or in the hotseat when the container is -101. */
    public void addInScreen(View child, ItemInfo info) {
        CellLayout layout;
        int cellX = info.cellX;
        int cellY = info.cellY;
        if (info.container == -101L) {
            Hotseat hotseat = mLauncher.getHotseat();
            layout = hotseat.getLayout();
            cellX = hotseat.getCellXFromOrder((int) info.screenId);
            cellY = hotseat.getCellYFromOrder((int) info.screenId);
        } else {
            layout = getScreenWithId(info.screenId);
            if (layout == null) {
                layout = insertNewWorkspaceScreen(info.screenId);
            }
        }
        CellLayout.LayoutParams lp = new CellLayout.LayoutParams(cellX, cellY, info.spanX, info.spanY);
        layout.addViewToCellLayout(child, -1, (int) info.id, lp, true);
    }
}
