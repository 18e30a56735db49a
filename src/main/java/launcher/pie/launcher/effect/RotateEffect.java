/*
 * Page-scroll effect that tilts each page of a PagedView by up to 12.5 degrees times its scroll
 * progress. Type 0 rotates pages in the screen plane around a pivot far above or below the page
 * and slides them with the scroll; any other type turns them around the vertical axis. mRotateUp
 * flips the angle's sign and the pivot's side.
 */
package launcher.pie.launcher.effect;

import android.view.View;

import launcher.pie.launcher.PagedView;
import launcher.pie.launcher.Workspace;

public final class RotateEffect implements IEffect {
    public final int type;


    private boolean mRotateUp;//翻转方向

    public RotateEffect(boolean rotateUp, int type) {
        this.type = type;
        mRotateUp = rotateUp;
    }

    @Override
    public final void screenScrolled(PagedView view, int screenCenter) {
        switch (type) {
            case 0:
                EffectManager.getInstance();
                boolean isWorkspace = view instanceof Workspace;
                int childCount = view.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View v = view.getPageAt(i);
                    if (v == null) {
                        continue;
                    }
                    final float scrollProgress = view.getScrollProgress(screenCenter, i, v);

                    float mAngle = (mRotateUp ? 12.5f : -12.5f) * scrollProgress;
                    // Calculate the z value of the view representing an horizontal angle of mAngle.
                    float translation = scrollProgress * v.getMeasuredWidth();//移动距离 ,正负表示方向
                    // Half the width divided by tan 6.25 degrees; a 1000 px page gives about 4565
                    // px.
                    float z = 0.5f * v.getMeasuredWidth() / (float) Math.tan(Math.toRadians(6.25)); // caculate how long can see.
                    float pivotX = 0.5f * v.getMeasuredWidth();
                    // Rotating up puts the pivot z above the top edge; otherwise it sits z below
                    // the bottom edge.
                    float pivotY = (mRotateUp ? -1 : 1) * z;
                    if (!mRotateUp) {
                        pivotY = v.getMeasuredHeight() + pivotY;
                    }
                    v.setPivotX(pivotX);
                    v.setPivotY(pivotY);
                    v.setRotation(mAngle);
                    v.setTranslationX(translation);
                }
                break;
            default: {
                childCount = view.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View v = view.getPageAt(i);
                    if (v == null) {
                        continue;
                    }
                    final float scrollProgress = view.getScrollProgress(screenCenter, i, v);


                    float mAngle = (mRotateUp ? 12.5f : -12.5f) * scrollProgress;

                    // The pivot slides from the left edge at progress -1 to the right edge at +1;
                    // a 1000 px page at progress 0.5 pivots at 750.
                    float pivotX = (1.0f + scrollProgress) * v.getMeasuredWidth() * 0.5f;
                    float pivotY = v.getMeasuredHeight() * 0.5f;
                    v.setPivotX(pivotX);
                    v.setPivotY(pivotY);

                    v.setRotationY(mAngle);
                }
            }
        }
    }
}
