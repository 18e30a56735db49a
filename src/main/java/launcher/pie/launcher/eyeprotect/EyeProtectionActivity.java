/*
 * Settings screen for the eye protection color layer, with a master switch, a timing switch, start
 * and end time pickers, and seek bars for color strength and brightness. Each change is written to
 * shared preferences and applied at once through one of two overlay drivers. ColorViewToast is
 * used for the brand matched by Build.BRAND with getMiuiVersion() 8 below API 25, and
 * ColorViewManager is used otherwise; the choice is made once in onCreate and kept in isToast.
 * Before either switch or a time picker acts, overlay permission is checked, and a dialog is shown
 * instead when it is missing. Static accessors let the anonymous time and dismiss listeners reach
 * the private views and state.
 */
package launcher.pie.launcher.eyeprotect;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.midelor.ToolbarActivity;

import java.util.Calendar;

import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.color.hao;
import launcher.pie.launcher.util.OsUtil;

import unnamed.DialogClickListener2;
import unnamed.PermissionDialogClickListener;
import unnamed.Prefs;
import unnamed.MaterialAlertDialogBuilder;

public class EyeProtectionActivity extends ToolbarActivity implements SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Mirrors the master switch. The dismiss listener reads it through isEnable and rewrites it
     * through setEnabledFlag.
     */
    private boolean mEnable = false;
    private SwitchCompat mMasterSwitch;
    private View mStartTimeContainer, mEndTimeContainer, mTemperatureContainer, mTimingSwitchContainer, mBrightnessContainer;
    private TextView mStartTime, mEndTime;
    private SeekBar mTemperatureSeekBar, mBrightnessSeekBar;
    private SwitchCompat mTimeSwitch;
    /**
     * After onCreate exactly one of mManager and mToast is non-null, and isToast says which. Every
     * overlay call branches on isToast, so the other field must not be used.
     */
    private ColorViewManager mManager;
    private ColorViewToast mToast;
    private boolean isToast;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getToolbarBackgroundColor() {
        return getResources().getColor(R.color.theme_color_primary);
    }

    @Override
    public final void setTitleIconColor(int color) {
        // Ignores the passed color and always forces white title and icons.
        super.setTitleIconColor(Color.WHITE);
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.eye_protection_switch:
                mEnable = isChecked;
                // Enabling is refused in two cases: on the matched brand with getMiuiVersion()
                // above 8 or API 25+ and no floating window permission, or on any device from API
                // 25 without draw-over-apps permission. In both cases the dialog is shown and the
                // switch is flipped back.
                if (mEnable && TextUtils.equals("Xiaomi", Build.BRAND) && (Utilities.getMiuiVersion() > 8 || Utilities.ATLEAST_NOUGAT_MR1) && !OsUtil.checkFloatWindowPermission(this)) {
                    showOpenXiaomiSettingDialog();
                    // The listener is detached while unchecking so setChecked does not re-enter
                    // this method with false. That would run the turn-off branch and remove a
                    // layer that was never added. It is reattached afterwards.
                    mMasterSwitch.setOnCheckedChangeListener(null);
                    mMasterSwitch.setChecked(false);
                    mMasterSwitch.setOnCheckedChangeListener(this);
                } else if (mEnable && Utilities.ATLEAST_NOUGAT_MR1 && !OsUtil.checkWindowPermission(this)) {
                    showDrawOverAppsPermissionRequestDialog();
                    mMasterSwitch.setOnCheckedChangeListener(null);
                    mMasterSwitch.setChecked(false);
                    mMasterSwitch.setOnCheckedChangeListener(this);
                } else {
                    // Only this branch persists the new state, so a refused enable leaves the
                    // stored value untouched.
                    hao.setEyeProtection(this, mEnable);
                    // Writes 0 to pref_desktop_color_layer on every accepted toggle, both on and
                    // off.
                    Prefs.getInstance(this).putInt(0, Prefs.getPreferencesName(this), "pref_desktop_color_layer");
                    if (mEnable) {
                        if (isToast) {
                            mToast.addView();
                        } else {
                            mManager.addViewbyEyeProtectionMode();
                        }
                        setEnable(true);
                    } else {
                        setEnable(false);
                        if (isToast) {
                            mToast.removeView();
                        } else {
                            mManager.removeView();
                        }
                        // Turning the layer off by hand inside the active timing window stores
                        // today's day of month in pref_eye_protection_mode_regular_tag.
                        // EyeProtectionManager.onTimeChange compares that tag with the current day
                        // and skips timed activation while they match.
                        if (hao.getProtectionTimeing(this)) {
                            if (isEffectiveTime()) {
                                Calendar cal = Calendar.getInstance();
                                int day = cal.get(Calendar.DAY_OF_MONTH);
                                Prefs.getInstance(this).putInt(day, Prefs.getPreferencesName(this), "pref_eye_protection_mode_regular_tag");
                                Toast.makeText(this, "Eye protection mode will turn on at the next available time.", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                break;
            case R.id.eye_protection_timing_switch:
                // Same permission checks as the master switch, rolling the timing switch back
                // without re-entering this method.
                if (isChecked && TextUtils.equals("Xiaomi", Build.BRAND) && (Utilities.getMiuiVersion() > 8 || Utilities.ATLEAST_NOUGAT_MR1) && !OsUtil.checkFloatWindowPermission(this)) {
                    showOpenXiaomiSettingDialog();
                    mTimeSwitch.setOnCheckedChangeListener(null);
                    mTimeSwitch.setChecked(false);
                    mTimeSwitch.setOnCheckedChangeListener(this);
                } else if (isChecked && Utilities.ATLEAST_NOUGAT_MR1 && !OsUtil.checkWindowPermission(this)) {
                    showDrawOverAppsPermissionRequestDialog();
                    mTimeSwitch.setOnCheckedChangeListener(null);
                    mTimeSwitch.setChecked(false);
                    mTimeSwitch.setOnCheckedChangeListener(this);
                } else {
                    // commit() writes synchronously, so the stored flag is current before the
                    // layer is added below.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("pref_protection_timing", isChecked).commit();
                    if (isChecked) {
                        if (isToast) {
                            mToast.addView();
                        } else {
                            // On the manager path mIsSetting is raised before addViewByTiming, as
                            // addTimingView also does.
                            mManager.mIsSetting = true;
                            mManager.addViewByTiming();
                        }
                    }
                    // Inside the window the master switch is shown on with its listener detached,
                    // so the master branch above does not run. The stored eye protection flag,
                    // mEnable and the enabled state of the rows are left as they were.
                    if (isChecked && isEffectiveTime()) {
                        mMasterSwitch.setOnCheckedChangeListener(null);
                        mMasterSwitch.setChecked(true);
                        mMasterSwitch.setOnCheckedChangeListener(this);

                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.eye_turn_on_time_container:
                if (TextUtils.equals("Xiaomi", Build.BRAND) && (Utilities.getMiuiVersion() > 8 || Utilities.ATLEAST_NOUGAT_MR1) && !OsUtil.checkFloatWindowPermission(this)) {
                    showOpenXiaomiSettingDialog();
                    return;
                }
                if (Utilities.ATLEAST_NOUGAT_MR1 && !OsUtil.checkWindowPermission(this)) {
                    showDrawOverAppsPermissionRequestDialog();
                    return;
                }
                // The stored time must be "H:MM". With no colon the array has one element and
                // startParts[1] throws, and a non-numeric part makes Integer.valueOf throw.
                String startTime = hao.getStartTime(this);
                String[] startParts = startTime.split(":");
                // For a stored "22:30" the picker opens at hour 22, minute 30.
                int startHour = Integer.valueOf(startParts[0]);
                int startMinute = Integer.valueOf(startParts[1]);
                // The last argument selects 24-hour mode, matching the H:MM form stored below.
                TimePickerDialog startDialog = new TimePickerDialog(this,
                        android.R.style.Theme_DeviceDefault_Light_Dialog,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker picker, int hourOfDay,
                                                  int minuteOfHour) {
                                String time;
                                // Minutes 0 to 9 are zero-padded by hand, giving for example 7:05;
                                // other minutes go through the eye_protection_start_time format
                                // resource. The hour is not padded on the hand-built path.
                                if (minuteOfHour >= 0 && minuteOfHour <= 9) {
                                    time = hourOfDay + ":" + "0" + minuteOfHour;
                                } else {
                                    String format = getResources().getString(R.string.eye_protection_start_time);
                                    time = String.format(format, hourOfDay, minuteOfHour);
                                }
                                mStartTime.setText(time);
                                // The new time is saved before addTimingView and the window test,
                                // because isEffectiveTime reads both times back from preferences.
                                PreferenceManager.getDefaultSharedPreferences(EyeProtectionActivity.this).edit().putString
                                        ("pref_protection_start_time", time).commit();
                                addTimingView(EyeProtectionActivity.this);
                                // Here setChecked runs with the listener attached, so turning the
                                // master switch on goes through the permission checks and
                                // persistence in onCheckedChanged.
                                if (isEffectiveTimeNow(EyeProtectionActivity.this) && getTimeSwitch(EyeProtectionActivity.this).isChecked()) {
                                    getMasterSwitch(EyeProtectionActivity.this).setChecked(true);
                                }
                            }
                        }, startHour, startMinute, true);
                startDialog.show();
                break;
            case R.id.eye_end_time_container:
                if (TextUtils.equals("Xiaomi", Build.BRAND) && (Utilities.getMiuiVersion() > 8 || Utilities.ATLEAST_NOUGAT_MR1) && !OsUtil.checkFloatWindowPermission(this)) {
                    showOpenXiaomiSettingDialog();
                    return;
                }
                if (Utilities.ATLEAST_NOUGAT_MR1 && !OsUtil.checkWindowPermission(this)) {
                    showDrawOverAppsPermissionRequestDialog();
                    return;
                }
                // Same flow as the start time, using the end time preference and the
                // eye_protection_end_time format resource.
                String endTime = hao.getEndTime(this);
                String[] endParts = endTime.split(":");
                int endHour = Integer.valueOf(endParts[0]);
                int endMinute = Integer.valueOf(endParts[1]);
                TimePickerDialog endDialog = new TimePickerDialog(this,
                        android.R.style.Theme_DeviceDefault_Light_Dialog,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker picker, int hourOfDay,
                                                  int minuteOfHour) {
                                String time;

                                if (minuteOfHour >= 0 && minuteOfHour <= 9) {
                                    time = hourOfDay + ":" + "0" + minuteOfHour;
                                } else {
                                    String format = getResources().getString(R.string.eye_protection_end_time);
                                    time = String.format(format, hourOfDay, minuteOfHour);
                                }
                                mEndTime.setText(time);
                                PreferenceManager.getDefaultSharedPreferences(EyeProtectionActivity.this).edit().putString
                                        ("pref_protection_end_time", time).commit();
                                addTimingView(EyeProtectionActivity.this);
                                if (isEffectiveTimeNow(EyeProtectionActivity.this) && getTimeSwitch(EyeProtectionActivity.this).isChecked()) {
                                    getMasterSwitch(EyeProtectionActivity.this).setChecked(true);
                                }
                            }
                        }, endHour, endMinute, true);
                endDialog.show();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eye_protection_mode);
        mMasterSwitch = findViewById(R.id.eye_protection_switch);
        // Listeners are attached before the stored state is restored below. Each restoring
        // setChecked or setProgress that changes a widget's value therefore also runs the matching
        // handler.
        mMasterSwitch.setOnCheckedChangeListener(this);
        mTimeSwitch = findViewById(R.id.eye_protection_timing_switch);
        mTimeSwitch.setOnCheckedChangeListener(this);

        mStartTimeContainer = findViewById(R.id.eye_turn_on_time_container);
        mStartTime = findViewById(R.id.eye_turn_on_time);
        mStartTimeContainer.setOnClickListener(this);

        mEndTimeContainer = findViewById(R.id.eye_end_time_container);
        mEndTime = findViewById(R.id.eye_end_time);
        mEndTimeContainer.setOnClickListener(this);

        mTemperatureContainer = findViewById(R.id.temperature_container);
        mBrightnessContainer = findViewById(R.id.brightness_container);
        mTimingSwitchContainer = findViewById(R.id.eye_protection_timing_switch_container);
        mTemperatureSeekBar = findViewById(R.id.temperature_seekBar);
        mTemperatureSeekBar.setOnSeekBarChangeListener(this);
        mBrightnessSeekBar = findViewById(R.id.eye_protection_brightness_seekBar);
        mBrightnessSeekBar.setOnSeekBarChangeListener(this);
        // MIUI 8 below API 25 draws the color layer through a toast window
        if (TextUtils.equals("Xiaomi", Build.BRAND) && Utilities.getMiuiVersion() == 8 && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)) {
            mToast = ColorViewToast.getInstance(this);

            mManager = null;
            isToast = true;
        } else {
            mManager = ColorViewManager.getInstance(this);

            mToast = null;
            isToast = false;
        }

        // The overlay driver must already be chosen here. A setProgress that changes the bar calls
        // onProgressChanged, which updates mToast or mManager.
        int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_eye_protection_color", 64);
        // Color strength is stored on a 0 to 255 scale and shown on the bar through integer
        // division. The default 64 gives 6400 / 255 = 25, and onProgressChanged maps 25 back to
        // 63.
        mTemperatureSeekBar.setProgress(color * 100 / 255);
        boolean eyeProtection = hao.getEyeProtection(this);

        float brightness = PreferenceManager.getDefaultSharedPreferences(this).getFloat("pref_eye_protection_brightness", 0.0f);
        // Brightness is restored by dividing by 0.009 and truncating to int; the default 0.0 gives
        // progress 0.
        mBrightnessSeekBar.setProgress((int) (brightness / 0.009f));

        mMasterSwitch.setChecked(eyeProtection);
        setEnable(mMasterSwitch.isChecked());
        // mEnable is read from the switch after setChecked, because the handler may already have
        // turned the switch back off when a permission is missing.
        mEnable = mMasterSwitch.isChecked();

        boolean timingProtection = hao.getProtectionTimeing(this);
        // Restoring a checked timing switch runs the timing branch of onCheckedChanged. That
        // re-adds the timed layer and may check the master switch.
        mTimeSwitch.setChecked(timingProtection);

        String startTime = hao.getStartTime(this);
        mStartTime.setText(startTime);
        String endTime = hao.getEndTime(this);
        mEndTime.setText(endTime);
    }

    /**
     * Greys out every setting except the master switch; callers pass the master switch state.
     */
    private void setEnable(boolean enabled) {
        mTimingSwitchContainer.setEnabled(enabled);
        mStartTimeContainer.setEnabled(enabled);
        mEndTimeContainer.setEnabled(enabled);
        mTemperatureContainer.setEnabled(enabled);
        mBrightnessContainer.setEnabled(enabled);
        mTimeSwitch.setEnabled(enabled);
        mTemperatureSeekBar.setEnabled(enabled);
        mBrightnessSeekBar.setEnabled(enabled);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Progress p maps to strength (int)(p / 100 * 255), so 50 gives 127 and 100 gives 255. The
        // value is saved and pushed to the active driver at once.
        if (seekBar == mTemperatureSeekBar) {
            float tempPercent = progress / 100.0f;
            int temperature = (int) (tempPercent * 255.0f);
            Prefs.getInstance(this).putInt(temperature, Prefs.getPreferencesName(this), "pref_eye_protection_color");
            if (isToast) {
                mToast.update(temperature);
            } else {
                mManager.update(temperature);
            }
        } else if (seekBar == mBrightnessSeekBar) {
            // Brightness is progress times 0.009, so 50 gives 0.45. It is saved as a float and
            // pushed to the active driver.
            float brightness = 0.009f * progress;
            Prefs.getInstance(this).putFloat(Prefs.getPreferencesName(this), "pref_eye_protection_brightness", brightness);
            if (isToast) {
                mToast.updateBrightness(brightness);
            } else {
                mManager.updateBrightness(brightness);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home finishes the activity, but the item is still handed to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * These static accessors let the anonymous time listeners and the dismiss callback reach
     * private views and state.
     */
    public static SwitchCompat getMasterSwitch(EyeProtectionActivity activity) {
        return activity.mMasterSwitch;
    }

    public static TextView getStartTimeView(EyeProtectionActivity activity) {
        return activity.mStartTime;
    }

    public static TextView getEndTimeView(EyeProtectionActivity activity) {
        return activity.mEndTime;
    }

    public static boolean isEnable(EyeProtectionActivity activity) {
        return activity.mEnable;
    }

    public static SwitchCompat getTimeSwitch(EyeProtectionActivity activity) {
        return activity.mTimeSwitch;
    }

    public static void setEnabledFlag(EyeProtectionActivity activity, boolean isEnable) {
        activity.mEnable = isEnable;
    }

    /**
     * Re-adds the timed layer through the active driver, raising mIsSetting first on the manager
     * path.
     */
    public static void addTimingView(EyeProtectionActivity activity) {
        if (activity.isToast) {
            activity.mToast.addView();
        } else {
            activity.mManager.mIsSetting = true;
            activity.mManager.addViewByTiming();
        }
    }

    public static boolean isEffectiveTimeNow(EyeProtectionActivity activity) {
        return activity.isEffectiveTime();
    }

    // Returns true when the current time lies inside the configured start/end window
    private boolean isEffectiveTime() {
        // Both times are read back from preferences, so callers must save a new time before
        // asking.
        String startTime = hao.getStartTime(this);
        String endTime = hao.getEndTime(this);
        Calendar cal = Calendar.getInstance();
        int nowHour = cal.get(Calendar.HOUR_OF_DAY);
        int nowMinute = cal.get(Calendar.MINUTE);
        String[] startParts = startTime.split(":");
        int startHour = Integer.valueOf(startParts[0]);
        int startMinute = Integer.valueOf(startParts[1]);
        String[] endParts = endTime.split(":");
        int endHour = Integer.valueOf(endParts[0]);
        int endMinute = Integer.valueOf(endParts[1]);
        // A later end means a same-day window, active when start <= now < end. With 08:00 to
        // 17:00, 12:00 gives true and 17:00 gives false.
        if (isBigger(startHour, startMinute, endHour, endMinute)) {
            if (isBigger(nowHour, nowMinute, startHour, startMinute) || !isBigger(nowHour, nowMinute, endHour, endMinute)) {
                return false;
            }
        } else {
            // Otherwise the window wraps past midnight and is active when now >= start or now <
            // end. With 22:00 to 07:00, 23:30 and 06:59 give true and 12:00 gives false. Equal
            // start and end give false.
            if ((startHour == endHour && startMinute == endMinute)
                    || (isBigger(nowHour, nowMinute, startHour, startMinute) && !isBigger(nowHour, nowMinute, endHour, endMinute))) {
                return false;
            }
        }
        return true;
    }

    // True if hour2:minute2 is later than hour1:minute1
    private static boolean isBigger(int hour1, int minute1, int hour2, int minute2) {
        return hour2 > hour1 || (hour1 == hour2 && minute2 > minute1);
    }

    /**
     * Removes the layer through whichever driver onCreate picked.
     */
    public static void removeColorView(EyeProtectionActivity activity) {
        if (activity.isToast) {
            activity.mToast.removeView();
        } else {
            activity.mManager.removeView();
        }
    }

    public static void applyEnable(EyeProtectionActivity activity, boolean isEnabled) {
        activity.setEnable(isEnabled);

    }

    private void showDrawOverAppsPermissionRequestDialog() {
        // The builder's background may be null, so the corner size is applied only when one
        // exists.
        final MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this, R.style.LibTheme_MD_Dialog);
        dialog.setTitleRes(R.string.notice);
        dialog.setMessageRes(R.string.request_draw_over_app);
        dialog.setButtonResource(R.string.got_it, new DialogClickListener2(this, 1));
        if (dialog.background != null) {
            dialog.background.setCornerSize(getResources().getDimension(R.dimen.theme_card_round_corner));
        }
        dialog.show();
    }

    private void showOpenXiaomiSettingDialog() {
        // A one-element array gives the click listener and the dismiss listener below one shared,
        // mutable flag, which starts false.
        final boolean[] isOpenPermission = new boolean[1];
        isOpenPermission[0] = false;
        final MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this, R.style.LibTheme_MD_Dialog);
        dialog.setTitleRes(R.string.notice);
        dialog.setMessageRes(R.string.set_popup_window_perm_on_xiaomi_text);
        dialog.setButtonResource(R.string.got_it, new PermissionDialogClickListener(0, this, isOpenPermission));
        // On dismiss with the flag still false, a checked master switch leads to eye protection
        // being turned off. mEnable is cleared, the timing switch is unchecked without re-entering
        // onCheckedChanged, false is persisted, the rows are disabled and the layer is removed.
        dialog.params.onDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!isOpenPermission[0]) {
                    // mEnable is first resynced from the master switch, because this dialog can
                    // also open from the time pickers while the switch is on.
                    EyeProtectionActivity.setEnabledFlag(EyeProtectionActivity.this, EyeProtectionActivity.getMasterSwitch(EyeProtectionActivity.this).isChecked());
                    if (EyeProtectionActivity.isEnable(EyeProtectionActivity.this)) {
                        EyeProtectionActivity.setEnabledFlag(EyeProtectionActivity.this, false);
                        EyeProtectionActivity.getTimeSwitch(EyeProtectionActivity.this).setOnCheckedChangeListener(null);
                        EyeProtectionActivity.getTimeSwitch(EyeProtectionActivity.this).setChecked(false);
                        EyeProtectionActivity.getTimeSwitch(EyeProtectionActivity.this).setOnCheckedChangeListener(EyeProtectionActivity.this);
                        hao.setEyeProtection(EyeProtectionActivity.this, EyeProtectionActivity.isEnable(EyeProtectionActivity.this));
                        EyeProtectionActivity.applyEnable(EyeProtectionActivity.this, EyeProtectionActivity.isEnable(EyeProtectionActivity.this));
                        EyeProtectionActivity.removeColorView(EyeProtectionActivity.this);
                    }
                }

            }
        };
        if (dialog.background != null) {
            dialog.background.setCornerSize(getResources().getDimension(R.dimen.theme_card_round_corner));
        }
        dialog.show();
    }
}
