/*
 * Applies the eye protection color layer for the launcher and re-applies the timed layer as time
 * passes. The constructor restores a layer saved as on, through ColorViewToast for the brand
 * matched by Build.BRAND with getMiuiVersion() 8 below API 25, and through ColorViewManager
 * otherwise. When the overlay permission is missing, it clears the saved flag instead. Once
 * registerTimeReceiver hands this listener to TimeReceiverHelper, each tick or time change re-adds
 * the timed layer unless the day tag written by EyeProtectionActivity matches today.
 */
package launcher.pie.launcher.eyeprotect;

import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Calendar;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.color.hao;
import launcher.pie.launcher.util.OsUtil;

import unnamed.TimeChangeListener;
import unnamed.TimeReceiverHelper;

public final class EyeProtectionManager implements TimeChangeListener {
    private final Launcher mContext;
    /**
     * Set on register and cleared on unregister, so repeated calls to either method do nothing.
     */
    private boolean mIsRegisterEyeTime = false;
    private ColorViewToast mEyeViewToast;
    private ColorViewManager mManager;

    public EyeProtectionManager(Launcher context) {
        mContext = context;
        if (hao.getEyeProtection(mContext)) {
            if (TextUtils.equals("Xiaomi", Build.BRAND) && Utilities.getMiuiVersion() == 8 && !(Build.VERSION.SDK_INT >= 25)) {
                if (mEyeViewToast == null) {
                    mEyeViewToast = ColorViewToast.getInstance(context);
                }
                // Only one driver is kept; the other reference is cleared.
                mManager = null;
                mEyeViewToast.addView();
            } else {
                if (TextUtils.equals("Xiaomi", Build.BRAND) && (Utilities.getMiuiVersion() > 8 || Utilities.ATLEAST_NOUGAT_MR1) && !OsUtil.checkFloatWindowPermission(context)) {
                    // A missing permission turns the stored flag off instead of adding the layer,
                    // so EyeProtectionActivity later restores its switch as off.
                    hao.setEyeProtection(mContext, false);
                    return;
                }
                if (Utilities.ATLEAST_NOUGAT_MR1 && !OsUtil.checkWindowPermission(context)) {
                    hao.setEyeProtection(mContext, false);
                    return;
                }
                if (mManager == null) {
                    mManager = ColorViewManager.getInstance(context);
                }
                mEyeViewToast = null;
                mManager.addViewbyEyeProtectionMode();
            }
        }
    }

    @Override
    public final void onDateChange() {
    }

    @Override
    public final void onTimeChange() {
        Launcher context = mContext;
        boolean eyeProtectionMode = hao.getEyeProtection(context);
        boolean protectionTiming = hao.getProtectionTimeing(mContext);
        int day = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_eye_protection_mode_regular_tag", 0);
        Calendar cal = Calendar.getInstance();
        int currDay = cal.get(Calendar.DAY_OF_MONTH);
        // Skip the timed activation on the day the user switched it off manually
        if ((day == 0 || day != currDay)) {
            // With a tag of 14, every tick on the 14th is skipped, and the timed layer is added
            // again on the 15th. With timing off nothing happens.
            if (protectionTiming) {
                if (TextUtils.equals("Xiaomi", Build.BRAND) && Utilities.getMiuiVersion() == 8 && !Utilities.ATLEAST_NOUGAT_MR1) {
                    if (mEyeViewToast == null) {
                        mEyeViewToast = ColorViewToast.getInstance(context);
                    }
                    mManager = null;
                    mEyeViewToast.addView();
                    // Only the toast path records eye protection as on here; the manager path
                    // leaves the stored flag unchanged.
                    hao.setEyeProtection(context, true);
                } else {
                    if (TextUtils.equals("Xiaomi", Build.BRAND) && (Utilities.getMiuiVersion() > 8 || Utilities.ATLEAST_NOUGAT_MR1) && !OsUtil.checkFloatWindowPermission
                            (context)) {
                        hao.setEyeProtection(mContext, false);
                        return;
                    }
                    if (Utilities.ATLEAST_NOUGAT_MR1 && !OsUtil.checkWindowPermission(context)) {
                        hao.setEyeProtection(mContext, false);
                        return;
                    }
                    if (mManager == null) {
                        mManager = ColorViewManager.getInstance(context);
                    }
                    mEyeViewToast = null;
                    mManager.addViewByTiming();
                }
            }
        }
    }

    @Override
    public final void onTimeTick() {
        // Every tick runs the full time check, so the timed layer is re-added on each tick while
        // timing is on.
        onTimeChange();
    }

    public final void registerTimeReceiver() {
        if (!mIsRegisterEyeTime) {
            try {
                mIsRegisterEyeTime = true;
                TimeReceiverHelper.register(mContext.getApplicationContext(), this);
            } catch (Exception e) {
                // A failed registration is only logged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void removeSecondUpdate() {
    }

    public final void unregisterTimeReceiver() {
        if (mIsRegisterEyeTime) {
            try {
                mIsRegisterEyeTime = false;
                TimeReceiverHelper.unregister(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
