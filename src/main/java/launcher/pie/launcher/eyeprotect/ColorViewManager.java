package launcher.pie.launcher.eyeprotect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import java.util.Calendar;

/**
 * The eye-protection filter: a full-screen window over everything that tints the screen amber by
 * the stored colour strength (pref_eye_protection_color, 0 to 255) and darkens it by the stored
 * brightness (pref_eye_protection_brightness, 0 to 0.9). Touches pass through it.
 */
public class ColorViewManager {
    private static ColorViewManager sInstance;

    /** Set by the settings screen: the next addViewByTiming also removes the layer outside the window. */
    public boolean mIsSetting;
    final Context mContext;
    final View mColorView;
    private final int mWindowType;
    private int mColor;
    private float mBrightness;
    private boolean mAdded;
    private boolean mInWindow;

    public static ColorViewManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ColorViewManager(context,
                    Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        }
        return sInstance;
    }

    ColorViewManager(Context context, int windowType) {
        mContext = context.getApplicationContext();
        mWindowType = windowType;
        mColorView = new View(mContext) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawColor(Color.argb(mColor, 255, 170, 0));
                canvas.drawColor(Color.argb((int) (mBrightness * 255), 0, 0, 0));
            }
        };
    }

    /** Shows the layer with the stored strength and brightness. */
    public final void addViewbyEyeProtectionMode() {
        mColor = PreferenceManager.getDefaultSharedPreferences(mContext).getInt("pref_eye_protection_color", 64);
        mBrightness = PreferenceManager.getDefaultSharedPreferences(mContext).getFloat("pref_eye_protection_brightness", 0.0f);
        if (!mAdded) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, mWindowType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
            windowManager().addView(mColorView, params);
            mAdded = true;
        }
        mColorView.invalidate();
    }

    /** Same as addViewbyEyeProtectionMode, kept for the toast window's callers. */
    public final void addView() {
        addViewbyEyeProtectionMode();
    }

    /**
     * Inside the stored start/end window the layer is shown and protection stored as on. When the
     * time leaves the window, or the settings screen asks, the layer goes and protection is stored
     * as off.
     */
    public final void addViewByTiming() {
        boolean wasInWindow = mInWindow;
        mInWindow = isEffectiveTime(EyeProtectionSp.getStartTime(mContext), EyeProtectionSp.getEndTime(mContext), Calendar.getInstance());
        if (mInWindow) {
            addViewbyEyeProtectionMode();
            EyeProtectionSp.setEyeProtection(mContext, true);
        } else if (wasInWindow || mIsSetting) {
            removeView();
            EyeProtectionSp.setEyeProtection(mContext, false);
        }
        mIsSetting = false;
    }

    public final void removeView() {
        if (mAdded) {
            windowManager().removeView(mColorView);
            mAdded = false;
        }
    }

    public final void update(int color) {
        mColor = color;
        mColorView.invalidate();
    }

    public final void updateBrightness(float brightness) {
        mBrightness = brightness;
        mColorView.invalidate();
    }

    private WindowManager windowManager() {
        return (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    /** True when now lies in [start, end), the window wrapping past midnight when end is earlier. */
    static boolean isEffectiveTime(String start, String end, Calendar now) {
        String[] s = start.split(":");
        String[] e = end.split(":");
        int startMinutes = Integer.valueOf(s[0]) * 60 + Integer.valueOf(s[1]);
        int endMinutes = Integer.valueOf(e[0]) * 60 + Integer.valueOf(e[1]);
        int nowMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        if (startMinutes < endMinutes) {
            return nowMinutes >= startMinutes && nowMinutes < endMinutes;
        }
        return startMinutes != endMinutes && (nowMinutes >= startMinutes || nowMinutes < endMinutes);
    }
}
