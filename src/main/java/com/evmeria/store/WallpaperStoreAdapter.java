/*
 * Builds each grid cell in code as a fixed-height FrameLayout holding a centre-cropped picture at
 * child index 0 and the prime badge at index 1. Binding then reaches both views by those indexes.
 * The adapter keeps the list it is given and reads it on every count and bind.
 */
package com.evmeria.store;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import launcher.pie.launcher.R;

import unnamed.PlaceholderDrawable;
import unnamed.WallpaperItem;

/**
 * The 3D wallpaper store's grid: each wallpaper shows its back layer (a prime one with the prime badge);
 * a tap opens its preview (Wallpaper3dPreview, the item in "wallpaper_item").
 */
public final class WallpaperStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's own list, stored by reference, so the grid reads whatever that list holds at
     * each count and bind.
     */
    public final ArrayList<WallpaperItem> items;

    public WallpaperStoreAdapter(ArrayList<WallpaperItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(parent.getContext());
        // Converts 240 dp to pixels; at density 2.0 a cell is 480 px tall.
        int height = (int) (parent.getResources().getDisplayMetrics().density * 240);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ImageView picture = new ImageView(parent.getContext());
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The picture must be added first so it is child 0, the view onBindViewHolder loads into.
        cell.addView(picture, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView prime = new ImageView(parent.getContext());
        prime.setImageResource(R.drawable.livewallpaper_prime_badge);
        // Added second, so it is child 1, whose visibility each bind sets.
        cell.addView(prime, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The holder is an empty anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(cell) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperItem item = items.get(position);
        FrameLayout cell = (FrameLayout) holder.itemView;
        ImageView picture = (ImageView) cell.getChildAt(0);
        // Assumes every item has at least one picture URL; the grid shows the first one.
        Glide.with(cell.getContext()).load(item.picUrls.get(0)).placeholder(new PlaceholderDrawable(cell.getContext())).into(picture);
        // Set on every bind because cells are recycled, so a cell never keeps the previous item's
        // badge.
        cell.getChildAt(1).setVisibility(item.isPrime ? ImageView.VISIBLE : ImageView.GONE);
        // Rebound on each bind so the listener captures this position's item; no preview_mode
        // extra is sent, so the preview opens with it false.
        cell.setOnClickListener(v -> v.getContext().startActivity(
                new Intent(v.getContext(), Wallpaper3dPreview.class).putExtra("wallpaper_item", item)));
    }
}
