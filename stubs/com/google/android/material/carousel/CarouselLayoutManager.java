// Stand-in for com.google.android.material.carousel.CarouselLayoutManager (Material, not served): lays items
// out in a horizontal row; `u()` recomputes the item sizes after the carousel's size changed.
package com.google.android.material.carousel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    /** Lays the items out again for the current size. */
    public void u() {
        requestLayout();
    }
}
