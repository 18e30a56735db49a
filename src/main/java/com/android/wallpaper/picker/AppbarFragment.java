package com.android.wallpaper.picker;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

/** A picker screen under a toolbar: the toolbar, its title view, and what its menu does. */
public abstract class AppbarFragment extends Fragment implements Toolbar.OnMenuItemClickListener {
    public Toolbar toolbar;
    public TextView titleView;

    /** Hands the arguments the screen was started with on to its parts. */
    public abstract void applyPendingArgs();

    /** No item is handled here. */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
