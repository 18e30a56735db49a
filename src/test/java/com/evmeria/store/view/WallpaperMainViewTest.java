package com.evmeria.store.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class WallpaperMainViewTest {

    @Test
    public void listsWallpapersInTwoSpacedColumns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WallpaperMainView view = new WallpaperMainView(activity, null);
        view.getHomeRecyclerView().setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View tile = new View(parent.getContext());
                tile.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(tile) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 4;
            }
        });
        activity.setContentView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 800);

        RecyclerView grid = view.getHomeRecyclerView();
        assertEquals(4, grid.getChildCount());
        View first = grid.getChildAt(0), second = grid.getChildAt(1), third = grid.getChildAt(2);
        // 12dp spacing at mdpi: the first row starts 12 px down, the first column 12 px in
        assertEquals(12, first.getLeft());
        assertEquals(12, first.getTop());
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() > first.getRight());
        // the next row sits below, with half the spacing on each side of the gap
        assertEquals(first.getBottom() + 6 + 6, third.getTop());
        assertEquals(first.getLeft(), third.getLeft());
    }
}
