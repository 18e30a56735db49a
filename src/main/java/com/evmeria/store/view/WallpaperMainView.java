/*
 * Inflates the wallpaper main layout into this frame and sets up its RecyclerView as a two-column
 * grid with default item animations and 12dp spacing between cells.
 */
package com.evmeria.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import launcher.pie.launcher.R;

import unnamed.GridSpacingItemDecoration;

public class WallpaperMainView extends FrameLayout {
  public RecyclerView homeRecyclerView;
  public final Context context;

  public WallpaperMainView(@NonNull Context context, @Nullable AttributeSet attrs) {
    // Delegates with no default style attribute.
    this(context, attrs, 0);
  }

  public WallpaperMainView(
      @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    final LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.wallpaper_main_view, this);
    // The inflated layout must contain home_recycler_view, because the calls below use the result
    // directly.
    homeRecyclerView = (RecyclerView) findViewById(R.id.home_recycler_view);
    homeRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    homeRecyclerView.setItemAnimator(new DefaultItemAnimator());
    // With density 2.75, the 12dp spacing below becomes 12 * 2.75 + 0.5 = 33.5, which the int cast
    // turns into 33 pixels, so the value is rounded to the nearest pixel.
    final float density = context.getResources().getDisplayMetrics().density;
    final float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
    // 12dp spacing between grid items
    final GridSpacingItemDecoration itemDecoration =
        new GridSpacingItemDecoration(2, (int) (12.0f * density + 0.5f));
    // The decoration's span count of 2 matches the two columns of the GridLayoutManager set above.
    homeRecyclerView.addItemDecoration(itemDecoration);
  }

  public RecyclerView getHomeRecyclerView() {
    return homeRecyclerView;
  }

  public void setHomeRecyclerView(RecyclerView homeRecyclerView) {
    this.homeRecyclerView = homeRecyclerView;
  }
}
