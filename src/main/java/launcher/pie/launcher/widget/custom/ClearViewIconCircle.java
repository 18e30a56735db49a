/*
 * Shortcut-style widget that shows used memory as a LoadingCircle value in degrees out of 360. The
 * value is set when the view attaches. While the view is visible, a visibility change schedules a
 * refresh one second later, at most once per five seconds, and becoming invisible cancels a
 * pending refresh. The title icon comes from the theme's icon background, and init and
 * updateThemeChange apply the same icon and padding rules.
 */
package launcher.pie.launcher.widget.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.LauncherAppState;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.graphics.LauncherIcons;
import launcher.pie.launcher.util.OsUtil;

public class ClearViewIconCircle extends ShortcutStyleWidgetView {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts at -1, so the first visible change always passes the five-second check.
     */
    private long mUpdateTime;
    private LoadingCircle mloadingCircle;
    private Launcher mContext;
    private long totalmemory;
    /**
     * A no-argument Handler runs its posts on the looper of the thread that creates the view.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mUpdateRunnable = new Runnable() {
        @Override
        public final void run() {
            ClearViewIconCircle.this.updateData();
        }
    };

    public void setCircleTextColor( int color) {
        // Before init has inflated the circle, this call does nothing.
        LoadingCircle mLoadingCircle = ClearViewIconCircle.this.mloadingCircle;
        if (mLoadingCircle != null) {
            mLoadingCircle.setTextColor(color);
        }

    }

    public ClearViewIconCircle( Context context,  AttributeSet attrs) {
        super(context, attrs);
        this.mUpdateTime = -1L;
    }

    // Share of used memory, expressed as an angle out of 360 degrees.
    public float getAvailMemory() {
        this.totalmemory = OsUtil.getTotalMemorytoLong();
        long availMemory = OsUtil.getAvailMemorytoLong(this.getContext());
        long totalMemory = this.totalmemory;
        // A total of 4000 with 1000 available gives 0.75 of 360, so 270 degrees. The division is
        // in float, so a zero total gives a non-finite value instead of an exception.
        return ((float)(totalMemory - availMemory) / (float)totalMemory) * 360;
    }

    @Override
    public String getTitle() {
        return this.getResources().getString(R.string.boost);
    }

    @Override
    public final void init() {
        super.init();
        this.mContext = this.mLauncher;
        LayoutInflater.from(this.mContext).inflate(R.layout.clear_loading_circle, this);
        // The loading circle also serves as mDrawableView, so the padding set below shrinks the
        // circle itself.
        this.mDrawableView = (View)(this.mloadingCircle = (LoadingCircle)this.findViewById(R.id.clear_view));
        BitmapDrawable iconBg = (BitmapDrawable) LauncherAppState.getInstance(this.mContext).getIconCache().getThemeUtil().getIconBackgroundDrawable(null);
        // With a theme background, the title icon is that bitmap badged for the current user and
        // the circle gets 9 dp of padding; without one, the icon is transparent and the padding is
        // 3 dp.
        if (iconBg != null) {

            Bitmap iconBgImg = LauncherIcons.createBadgedIconBitmap(iconBg, android.os.Process.myUserHandle(), this.mContext, 23);
            this.mWidgetTitleView.setIcon(new BitmapDrawable(getResources(), iconBgImg));
            int padding = Utilities.pxFromDp(9.0F, this.getResources().getDisplayMetrics());
            this.mDrawableView.setPadding(padding, padding, padding, padding);
        } else {
            this.mWidgetTitleView.setIcon(new ColorDrawable(0));

            int padding = Utilities.pxFromDp(3.0F, this.getResources().getDisplayMetrics());
            this.mDrawableView.setPadding(padding, padding, padding, padding);
        }

        LoadingCircle mloadingCircl = this.mloadingCircle;

        // Clicks on the circle are consumed without any action.
        mloadingCircl.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
            }
        });
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The circle is filled as soon as the view attaches, without waiting for a visibility
        // change.
        this.updateData();
        float usedAngle = this.getAvailMemory();
        this.mloadingCircle.setCurrentValue(usedAngle);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    // Refreshes at most every five seconds while the window is visible.
    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        Runnable updateRunnable = this.mUpdateRunnable;
        if (updateRunnable != null) {
            Handler handler = this.mHandler;
            if (visibility == VISIBLE) {
                long now = System.currentTimeMillis();
                // Example: a refresh posted at time 10000 stores 10000, so a visible change at
                // 13000 posts nothing, while one at 16000 posts again.
                if ((float)(now - this.mUpdateTime) > 5000.0F) {
                    if (handler != null) {
                        handler.postDelayed(updateRunnable, 1000L);
                    }

                    this.mUpdateTime = now;
                }
            } else if (handler != null) {
                // Hiding the window cancels any refresh still waiting in the handler.
                handler.removeCallbacks(updateRunnable);
            }
        }

        super.onWindowVisibilityChanged(visibility);
    }


    public final void updateData() {
        OsUtil.getTotalMemorytoLong();
        OsUtil.getAvailMemorytoLong(this.mContext);
        float usedAngle = this.getAvailMemory();
        LoadingCircle mLoadingCircle = this.mloadingCircle;
        // The value reaches the circle only after init has found it.
        if (mLoadingCircle != null) {
            mLoadingCircle.setCurrentValue(usedAngle);
        }
    }




    @Override
    public final void updateThemeChange() {
        // Rebuilds the title icon and padding from the current theme, using the same rules as
        // init.
        BitmapDrawable iconBg = (BitmapDrawable)LauncherAppState.getInstance(this.mContext).getIconCache().getThemeUtil().getIconBackgroundDrawable(null);
        if (iconBg != null) {
            Bitmap iconBgImg = LauncherIcons.createBadgedIconBitmap(iconBg, android.os.Process.myUserHandle(), this.mContext, 23);
            this.mWidgetTitleView.setIcon(new BitmapDrawable(getResources(), iconBgImg));
            int padding = Utilities.pxFromDp(9.0F, this.getResources().getDisplayMetrics());
            this.mDrawableView.setPadding(padding, padding, padding, padding);
        } else {
            this.mWidgetTitleView.setIcon(new ColorDrawable(0));
            int padding = Utilities.pxFromDp(3.0F, this.getResources().getDisplayMetrics());
            this.mDrawableView.setPadding(padding, padding, padding, padding);
        }

    }

   public interface Callback {
   }

}
