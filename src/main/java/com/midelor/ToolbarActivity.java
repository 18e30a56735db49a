package com.midelor;

import launcher.pie.launcher.MyCompatToolbarActivity;

import unnamed.ClickHandler;

/**
 * Base of the settings screens with a toolbar: the toolbar takes the screen's colour
 * (getToolbarBackgroundColor) and its Up arrow goes back.
 */
public class ToolbarActivity extends MyCompatToolbarActivity {
    public static final int DEFAULT_VALUE = 0;

    /** The toolbar's colour; screens give their own. */
    public int getToolbarBackgroundColor() {
        return getResources().getColor(launcher.pie.launcher.R.color.theme_color_primary);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (getMToolbar() != null) {
            getMToolbar().setBackgroundColor(getToolbarBackgroundColor());
            getMToolbar().setNavigationOnClickListener(new ClickHandler(-1, this));
        }
    }
}
