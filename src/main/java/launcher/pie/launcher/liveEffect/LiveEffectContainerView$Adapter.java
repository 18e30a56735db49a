/*
 * Feeds the effect grid for one of three tabs and applies the user's choice. The tab number
 * decides which saved preference holds the current selection: 0 is the live effect, 1 the edge
 * effect and 2 the photo effect. Binding shows a check mark on the item whose name matches that
 * selection and stores the position as the frame's tag. A click reads the tag back and may send
 * non-prime users to the upgrade screen or open a settings screen for configurable items.
 * Otherwise it saves the new name and hands the launcher's effect manager the chosen item plus the
 * items saved for the other two tabs.
 */
package launcher.pie.launcher.liveEffect;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.color.hao;
import launcher.pie.launcher.liveEffect.bezierclock.BezierClockItem;
import launcher.pie.launcher.liveEffect.bezierclock.ClockSettingActivity;
import launcher.pie.launcher.liveEffect.newtoncradle.NewtonCradleItem;
import launcher.pie.launcher.liveEffect.particle.PictureParticleItem;
import launcher.pie.launcher.liveEffect.rgbLight.RGBLightItem;
import launcher.pie.launcher.liveEffect.rgbLight.RGBLightSettingActivity;
import launcher.pie.launcher.prime.PrimeActivity;
import launcher.pie.launcher.util.OsUtil;

import unnamed.PathBuilder2;
import unnamed.PreferenceStore;

final class LiveEffectContainerView$Adapter extends RecyclerView.Adapter<LiveEffectContainerView$Adapter$ViewHolder> implements View.OnClickListener {
    private final Context mContext;
    private final int mTab;
    private final Launcher mLauncher;

    private final ArrayList<LiveEffectItem> mItems;
    /**
     * Chooses between the vertical and the horizontal cell layout in onCreateViewHolder.
     */
    private boolean mIsVerticalLayout;
    /**
     * Name of the item drawn with the check mark. It is compared with TextUtils.equals, so a null
     * here matches only a null item name.
     */
    private String mSelectItemName;
    final LiveEffectContainerView containerView;

    public LiveEffectContainerView$Adapter(LiveEffectContainerView effectContainerView, Context context, ArrayList<LiveEffectItem> items, int tab, boolean isVerticalLayout) {
        containerView = effectContainerView;
        this.mIsVerticalLayout = false;
        this.mContext = context;
        this.mLauncher = Launcher.getLauncher(context);
        this.mItems = items;
        mTab = tab;
        // For any tab other than 0, 1 or 2, mSelectItemName stays null, so no cell shows a check
        // mark.
        if (tab == 0) {
            mSelectItemName = hao.getPrefLiveEffectName(context);
        } else if (mTab == 1) {
            mSelectItemName = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("pref_edge_effect_name", "none");
        } else if (mTab == 2) {
            mSelectItemName = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("pref_photo_effect_name", "none");
        }
        this.mIsVerticalLayout = isVerticalLayout;
    }

    @Override
    public final int getItemCount() {
        return this.mItems.size();
    }

    @Override
    public final void onBindViewHolder(LiveEffectContainerView$Adapter$ViewHolder vh, int i) {
        vh.getIvItem().setImageResource(this.mItems.get(i).getImageID());
        vh.getTvItem().setText(this.mItems.get(i).getTextID());
        if (TextUtils.equals(this.mSelectItemName, this.mItems.get(i).getName())) {
            vh.getIvSelect().setVisibility(View.VISIBLE);
        } else {
            vh.getIvSelect().setVisibility(View.GONE);
        }
        // The tag is reset on every bind because holders are recycled. A stale tag would make
        // onClick act on the wrong item.
        vh.getItem().setTag(i);
    }

    @Override
    public final void onClick(View view) {
        LiveEffectItem item;
        if (view.getId() == R.id.fl_item) {
            // This is the adapter position stored at bind time.
            int intValue = (Integer) view.getTag();
            Context context = this.mContext;
            // Non-prime users may only pick the first few items of the live and photo tabs
            if (!OsUtil.isPrimeUser(context)) {
                // On tab 0 the sixth item (position 5) and every later one open the prime screen.
                // On tab 2 the limit is position 3, and tab 1 has no limit.
                if (mTab == 0) {
                    if (intValue >= 5) {
                        PrimeActivity.start(this.mContext);
                        return;
                    }
                } else if (mTab == 2) {
                    if (intValue >= 3) {
                        PrimeActivity.start(context);
                        return;
                    }
                }
            }

            item = this.mItems.get(intValue);
            String name = item.getName();

            // Configurable kinds open a settings screen and return without changing the saved
            // selection. The second argument is a per-kind number, from 0 for weather up to 5 for
            // foot, in this order.
            if (item instanceof WeatherItem) {
                LiveEffectSettingActivity.startActivityForType(context, 0, mTab);
                return;
            } else if (item instanceof FlowerItem) {
                LiveEffectSettingActivity.startActivityForType(context, 1, mTab);
                return;
            } else if (item instanceof LeavesItem) {
                LiveEffectSettingActivity.startActivityForType(context, 2, mTab);
                return;
            } else if (item instanceof AnimalsItem) {
                LiveEffectSettingActivity.startActivityForType(context, 3, mTab);
                return;
            } else if (item instanceof NeonLightItem) {
                LiveEffectSettingActivity.startActivityForType(context, 4, mTab);
                return;
            } else if (item instanceof FootItem) {
                LiveEffectSettingActivity.startActivityForType(context, 5, mTab);
                return;
            } else if (item instanceof PictureParticleItem || item instanceof NewtonCradleItem) {
                // The picture settings screen receives the effect name, the count of non-empty
                // workspace pages and the home page index as extras.
                int screenNumber = this.mLauncher.getWorkspace().getPageCountExceptEmpty();
                int homePageIndex = this.mLauncher.getWorkspace().getHomePageScreenIndex();
                Intent intent = new Intent(context, PictureEffectSettingActivity.class);
                intent.putExtra("extra_picture_effect_name", name);
                intent.putExtra("extra_screen_number", screenNumber);
                intent.putExtra("extra_home_page_index", homePageIndex);
                context.startActivity(intent);
                return;
            } else if (item instanceof RGBLightItem) {
                context.startActivity(new Intent(context, RGBLightSettingActivity.class));
                return;
            } else if (item instanceof BezierClockItem) {
                context.startActivity(new Intent(context, ClockSettingActivity.class));
                return;
            }

            // Clicking the item that is already selected does nothing, so preferences and the
            // effect manager are not touched again.
            if (!TextUtils.equals(name, this.mSelectItemName)) {
                this.setLiveEffectItem(item);
            }
        }
    }

    @Override
    public final LiveEffectContainerView$Adapter$ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int id;
        // The layout choice matches the grid direction that LiveEffectContainerView sets up.
        if (this.mIsVerticalLayout) {
            id = R.layout.live_particle_item_vertical;
        } else {
            id = R.layout.live_particle_item;
        }
        return new LiveEffectContainerView$Adapter$ViewHolder(this, PathBuilder2.inflate(viewGroup, id, viewGroup, false));
    }

    /**
     * Saves the given item as this tab's selection and rebuilds the full set of active effects.
     * The list starts with the given item, followed by the saved items of the other two tabs, each
     * looked up by name in its own catalog. For example, on tab 1 the list is [chosen edge item,
     * saved live item, saved photo item]. Tab 0 saves through hao, while tabs 1 and 2 commit
     * through PreferenceStore. For a tab outside 0 to 2 the list stays empty and nothing is saved,
     * yet the manager still receives that empty list.
     */
    public final void setLiveEffectItem(LiveEffectItem liveEffectItem) {
        this.mSelectItemName = liveEffectItem.getName();
        ArrayList<LiveEffectItem> allItems = new ArrayList<>();
        Context context = this.mContext;
        Launcher access = this.mLauncher;
        if (this.mTab == 0) {
            allItems.add(liveEffectItem);
            ArrayList<LiveEffectItem> edgeItems = LiveEffectItemHelper.getEdgeItems();
            allItems.add(LiveEffectItemHelper.getItemByName(PreferenceManager.getDefaultSharedPreferences(access)
                    .getString("pref_edge_effect_name", "none"), edgeItems));
            ArrayList<LiveEffectItem> photoItems = LiveEffectItemHelper.getPhotoItems();
            allItems.add(LiveEffectItemHelper.getItemByName(PreferenceManager.getDefaultSharedPreferences(access)
                    .getString("pref_photo_effect_name", "none"), photoItems));
            hao.setPrefLiveEffectName(context, mSelectItemName);
        } else if (this.mTab == 1) {
            allItems.add(liveEffectItem);
            ArrayList<LiveEffectItem> allItems2 = LiveEffectItemHelper.getLiveItems();
            allItems.add(LiveEffectItemHelper.getItemByName(hao.getPrefLiveEffectName(access), allItems2));
            ArrayList<LiveEffectItem> photoItems = LiveEffectItemHelper.getPhotoItems();
            allItems.add(LiveEffectItemHelper.getItemByName(PreferenceManager.getDefaultSharedPreferences(access)
                    .getString("pref_photo_effect_name", "none"), photoItems));
            PreferenceStore.getInstance(context).putStringAndCommit(PreferenceStore.getPreferencesName(context), "pref_edge_effect_name", this.mSelectItemName);
        } else if (this.mTab == 2) {
            allItems.add(liveEffectItem);
            ArrayList<LiveEffectItem> edgeItems = LiveEffectItemHelper.getEdgeItems();
            allItems.add(LiveEffectItemHelper.getItemByName(PreferenceManager.getDefaultSharedPreferences(access)
                    .getString("pref_edge_effect_name", "none"), edgeItems));
            ArrayList<LiveEffectItem> allItems2 = LiveEffectItemHelper.getLiveItems();
            allItems.add(LiveEffectItemHelper.getItemByName(hao.getPrefLiveEffectName(access), allItems2));
            PreferenceStore.getInstance(context).putStringAndCommit(PreferenceStore.getPreferencesName(context), "pref_photo_effect_name", this.mSelectItemName);
        }

        LauncherLiveEffectManagerHelper effectManagerHelper = access.effectManagerHelper;
        // When the effect manager is absent, only the stored name and the grid are updated.
        if (effectManagerHelper != null) {
            effectManagerHelper.changeLiveEffectItem(allItems);
        }
        // Redraws every cell so the check mark moves to the new selection.
        this.notifyDataSetChanged();
    }

    /**
     * Lets outside code move the check mark without saving anything or touching the effect
     * manager. An unchanged name skips the redraw.
     */
    public final void updateSelected(String str) {
        if (!TextUtils.equals(this.mSelectItemName, str)) {
            this.mSelectItemName = str;
            this.notifyDataSetChanged();
        }
    }
}
