/*
 * Filters the drawer from an EditText: each edit reruns refreshSearchResult. That method hands the
 * trimmed, lower-cased query to the grid adapter for its store row, then keeps the apps whose
 * title, or h.c().b of the title, contains the query. It passes their ComponentKeys, in the order
 * of getApps(), to setOrderedFilter, and a copy of the matching apps to the horizontal pages. An
 * empty query removes the filter. initialize must run before searches have any effect, since mApps
 * stays null until then.
 */
package launcher.pie.launcher.allapps.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Locale;

import j5.h;
import launcher.pie.launcher.AppInfo;
import launcher.pie.launcher.R;
import launcher.pie.launcher.allapps.AllAppsGridAdapter;
import launcher.pie.launcher.allapps.AllAppsRecyclerView;
import launcher.pie.launcher.allapps.AlphabeticalAppsList;
import launcher.pie.launcher.allapps.SearchUiManager;
import launcher.pie.launcher.allapps.horizontal.AppsCustomizeLayout;
import launcher.pie.launcher.util.ComponentKey;

/**
 * The drawer's search box: the apps whose name (or its Latin spelling) holds the query, in list
 * order, become the list's filter; an empty query shows all apps.
 */
public class AppsSearchContainerLayout extends FrameLayout implements SearchUiManager {
    private final EditText mInput;
    private AlphabeticalAppsList mApps;
    private AllAppsRecyclerView mRecyclerView;
    /** The horizontal drawer's pages, which show the matching apps too. */
    private launcher.pie.launcher.allapps.horizontal.AppsCustomizePagedView mPagedView;
    /**
     * Returned by getSpringForFling for the box's bounce after a fling.
     */
    private final unnamed.FlingSpring mSpring = new unnamed.FlingSpring(this);
    /**
     * Set by addOnScrollRangeChangeListener and told the screen height again on each changed
     * layout.
     */
    private launcher.pie.launcher.allapps.AllAppsTransitionController mScrollRangeListener;

    public AppsSearchContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInput = new EditText(context);
        mInput.setSingleLine(true);
        mInput.setHint(R.string.all_apps_search_hint);
        addView(mInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getInputView() {
        return mInput;
    }

    /** The query's colour: -1 for the light-on-dark default (white), else the colour given. */
    public void updateAllAppsSearchColor(int textColor) {
        // The hint uses the same RGB at alpha 0x99 (153 of 255, about 60%): white gives a hint of
        // 0x99FFFFFF.
        int color = textColor == -1 ? 0xFFFFFFFF : textColor;
        mInput.setTextColor(color);
        mInput.setHintTextColor((color & 0x00FFFFFF) | 0x99000000);
    }

    @Override
    public void initialize(AlphabeticalAppsList apps, AllAppsRecyclerView recyclerView, AppsCustomizeLayout pagedLayout) {
        mApps = apps;
        mRecyclerView = recyclerView;
        // May be null when the pane has no paged view; showOnPages then does nothing.
        mPagedView = pagedLayout.findViewById(R.id.apps_customize_pane_content);
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the clearing done in reset, so clearing the box
                // restores the full list.
                refreshSearchResult();
            }
        });
    }

    @Override
    public void refreshSearchResult() {
        if (mApps == null) {
            return;
        }
        // Trimming means a query of only spaces counts as empty and shows all apps.
        String query = mInput.getText().toString().trim().toLowerCase(Locale.getDefault());
        // The adapter gets the query before filtering, so the store row searches what was typed.
        if (mRecyclerView != null && mRecyclerView.getAdapter() instanceof AllAppsGridAdapter) {
            ((AllAppsGridAdapter) mRecyclerView.getAdapter()).setLastSearchQuery(query);
        }
        if (query.isEmpty()) {
            mApps.setOrderedFilter(null);
            showOnPages(mApps.getApps());
            return;
        }
        ArrayList<ComponentKey> matches = new ArrayList<>();
        ArrayList<AppInfo> matchingApps = new ArrayList<>();
        for (Object o : mApps.getApps()) {
            AppInfo app = (AppInfo) o;
            String title = app.title == null ? "" : app.title.toString();
            // Matching is a case-insensitive substring test in the default locale: "cam" matches
            // "Camera" and "Webcam".
            if (title.toLowerCase(Locale.getDefault()).contains(query)
                    || h.c().b(title).toLowerCase(Locale.getDefault()).contains(query)) {
                matches.add(new ComponentKey(app.componentName, app.user));
                matchingApps.add(app);
            }
        }
        showOnPages(matchingApps);
        // The list jumps to the top only when setOrderedFilter reports true.
        if (mApps.setOrderedFilter(matches) && mRecyclerView != null) {
            mRecyclerView.scrollToTop();
        }
    }

    /** The horizontal drawer's pages show these apps (a copy: the pages keep their list). */
    private void showOnPages(ArrayList<?> apps) {
        // The pages are updated only while the horizontal drawer is in use.
        if (mPagedView != null && launcher.pie.launcher.allapps.AllAppsContainerView.mIsHorizontalDrawer) {
            mPagedView.setApps(new ArrayList<AppInfo>((ArrayList<AppInfo>) apps), true);
        }
    }

    @Override
    public void reset() {
        // Setting empty text fires the watcher, which clears the filter.
        mInput.setText("");
        mInput.clearFocus();
        // Focus is cleared and the soft keyboard is hidden, so the closed drawer leaves no
        // keyboard on screen.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
        }
    }

    @Override
    public void preDispatchKeyEvent(KeyEvent event) {
        // A key press that types a character while the box is unfocused moves focus to the box, so
        // typing anywhere in the drawer starts a search.
        if (event.getAction() == KeyEvent.ACTION_DOWN && !mInput.hasFocus() && event.isPrintingKey()) {
            mInput.requestFocus();
        }
    }

    @Override
    public unnamed.FlingSpring getSpringForFling() {
        return mSpring;
    }

    /** The drawer slides over the whole screen's height: the listener hears that range now and on each layout. */
    public void addOnScrollRangeChangeListener(launcher.pie.launcher.allapps.AllAppsTransitionController listener) {
        mScrollRangeListener = listener;
        // The range is the device profile's full screen height, reported at once so the listener
        // does not wait for a layout.
        listener.onScrollRangeChanged(launcher.pie.launcher.Launcher.getLauncher(getContext()).mDeviceProfile.heightPx);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only layouts that changed the bounds report the range again.
        if (changed && mScrollRangeListener != null) {
            mScrollRangeListener.onScrollRangeChanged(launcher.pie.launcher.Launcher.getLauncher(getContext()).mDeviceProfile.heightPx);
        }
    }
}
