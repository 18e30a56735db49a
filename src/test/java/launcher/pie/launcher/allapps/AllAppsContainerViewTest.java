/*
 * Robolectric tests that install fake apps, launch the launcher and open its app drawer, then
 * check what the drawer shows and does: sorted titles and fast-scroll sections, search narrowing,
 * the ruler's letter bubble, horizontal pages, settings changes reaching an already built drawer,
 * and app launching. launchWithApps is the common entry; titles, texts, titled and labelColours
 * read results back from the view tree or from drawn pixels. The drawer-style preference is
 * committed before launchWithApps runs, so the launcher starts with it already set.
 */
package launcher.pie.launcher.allapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import launcher.pie.launcher.BubbleTextView;
import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.allapps.horizontal.AppsCustomizePagedView;
import launcher.pie.launcher.allapps.search.AppsSearchContainerLayout;
import launcher.pie.launcher.setting.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class AllAppsContainerViewTest {

    /**
     * Each label becomes package com.example. plus the label lowercased with spaces turned to
     * dots, so "App A0" installs as com.example.app.a0. Idling the main looper after the tap runs
     * posted work before the caller asserts.
     */
    private static Launcher launchWithApps(String... labels) throws Exception {
        for (String label : labels) {
            Start.installApp("com.example." + label.toLowerCase().replace(' ', '.'), label);
        }
        Launcher launcher = (Launcher) Start.launch("", "");
        HomeTouch.tap(launcher.findViewById(R.id.all_apps_handle));
        ShadowLooper.idleMainLooper();
        return launcher;
    }

    /**
     * Walks the tree depth first in child order, so the result's order is screen order and
     * assertions on it check sorting. Only visible BubbleTextViews count, so section headers and
     * the no-results note are left out.
     */
    public static List<String> titles(ViewGroup group) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof BubbleTextView && child.isShown()) {
                titles.add(((TextView) child).getText().toString());
            } else if (child instanceof ViewGroup) {
                titles.addAll(titles((ViewGroup) child));
            }
        }
        return titles;
    }

    @Test
    public void drawerListsAppsAlphabeticallyInSectionsAndSearchNarrowsThem() throws Exception {
        Launcher launcher = launchWithApps("Mail", "Camera", "Browser", "Maps", "Clock", "Calendar");
        AllAppsContainerView drawer = launcher.getAppsView();
        assertTrue(launcher.isAppsViewVisible());
        ViewGroup list = drawer.findViewById(R.id.apps_list_view);
        // The apps were installed as Mail, Camera, Browser, and so on, so this order comes from
        // the drawer's sorting, not from install order.
        assertEquals(Arrays.asList("Browser", "Calendar", "Camera", "Clock", "Mail", "Maps"), titles(list));
        List<String> sections = new ArrayList<>();
        for (AlphabeticalAppsList$FastScrollSectionInfo section : drawer.mApps.getFastScrollerSections()) {
            sections.add(section.sectionName);
        }
        // Six apps but only three first letters, so there is one section per distinct letter.
        assertEquals(Arrays.asList("B", "C", "M"), sections);

        TextView search = ((AppsSearchContainerLayout) drawer.findViewById(R.id.search_container_all_apps)).getInputView();
        // The query keeps Calendar and Camera only, still in sorted order.
        search.setText("ca");
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Calendar", "Camera"), titles(list));

        // Clearing the query brings back all six apps.
        search.setText("");
        ShadowLooper.idleMainLooper();
        assertEquals(6, titles(list).size());
    }

    @Test
    public void slidingOnTheRulerShowsTheLetterInABubbleUntilTheFingerLifts() throws Exception {
        Launcher launcher = launchWithApps("Mail", "Camera", "Zoo");
        View ruler = launcher.getAppsView().findViewById(R.id.ruler_view);
        int[] at = new int[2];
        ruler.getLocationInWindow(at);
        // The ruler takes touches by its right edge, where its letters are.
        HomeTouch.down(launcher, at[0] + ruler.getWidth() - 1, at[1] + ruler.getHeight() / 2f);
        // With the apps Mail, Camera and Zoo, sliding to the ruler's bottom edge selects the last
        // letter, Z.
        HomeTouch.moveTo(launcher, at[0] + ruler.getWidth() - 1, at[1] + ruler.getHeight() - 1);
        // The bubble is found as a visible TextView in the drag layer that is not an app icon; the
        // last match wins, and if none is found the getText call below fails the test.
        TextView bubble = null;
        ViewGroup dragLayer = launcher.getDragLayer();
        for (int i = 0; i < dragLayer.getChildCount(); i++) {
            if (dragLayer.getChildAt(i) instanceof TextView && dragLayer.getChildAt(i).isShown()
                    && !(dragLayer.getChildAt(i) instanceof BubbleTextView)) {
                bubble = (TextView) dragLayer.getChildAt(i);
            }
        }
        assertEquals("Z", bubble.getText().toString());
        HomeTouch.up(launcher);
        // Lifting the finger hides the bubble, but it stays a child of the drag layer.
        assertFalse(bubble.isShown());
    }

    @Test
    public void horizontalStyleShowsTheAppsInPages() throws Exception {
        // Writing the preference before launching makes the drawer start in the horizontal style.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ui_drawer_style", "horizontal").commit();
        String[] labels = new String[30];
        String[] installed = new String[30];
        for (int i = 0; i < labels.length; i++) {
            // i / 10 picks the letter and i % 10 the digit, so i = 13 gives "App B3"; the 30
            // labels are already in sorted order.
            labels[i] = "App " + (char) ('A' + i / 10) + i % 10;
            // Installs in reverse order, so correct output needs sorting; 30 apps at 20 per page
            // make two pages, the second holding 10.
            installed[29 - i] = labels[i];
        }
        Launcher launcher = launchWithApps(installed);
        AllAppsContainerView drawer = launcher.getAppsView();
        AppsCustomizePagedView pages = drawer.mAppsCustomizePagedView;
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.apps_customize_pane).getVisibility());
        assertEquals(View.GONE, drawer.findViewById(R.id.apps_list_view).getVisibility());
        assertEquals(2, pages.getChildCount());
        List<String> page0 = titles((ViewGroup) pages.getPageAt(0));
        assertEquals(20, page0.size());
        List<String> shown = new ArrayList<>(page0);
        shown.addAll(titles((ViewGroup) pages.getPageAt(1)));
        assertEquals(Arrays.asList(labels), shown);
        // The first page is the one on screen.
        assertEquals(pages.getPaddingLeft(), pages.getPageAt(0).getLeft() - pages.getScrollX());

        // A query narrows the pages to the matching apps.
        TextView search = ((AppsSearchContainerLayout) drawer.findViewById(R.id.search_container_all_apps)).getInputView();
        // Of the 30 labels, only "App B0" to "App B9" contain a b, and those ten fit on one page.
        search.setText("b");
        ShadowLooper.idleMainLooper();
        assertEquals(1, pages.getChildCount());
        assertEquals(Arrays.asList(labels).subList(10, 20), titles((ViewGroup) pages.getPageAt(0)));
    }

    /**
     * Native graphics mode makes drawing into a Bitmap produce real pixels, which the colour
     * checks below read.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void drawerStyleAndColourPickedInTheSettingsReachTheDrawerAlreadyMade() throws Exception {
        Start.installApp("com.example.mail", "Mail");
        Start.installApp("com.example.camera", "Camera");
        Launcher launcher = (Launcher) Start.launch("", "");
        launcher.findViewById(R.id.all_apps_handle).performClick();
        // Idling 500 ms lets the drawer's opening settle before its views are read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        AllAppsContainerView drawer = launcher.getAppsView();
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.apps_list_view).getVisibility());
        // Closes the drawer so that the settings are changed while the drawer still exists; the
        // same drawer object is checked afterwards.
        HomeTouch.back(launcher);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        // Settings -> App drawer: the horizontal style on a light background.
        pickDrawerStyleAndOpen(launcher, 2, 0);
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.apps_customize_pane).getVisibility());
        assertEquals(View.GONE, drawer.findViewById(R.id.apps_list_view).getVisibility());
        assertEquals(Arrays.asList("Camera", "Mail"), titles((ViewGroup) drawer.mAppsCustomizePagedView.getPageAt(0)));
        View background = launcher.findViewById(R.id.gradient_bg);
        android.graphics.Bitmap shown = android.graphics.Bitmap.createBitmap(background.getWidth(), background.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        background.draw(new android.graphics.Canvas(shown));
        // Reads an opaque pixel near the top-left corner of the background after drawing it into
        // an ARGB_8888 bitmap.
        assertEquals(0xFFF2F2F2, shown.getPixel(1, 1));
        // The labels are drawn in the drawer's text colour, not white.
        View mail = titled(drawer.mAppsCustomizePagedView.getPageAt(0), "Mail");
        // The set must contain exactly one colour, so any other opaque colour under the picture,
        // such as white, fails the check.
        assertEquals(Collections.singleton(launcher.getColor(R.color.all_apps_search_text)), labelColours(mail));
        HomeTouch.back(launcher);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        // Vertical with sections: each section's header shows its letter.
        pickDrawerStyleAndOpen(launcher, 1, -1);
        ViewGroup list = drawer.findViewById(R.id.apps_list_view);
        // texts reads only direct children, so the section headers appear between the apps: C
        // before Camera, M before Mail.
        assertEquals(Arrays.asList("C", "Camera", "M", "Mail"), texts(list));
    }

    /** The texts the list shows, row by row. */
    /**
     * Settings -> App drawer: the style at that place of its list and the background at its own (none for -1);
     * then home, out of the overview, and the drawer opened by its handle.
     */
    private static void pickDrawerStyleAndOpen(Launcher launcher, int style, int background) {
        // Each clickPreference opens the next screen or dialog, so these calls must run in this
        // order.
        SettingsActivity settings = HomeTouch.openSettings(launcher);
        HomeTouch.clickPreference(settings, settings.getString(R.string.pref_drawer_title));
        HomeTouch.clickPreference(settings, settings.getString(R.string.pref_drawer_style_title));
        // The style is chosen by its index in the dialog's list.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(style);
        // A negative background skips that dialog, so the earlier background choice stays.
        if (background >= 0) {
            HomeTouch.clickPreference(settings, settings.getString(R.string.pref_drawer_bg_color_style_title));
            Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(background);
        }
        settings.finish();
        HomeTouch.returnHome(launcher);
        HomeTouch.back(launcher); // out of the overview
        // Opens the drawer by its handle and idles so the drawer can update to the new settings
        // before the caller checks it.
        launcher.findViewById(R.id.all_apps_handle).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /**
     * Unlike titles, this does not recurse and takes every visible TextView, so headers and notes
     * count as well as app icons.
     */
    private static List<String> texts(ViewGroup list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof TextView && list.getChildAt(i).isShown()) {
                texts.add(((TextView) list.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }

    /** The drawer page's icon of the app with this title. */
    private static View titled(View group, String title) {
        // Looks up the model's app entry with this title and finds the view tagged with that
        // entry; findFirst().get() throws if no app has the title.
        return ((ViewGroup) group).findViewWithTag(((Launcher) group.getContext()).getModel().mBgAllAppsList.data.stream()
                .filter(app -> title.contentEquals(app.title)).findFirst().get());
    }

    /** The opaque colours drawn under the icon's picture, where its label is, as its page draws it. */
    private static Set<Integer> labelColours(View icon) {
        // The page is drawn whole, so the icon's left, top, right and bottom, which are relative
        // to the page, index the bitmap directly.
        View page = (View) icon.getParent();
        android.graphics.Bitmap shown = android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        page.draw(new android.graphics.Canvas(shown));
        Set<Integer> colours = new HashSet<>();
        // Rows start below the icon's top padding and its picture, so only the label area is
        // scanned.
        for (int y = icon.getTop() + ((TextView) icon).getTotalPaddingTop(); y < icon.getBottom(); y++) {
            for (int x = icon.getLeft(); x < icon.getRight(); x++) {
                // Keeps only fully opaque pixels (alpha byte 0xFF), so transparent background and
                // partly transparent edge pixels are dropped.
                if (shown.getPixel(x, y) >>> 24 == 0xFF) {
                    colours.add(shown.getPixel(x, y));
                }
            }
        }
        return colours;
    }

    @Test
    public void tappingAppInDrawerStartsIt() throws Exception {
        Launcher launcher = launchWithApps("Mail", "Camera");
        ViewGroup list = launcher.getAppsView().findViewById(R.id.apps_list_view);
        // Child 1 is expected to be Mail, after Camera in sorted order; the next line checks this
        // before the click.
        View mail = list.getChildAt(1);
        assertEquals("Mail", ((TextView) mail).getText().toString());
        assertTrue(mail.performClick());
        Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
        // The expected component uses the package name that launchWithApps built from the label
        // "Mail".
        assertEquals(new ComponentName("com.example.mail", "com.example.mail.MainActivity"), started.getComponent());
    }

    @Test
    public void searchWithoutMatchShowsNoAppsNoteAndBackClosesDrawer() throws Exception {
        Launcher launcher = launchWithApps("Mail", "Camera");
        ViewGroup list = launcher.getAppsView().findViewById(R.id.apps_list_view);
        TextView search = ((AppsSearchContainerLayout) launcher.getAppsView()
                .findViewById(R.id.search_container_all_apps)).getInputView();
        // No app title matches "zz", so the list keeps no app icons.
        search.setText("zz");
        ShadowLooper.idleMainLooper();
        assertTrue(titles(list).isEmpty());
        // The no-results note is a plain TextView, so texts finds it while titles does not.
        assertTrue(texts(list).contains(launcher.getString(R.string.all_apps_no_results)));
        // Back first closes the drawer; the two checks below test the launcher's state and the
        // view's visibility.
        launcher.onBackPressed();
        assertFalse(launcher.isAppsViewVisible());
        assertNotEquals(View.VISIBLE, launcher.getAppsView().getVisibility());
    }

    @Test
    public void tappingAppInHorizontalDrawerStartsIt() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ui_drawer_style", "horizontal").commit();
        Launcher launcher = launchWithApps("Mail", "Camera");
        // In the horizontal style, the icon is found by its tag, not by its position in the page.
        View mail = titled(launcher.getAppsView().mAppsCustomizePagedView.getPageAt(0), "Mail");
        assertTrue(mail.performClick());
        assertEquals(new ComponentName("com.example.mail", "com.example.mail.MainActivity"),
                Shadows.shadowOf(launcher).getNextStartedActivity().getComponent());
    }
}
