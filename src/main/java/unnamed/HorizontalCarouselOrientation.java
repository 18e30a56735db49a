/*
 * Gives CarouselLayoutManager its horizontal geometry: parent edges come from the manager's width,
 * height and padding, and children are placed along the x axis below the top padding. The start
 * and end edges swap depending on the manager's p() result. The mask methods take a mask rect, an
 * item rect and a boundary rect, then trim or push the mask so that it follows where the item
 * overlaps the boundary.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class HorizontalCarouselOrientation extends OrientationHelperBase {
    public final CarouselLayoutManager manager;

    public HorizontalCarouselOrientation(CarouselLayoutManager carouselLayoutManager) {
        super(0);
        this.manager = carouselLayoutManager;
    }

    @Override
    public final void clipMaskToBounds(RectF rectF, RectF rectF2, RectF rectF3) {
        float f = rectF2.left;
        float f2 = rectF3.left;
        if (f < f2 && rectF2.right > f2) {
            float f3 = f2 - f;
            rectF.left += f3;
            rectF2.left = f + f3;
        }
        float f4 = rectF2.right;
        float f5 = rectF3.right;
        if (f4 > f5 && rectF2.left < f5) {
            float f6 = f4 - f5;
            rectF.right = Math.max(rectF.right - f6, rectF.left);
            rectF2.right = Math.max(rectF2.right - f6, rectF2.left);
        }
    }

    @Override
    public final float getMaskMargins(RecyclerView.LayoutParams layoutParams) {
        // Only the horizontal margins count, because masking runs along the x axis.
        return (float) (layoutParams.rightMargin + layoutParams.leftMargin);
    }

    @Override
    public final RectF createMaskRect(float f, float f2, float f3, float f4) {
        // The mask spans 0 to f vertically and is inset by f4 on both sides of f2; for example f2
        // 100 and f4 10 give 10 to 90; f3 is not used.
        return new RectF(f4, 0.0f, f2 - f4, f);
    }

    @Override
    public final int getParentBottom() {
        CarouselLayoutManager carouselLayoutManager = this.manager;
        return carouselLayoutManager.getHeight() - carouselLayoutManager.getPaddingBottom();
    }

    @Override
    public final int getParentEnd() {
        CarouselLayoutManager carouselLayoutManager = this.manager;
        // When p() is true, start and end swap, so the end edge is 0 and the start edge is the
        // full width.
        if (carouselLayoutManager.p()) {
            return 0;
        }
        return carouselLayoutManager.getWidth();
    }

    @Override
    public final int getParentLeft() {
        return 0;
    }

    @Override
    public final int getParentRight() {
        return this.manager.getWidth();
    }

    @Override
    public final int getParentStart() {
        CarouselLayoutManager carouselLayoutManager = this.manager;
        if (carouselLayoutManager.p()) {
            return carouselLayoutManager.getWidth();
        }
        return 0;
    }

    @Override
    public final int getParentTop() {
        return this.manager.getPaddingTop();
    }

    @Override
    public final void layoutChild(int i, int i2, View view) {
        CarouselLayoutManager carouselLayoutManager = this.manager;
        int paddingTop = carouselLayoutManager.getPaddingTop();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        carouselLayoutManager.layoutDecoratedWithMargins(view, i, paddingTop, i2,
                carouselLayoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin
                + layoutParams.bottomMargin + paddingTop);
    }

    // Pushes the mask one pixel past the boundary when the item lies fully outside it.
    @Override
    public final void nudgeMaskOutsideBounds(RectF rectF, RectF rectF2, RectF rectF3) {
        float f = rectF2.right;
        float f2 = rectF3.left;
        // For example, an item entirely left of the boundary with mask right 40.6 moves the mask's
        // right edge to 39, and its left edge is pulled in so it never passes the right edge.
        if (f <= f2) {
            float floor = (float) Math.floor((double) rectF.right) - 1.0f;
            rectF.right = floor;
            rectF.left = Math.min(rectF.left, floor);
        }
        float f3 = rectF2.left;
        float f4 = rectF3.right;
        if (f3 >= f4) {
            float ceil = (float) Math.ceil((double) rectF.left) + 1.0f;
            rectF.left = ceil;
            rectF.right = Math.max(ceil, rectF.right);
        }
    }

    @Override
    public final void offsetChild(View view, Rect rect, float f, float f2) {
        // Moves the view so that its left edge plus f lands on f2; rect.left 100, f 5 and f2 150
        // give an offset of 45, truncated to an int.
        view.offsetLeftAndRight((int) (f2 - (((float) rect.left) + f)));
    }
}
