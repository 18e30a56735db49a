// Stand-in for com.google.android.material.tabs.TabLayout (Material Components, not served as a jar here): a
// row of text tabs, one selected at a time; a tap selects a tab and tells the listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays tabs out as a plain LinearLayout of bold or faded TextViews, unlike Material's TabLayout, a
 * HorizontalScrollView with a sliding indicator.
 */
public class TabLayout extends LinearLayout {
    public final ArrayList<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private Tab mSelected;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** Adds the tab at position; the first tab added is selected. */
    public void addTab(Tab tab, int position) {
        addTab(tab, position, tabs.isEmpty());
    }

    /**
     * Unlike Material, this stub does not reject a tab that another TabLayout made.
     */
    public void addTab(Tab tab, int position, boolean setSelected) {
        tabs.add(position, tab);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setPadding(pad, pad, pad, pad);
        tab.view.setOnClickListener(v -> selectTab(tab));
        addView(tab.view, position, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (setSelected) {
            selectTab(tab);
        } else {
            showSelected(tab, false);
        }
    }

    /**
     * A duplicate listener is added twice here; Material's TabLayout ignores one it already holds.
     */
    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    void selectTab(Tab tab) {
        Tab old = mSelected;
        if (old == tab) {
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                l.onTabReselected(tab);
            }
            return;
        }
        mSelected = tab;
        if (old != null) {
            showSelected(old, false);
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                l.onTabUnselected(old);
            }
        }
        showSelected(tab, true);
        for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
            l.onTabSelected(tab);
        }
    }

    private static void showSelected(Tab tab, boolean selected) {
        tab.view.setSelected(selected);
        tab.view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        tab.view.setAlpha(selected ? 1f : 0.6f);
    }

    public static class Tab {
        public Object tag;
        final TabLayout parent;
        final TextView view;

        Tab(TabLayout parent) {
            this.parent = parent;
            this.view = new TextView(parent.getContext());
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return parent.tabs.indexOf(this);
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
