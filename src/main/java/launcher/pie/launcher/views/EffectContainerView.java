package launcher.pie.launcher.views;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.liveEffect.LiveEffectContainerView;
import launcher.pie.launcher.liveEffect.LiveEffectItemHelper;

/**
 * The launcher's effect panel, at the bottom of the home screen: three tabs (live, edge, photo)
 * over one effect list (LiveEffectContainerView) showing the chosen tab's effects. It is made in
 * the drag layer the first time the overview's Effects button shows it; Back hides it.
 * IS_VERTICAL_LAYOUT says how its effect lists are laid out: a vertically scrolling grid of five
 * columns, or (the default) horizontally scrolling rows.
 */
public final class EffectContainerView extends LinearLayout {
    public static boolean IS_VERTICAL_LAYOUT = false;
    private static final int[] TAB_IDS = {R.id.live_effect_tab_live, R.id.live_effect_tab_edge,
            R.id.live_effect_tab_photo};
    private LiveEffectContainerView mList;
    private int mTab;

    public EffectContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mList = findViewById(R.id.live_effect_list);
        for (int tab = 0; tab < TAB_IDS.length; tab++) {
            int chosen = tab;
            findViewById(TAB_IDS[tab]).setOnClickListener(v -> selectTab(chosen));
        }
        selectTab(0);
    }

    /** Shows the tab's effects, its saved choice ticked. */
    private void selectTab(int tab) {
        mTab = tab;
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == tab);
        }
        ArrayList list = tab == 0 ? LiveEffectItemHelper.getLiveItems()
                : tab == 1 ? LiveEffectItemHelper.getEdgeItems() : LiveEffectItemHelper.getPhotoItems();
        mList.setItems(tab, list);
    }

    /** Ticks the shown tab's saved choice (a settings screen may have changed it). */
    public void updateSelected() {
        Context context = getContext();
        mList.updateSelected(mTab == 0 ? LauncherHelper.getPrefLiveEffectName(context)
                : PreferenceManager.getDefaultSharedPreferences(context)
                        .getString(mTab == 1 ? "pref_edge_effect_name" : "pref_photo_effect_name", "none"));
    }

    /** Shows the panel over the bottom of the home screen, made on first use. */
    public static void show(Launcher launcher) {
        EffectContainerView panel = launcher.findViewById(R.id.live_effect_container);
        if (panel == null) {
            panel = (EffectContainerView) LayoutInflater.from(launcher)
                    .inflate(R.layout.live_effect_container, launcher.getDragLayer(), false);
            launcher.getDragLayer().addView(panel);
        }
        panel.setVisibility(View.VISIBLE);
    }

    /** Hides the panel; false when it was not showing. */
    public static boolean hide(Launcher launcher) {
        View panel = launcher.findViewById(R.id.live_effect_container);
        if (panel == null || panel.getVisibility() != View.VISIBLE) {
            return false;
        }
        panel.setVisibility(View.GONE);
        return true;
    }
}
