/*
 * Turns the entries of AlphabeticalAppsList.getAdapterItems() into RecyclerView rows, with one
 * view type per entry taken from its viewType bit. Icon entries become BubbleTextViews wired to
 * the click, long-click and focus listeners given by the owner. Divider entries become one-pixel
 * lines. Every other entry becomes a padded TextView. AppsGridLayoutManager gives each icon one
 * column and every other row the full width, and GridItemDecoration draws a faint line over
 * headers, so setNumAppsPerRow must keep the adapter's row width and the manager's span count
 * equal. The section colour and icon label colour are computed once in the constructor and again
 * only when their update methods are called.
 */
package launcher.pie.launcher.allapps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import launcher.pie.launcher.AppInfo;
import launcher.pie.launcher.BubbleTextView;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.anim.SpringAnimationHandler;
import launcher.pie.launcher.color.LauncherHelper;

/**
 * The vertical app drawer's rows, from AlphabeticalAppsList's items: app and predicted-app icons
 * (a grid of mNumAppsPerRow), section headers, the "set as default" row, the search rows (no
 * results, search the store) and dividers, each across the whole width.
 */
public class AllAppsGridAdapter extends RecyclerView.Adapter<AllAppsGridAdapter.ViewHolder> {
    /**
     * Each view type is its own bit, so several types can be tested at once by AND-ing with one of
     * the masks below.
     */
    public static final int VIEW_TYPE_ICON = 2;
    public static final int VIEW_TYPE_PREDICTION_ICON = 4;
    public static final int VIEW_TYPE_EMPTY_SEARCH = 8;
    public static final int VIEW_TYPE_SEARCH_MARKET = 16;
    public static final int VIEW_TYPE_SEARCH_MARKET_DIVIDER = 32;
    public static final int VIEW_TYPE_APPS_LOADING_DIVIDER = 64;
    public static final int VIEW_TYPE_SEARCH_DISCOVERY = 128;
    public static final int VIEW_TYPE_SECTION_HEADER = 1024;
    public static final int VIEW_TYPE_SET_DEFAULT = 2048;
    public static final int VIEW_TYPE_DIVIDER = 4096;
    public static final int VIEW_TYPE_SECTION_TITLE = 8192;
    /**
     * A mask is the OR of the type bits it covers; icons, for example, are 2 | 4 = 6.
     */
    public static final int VIEW_TYPE_MASK_ICON = VIEW_TYPE_ICON | VIEW_TYPE_PREDICTION_ICON;
    public static final int VIEW_TYPE_MASK_DIVIDER =
            VIEW_TYPE_SEARCH_MARKET_DIVIDER | VIEW_TYPE_APPS_LOADING_DIVIDER | VIEW_TYPE_DIVIDER;
    public static final int VIEW_TYPE_MASK_HEADER = VIEW_TYPE_SECTION_HEADER | VIEW_TYPE_SECTION_TITLE;

    /** Whether the type is one of those in the mask. */
    public static boolean isViewType(int viewType, int mask) {
        // Example: a prediction icon (4) tested against VIEW_TYPE_MASK_ICON (6) gives 4 & 6 = 4,
        // which is a match; a section header (1024) gives 0, which is not.
        return (viewType & mask) != 0;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }

    /** Icons take one column each; every other row takes the whole width. */
    public final class AppsGridLayoutManager extends GridLayoutManager {
        /**
         * The span count starts at 1 and is reset by setNumAppsPerRow, so icons and full-width
         * rows keep the same width.
         */
        public AppsGridLayoutManager(Context context) {
            super(context, 1);
            setSpanSizeLookup(new SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 4 apps per row, an icon spans 1 column, so four sit side by side, while
                    // a header, divider or search row spans all 4 and fills its own line.
                    return isViewType(mApps.getAdapterItems().get(position).viewType, VIEW_TYPE_MASK_ICON)
                            ? 1 : mAppsPerRow;
                }
            });
        }
    }

    /** A thin line in the section colour above each section header. */
    public final class GridItemDecoration extends RecyclerView.ItemDecoration {
        private final Paint mPaint = new Paint();

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // The colour is read on each draw, so a later updateSectionColor shows up on the next
            // redraw of the list.
            mPaint.setColor(mSectionColor);
            // Alpha 0x40 is 64 of 255, about a quarter opacity, drawn over the section colour.
            mPaint.setAlpha(0x40);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                // Position 0 is skipped so that a header at the very top of the list gets no line
                // above it.
                if (position >= 0 && position < mApps.getAdapterItems().size() && position > 0
                        && isViewType(mApps.getAdapterItems().get(position).viewType, VIEW_TYPE_MASK_HEADER)) {
                    // The line is one pixel tall along the top edge of the header view.
                    c.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getTop() + 1, mPaint);
                }
            }
        }
    }

    private final Launcher mLauncher;
    private final AlphabeticalAppsList mApps;
    private final View.OnClickListener mIconClickListener;
    private final View.OnLongClickListener mIconLongClickListener;
    private final LayoutInflater mLayoutInflater;
    private final AppsGridLayoutManager mGridLayoutMgr;
    private final GridItemDecoration mItemDecoration;
    /**
     * Created here and handed out through getSpringAnimationHandler, so the list and the adapter
     * share one instance.
     */
    private final SpringAnimationHandler mSpringAnimationHandler = new SpringAnimationHandler();
    private View.OnFocusChangeListener mIconFocusListener;
    /**
     * Starts at 1 and never drops below 1, because it is used as the grid's span count.
     */
    private int mAppsPerRow = 1;
    private int mSectionColor = 0xFFFFFFFF;
    private int mIconLabelColor = 0xFFFFFFFF;

    public AllAppsGridAdapter(Launcher launcher, AlphabeticalAppsList apps,
            View.OnClickListener iconClickListener, View.OnLongClickListener iconLongClickListener) {
        mLauncher = launcher;
        mApps = apps;
        mIconClickListener = iconClickListener;
        mIconLongClickListener = iconLongClickListener;
        mLayoutInflater = LayoutInflater.from(launcher);
        mGridLayoutMgr = new AppsGridLayoutManager(launcher);
        mItemDecoration = new GridItemDecoration();
        // Both colours depend on the drawer style, so they are read here and must be recomputed
        // through these methods when that style changes.
        updateSectionColor();
        updateDrawerIconLabelColor();
    }

    public SpringAnimationHandler getSpringAnimationHandler() {
        return mSpringAnimationHandler;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mGridLayoutMgr;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return mItemDecoration;
    }

    public void setNumAppsPerRow(int appsPerRow) {
        // A value of 0 or less becomes 1, since GridLayoutManager rejects a span count below 1.
        mAppsPerRow = Math.max(1, appsPerRow);
        mGridLayoutMgr.setSpanCount(mAppsPerRow);
    }

    public void setIconFocusListener(View.OnFocusChangeListener focusListener) {
        mIconFocusListener = focusListener;
    }

    /** Headers and lines in the drawer's text colour: dark on the Light and Black styles. */
    public void updateSectionColor() {
        mSectionColor = drawerTextColor(mLauncher);
    }

    public void updateDrawerIconLabelColor() {
        mIconLabelColor = drawerTextColor(mLauncher);
    }

    /** The drawer's text colour: dark on the Light and Black styles, else white. */
    public static int drawerTextColor(Context context) {
        String style = LauncherHelper.getDrawerBgColorStyle(context);
        // TextUtils.equals accepts null, so a missing style falls through to white.
        return TextUtils.equals("Light", style) || TextUtils.equals("Black", style)
                ? context.getResources().getColor(R.color.all_apps_search_text) : 0xFFFFFFFF;
    }

    @Override
    public int getItemCount() {
        // The count and types are read live from the list, so after each change to the list's
        // items the adapter has to be notified.
        return mApps.getAdapterItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        return mApps.getAdapterItems().get(position).viewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isViewType(viewType, VIEW_TYPE_MASK_ICON)) {
            // Icons take the full column width and the device profile's cell height.
            BubbleTextView icon = (BubbleTextView) mLayoutInflater.inflate(R.layout.app_icon, parent, false);
            icon.setOnClickListener(mIconClickListener);
            icon.setOnLongClickListener(mIconLongClickListener);
            icon.setOnFocusChangeListener(mIconFocusListener);
            // RecyclerView.LayoutParams are set so the grid can size the cell without a parent
            // inflation pass.
            icon.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    mLauncher.getDeviceProfile().cellHeightPx));
            return new ViewHolder(icon);
        }
        // Every divider type shares one plain one-pixel View; its colour is set when bound.
        if (isViewType(viewType, VIEW_TYPE_MASK_DIVIDER)) {
            View line = new View(parent.getContext());
            line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return new ViewHolder(line);
        }
        TextView row = new TextView(parent.getContext());
        // The padding is 12 dp in pixels: at density 2.75 it is 12 × 2.75 = 33 px.
        int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Headers keep the default start alignment at 14 sp; the other text rows are centred.
        if (isViewType(viewType, VIEW_TYPE_MASK_HEADER)) {
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            row.setGravity(Gravity.CENTER);
        }
        if (viewType == VIEW_TYPE_SET_DEFAULT) {
            row.setText(R.string.all_apps_set_default);
            // Opens the system's home-app settings; failure is handled by startSafely.
            row.setOnClickListener(v -> startSafely(new Intent(Settings.ACTION_HOME_SETTINGS)));
        } else if (viewType == VIEW_TYPE_EMPTY_SEARCH) {
            row.setText(R.string.all_apps_no_results);
        } else if (viewType == VIEW_TYPE_SEARCH_MARKET) {
            row.setText(R.string.all_apps_search_market);
            // The query is read when the row is clicked, not when it is created, so a recycled row
            // always searches the latest query, and Uri.encode escapes characters such as spaces.
            row.setOnClickListener(v -> startSafely(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=" + Uri.encode(mLastSearchQuery)))));
        }
        return new ViewHolder(row);
    }

    /**
     * Never null: setLastSearchQuery turns null into an empty string.
     */
    private String mLastSearchQuery = "";

    /** The query the "search the store" row looks for. */
    public void setLastSearchQuery(String query) {
        // AppsSearchContainerLayout sets this to the trimmed, lower-cased query on each refresh.
        mLastSearchQuery = query == null ? "" : query;
    }

    private void startSafely(Intent intent) {
        // NEW_TASK lets the activity start from the launcher's context without joining the
        // launcher's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mLauncher.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When nothing can handle the intent, a short toast is shown instead of letting the
            // exception escape.
            android.widget.Toast.makeText(mLauncher, R.string.activity_not_found, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AlphabeticalAppsList$AdapterItem item = mApps.getAdapterItems().get(position);
        if (isViewType(item.viewType, VIEW_TYPE_MASK_ICON)) {
            BubbleTextView icon = (BubbleTextView) holder.itemView;
            AppInfo info = item.appInfo;
            // An icon entry without app info is only given the label colour below.
            if (info != null) {
                icon.applyFromApplicationInfo(info);
            }
            // The label colour is set on every bind, because recycled icons may have been bound
            // under an older colour.
            icon.setTextColor(mIconLabelColor);
        } else if (isViewType(item.viewType, VIEW_TYPE_MASK_DIVIDER)) {
            // Keeps the colour's RGB and forces alpha 0x40: white 0xFFFFFFFF becomes 0x40FFFFFF.
            holder.itemView.setBackgroundColor((mSectionColor & 0x00FFFFFF) | 0x40000000);
        } else if (isViewType(item.viewType, VIEW_TYPE_MASK_HEADER)) {
            ((TextView) holder.itemView).setText(item.sectionName);
            ((TextView) holder.itemView).setTextColor(mSectionColor);
        } else {
            ((TextView) holder.itemView).setTextColor(mSectionColor);
        }
    }
}
