package launcher.pie.launcher.allapps;

import android.view.KeyEvent;

import launcher.pie.launcher.allapps.horizontal.AppsCustomizeLayout;

/**
 * The drawer's search: it filters the app list as the query changes.
 */
public interface SearchUiManager {
    void initialize(AlphabeticalAppsList apps, AllAppsRecyclerView recyclerView, AppsCustomizeLayout pagedLayout);

    /** Runs the current query again (the apps changed). */
    void refreshSearchResult();

    /** Clears the query and shows all apps. */
    void reset();

    /** Sees each key event first: typing starts a search. */
    void preDispatchKeyEvent(KeyEvent event);

    /** The search box's bounce after a fling up. */
    unnamed.FlingSpring getSpringForFling();
}
