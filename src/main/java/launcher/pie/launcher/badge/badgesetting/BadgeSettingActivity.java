/*
 * Badge settings screen for badge position (four corners), color, size, style (dots or numbers)
 * and a Gmail row. The Gmail row appears only when the model's all-apps list contains the package
 * com.google.android.gm. onCreate reads the saved position, color and size from default
 * SharedPreferences into fields and wires listeners. It then simulates a click on the saved corner
 * so onClick draws the preview. onClick handles every control, updates the on-screen preview, and
 * saves through PreferenceStore. The fields mSize and mColor are shared between onClick, its
 * dialog callbacks and updateBadgeImage.
 */
package launcher.pie.launcher.badge.badgesetting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference;

import java.util.ArrayList;

import launcher.pie.launcher.AppInfo;
import launcher.pie.launcher.LauncherAppState;
import launcher.pie.launcher.LauncherModel;
import launcher.pie.launcher.MyCompatToolbarActivity;
import launcher.pie.launcher.R;
import launcher.pie.launcher.billing.PrimeController;
import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.setting.SettingsActivity;
import launcher.pie.launcher.util.OsUtil;

import unnamed.ColorCircleDrawable;
import unnamed.DialogCardBackground;
import unnamed.DialogParams;
import unnamed.PreferenceStore;
import unnamed.MaterialAlertDialogBuilder;

public class BadgeSettingActivity extends MyCompatToolbarActivity
        implements View.OnClickListener {

    private Context mContext;
    private RadioButton mTopLeft, mTopRight, mBottomLeft, mBottomRight;
    private ImageView mTopLeftImage, mTopRightImage,
            mBottomLeftImage, mBottomRightImage, mBadgeColor;
    private TextView mBadgeSize;
    private LinearLayout llGmailSetting;
    private TextView mBadgeStyle;
    private ImageView ivPrime;
    /**
     * Corner index: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, matching both switches
     * and the onClick branches.
     */
    private int mPosition;
    public static final int DEFAULT_BADGE_POSITION = 0;
    private int mColor;
    /**
     * Index into both mBadgeSizeRes and R.array.badge_size_array, so it must stay within their
     * length or the lookups throw ArrayIndexOutOfBoundsException.
     */
    private int mSize;
    /**
     * Order must match R.array.badge_size_array, because the same index picks the drawable and the
     * label.
     */
    private final int[] mBadgeSizeRes = {R.drawable.badge_small, R.drawable.badge_medium, R.drawable.badge_large};
    private boolean isHadGmail = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badge_setting);
        mContext = getApplicationContext();
        // An unset value gives 1, the top-right corner.
        mPosition = PreferenceManager.getDefaultSharedPreferences(this).getInt(
                "pref_badge_position", 1);
        mColor = LauncherHelper.getBadgeColor(this);
        mSize = PreferenceManager.getDefaultSharedPreferences(this).getInt(
                "pref_badge_size", 1);
        //判读是否有谷歌邮箱app
        final LauncherAppState app = LauncherAppState.getInstance(mContext);
        final LauncherModel model = app.getModel();
        // With a null model the scan is skipped, isHadGmail stays false and the Gmail row is
        // hidden.
        if (model != null) {
            ArrayList<AppInfo> allApps = model.mBgAllAppsList.data;
            for (int i = 0; i < allApps.size(); i++) {
                AppInfo appInfo = allApps.get(i);
                // Entries with a null componentName are skipped, and the loop stops at the first
                // match.
                if (appInfo.componentName != null &&
                        TextUtils.equals("com.google.android.gm",
                                appInfo.componentName.getPackageName())) {
                    isHadGmail = true;
                    break;
                }
            }
        }
        //判断是否是高级用户
        OsUtil.isPrimeUser(this);

        mTopLeft = (RadioButton) findViewById(R.id.badge_position_top_left);
        mTopRight = (RadioButton) findViewById(R.id.badge_position_top_right);
        mBottomLeft = (RadioButton) findViewById(R.id.badge_position_bottom_left);
        mBottomRight = (RadioButton) findViewById(R.id.badge_position_bottom_right);
        mTopLeftImage = (ImageView) findViewById(R.id.badge_tl);
        mTopRightImage = (ImageView) findViewById(R.id.badge_tr);
        mBottomLeftImage = (ImageView) findViewById(R.id.badge_bl);
        mBottomRightImage = (ImageView) findViewById(R.id.badge_br);

        View mBadgeColorLayout = findViewById(R.id.ll_badge_color);
        View mBadgeSizeLayout = findViewById(R.id.ll_badge_size);
        llGmailSetting = findViewById(R.id.ll_gmail_setting);

        ivPrime = findViewById(R.id.iv_prime);
        mTopLeft.setOnClickListener(this);
        mTopRight.setOnClickListener(this);
        mBottomLeft.setOnClickListener(this);
        mBottomRight.setOnClickListener(this);

        mBadgeColorLayout.setOnClickListener(this);
        mBadgeSizeLayout.setOnClickListener(this);

        mBadgeColor = (ImageView) findViewById(R.id.iv_badge_color);
        mBadgeSize = (TextView) findViewById(R.id.tv_badge_size);
        mBadgeStyle = (TextView) findViewById(R.id.tv_badge_style);
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing preference counts as dots; any stored value other than "badge_dots" shows the
        // numbers label.
        boolean onlyDots = TextUtils.equals("badge_dots",
                sp.getString("pref_badge_only_dots", "badge_dots"));
        if (onlyDots) {
            mBadgeStyle.setText(R.string.badge_dot);
        } else {
            mBadgeStyle.setText(R.string.badge_num);
        }
        findViewById(R.id.ll_badge_style).setOnClickListener(this);
        // performClick runs onClick, which checks the radio, sets the size drawable, shows only
        // that corner and writes the same index back. A value outside 0..3 matches no case, so no
        // radio is checked.
        switch (mPosition) {

            case 0:
                mTopLeft.performClick();
                break;

            case 1:
                mTopRight.performClick();
                break;

            case 2:
                mBottomLeft.performClick();
                break;

            case 3:
                mBottomRight.performClick();
                break;
        }
        // Tints all four previews after the click, so the visible corner gets the saved color.
        mBadgeColor.setImageDrawable(new ColorCircleDrawable(getResources(), mColor));
        setImageColorFilter();
        mBadgeSize.setText(getResources().getStringArray(R.array.badge_size_array)[mSize]);

        // The prime icon is hidden only for prime users; without Gmail the whole row is gone and
        // gets no listener.
        if (isHadGmail) {
            llGmailSetting.setOnClickListener(this);
            if (OsUtil.isPrimeUser(this))
                ivPrime.setVisibility(View.GONE);
        } else {
            llGmailSetting.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back, and super is still called for every item.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Re-reads the position from default SharedPreferences instead of trusting mPosition. It then
     * sets the size drawable only on that corner's image; the hidden corners keep their old
     * drawable until selected. It relies on mSize already holding the new size.
     */
    public static void updateBadgeImage(BadgeSettingActivity activity) {
        final int[] badgeSizeRes = activity.mBadgeSizeRes;
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        activity.mPosition = sharedPreferences.getInt("pref_badge_position", 1);
        switch (activity.mPosition) {
            case 1:
                activity.mTopRightImage.setImageResource(badgeSizeRes[activity.mSize]);
                break;
            case 0:
                activity.mTopLeftImage.setImageResource(badgeSizeRes[activity.mSize]);
                break;
            case 3:
                activity.mBottomRightImage.setImageResource(badgeSizeRes[activity.mSize]);
                break;
            case 2:
                activity.mBottomLeftImage.setImageResource(badgeSizeRes[activity.mSize]);
                break;
        }
    }

    /**
     * Tints every corner, so a corner picked later already shows the current color.
     */
    private void setImageColorFilter() {
        mTopLeftImage.setColorFilter(mColor);
        mTopRightImage.setColorFilter(mColor);
        mBottomLeftImage.setColorFilter(mColor);
        mBottomRightImage.setColorFilter(mColor);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        final PreferenceStore sp;

        int[] badgeSize = mBadgeSizeRes;

        // Each position branch checks one radio and clears the other three itself. It draws the
        // current size on that corner, makes it the only visible image, and saves the index 0 to
        // 3.
        if (id == R.id.badge_position_top_left) {
            mTopLeft.setChecked(true);
            mTopRight.setChecked(false);
            mBottomLeft.setChecked(false);
            mBottomRight.setChecked(false);

            mTopLeftImage.setImageResource(badgeSize[mSize]);

            mTopLeftImage.setVisibility(View.VISIBLE);
            mTopRightImage.setVisibility(View.GONE);
            mBottomLeftImage.setVisibility(View.GONE);
            mBottomRightImage.setVisibility(View.GONE);

            sp = PreferenceStore.getInstance(this);
            // PreferenceStore.putInt takes the value first, then the preferences name, then the
            // key.
            sp.putInt(0, PreferenceStore.getPreferencesName(this), "pref_badge_position");

        } else if (id == R.id.badge_position_top_right) {

            mTopLeft.setChecked(false);
            mTopRight.setChecked(true);
            mBottomLeft.setChecked(false);
            mBottomRight.setChecked(false);

            mTopRightImage.setImageResource(badgeSize[mSize]);

            mTopLeftImage.setVisibility(View.GONE);
            mTopRightImage.setVisibility(View.VISIBLE);
            mBottomLeftImage.setVisibility(View.GONE);
            mBottomRightImage.setVisibility(View.GONE);

            sp = PreferenceStore.getInstance(this);
            sp.putInt(1, PreferenceStore.getPreferencesName(this), "pref_badge_position");

        } else if (id == R.id.badge_position_bottom_left) {
            mTopLeft.setChecked(false);
            mTopRight.setChecked(false);
            mBottomLeft.setChecked(true);
            mBottomRight.setChecked(false);

            mBottomLeftImage.setImageResource(badgeSize[mSize]);

            mTopLeftImage.setVisibility(View.GONE);
            mTopRightImage.setVisibility(View.GONE);
            mBottomLeftImage.setVisibility(View.VISIBLE);
            mBottomRightImage.setVisibility(View.GONE);

            sp = PreferenceStore.getInstance(this);
            sp.putInt(2, PreferenceStore.getPreferencesName(this), "pref_badge_position");

        } else if (id == R.id.badge_position_bottom_right) {
            mTopLeft.setChecked(false);
            mTopRight.setChecked(false);
            mBottomLeft.setChecked(false);
            mBottomRight.setChecked(true);

            mBottomRightImage.setImageResource(badgeSize[mSize]);

            mTopLeftImage.setVisibility(View.GONE);
            mTopRightImage.setVisibility(View.GONE);
            mBottomLeftImage.setVisibility(View.GONE);
            mBottomRightImage.setVisibility(View.VISIBLE);

            sp = PreferenceStore.getInstance(this);
            sp.putInt(3, PreferenceStore.getPreferencesName(this), "pref_badge_position");

        } else if (id == R.id.ll_badge_color) {

            // A standalone preference used only for its dialog. Alpha and hex entry are turned
            // off, and onColorChanged seeds the stored color before the dialog opens.
            ColorPickerPreference colorPickerPreference = new ColorPickerPreference(BadgeSettingActivity.this);
            colorPickerPreference.setKey("pref_badge_color");
            colorPickerPreference.alphaSliderEnabled = false;
            colorPickerPreference.hexValueEnabled = false;
            colorPickerPreference.onColorChanged(LauncherHelper.getBadgeColor(this));
            colorPickerPreference.showDialog();

            // The listener is attached after showDialog and fires when the user confirms a color.
            colorPickerPreference.setOnPreferenceChangeListener(
                    (preference, newValue) -> {
                        // Updates the swatch, re-tints all four previews and saves the color.
                        mColor = (Integer) newValue;
                        mBadgeColor.setImageDrawable(new ColorCircleDrawable(getResources(), mColor));
                        setImageColorFilter();
                        Context applicationContext = getApplicationContext();
                        PreferenceStore.getInstance(applicationContext).putInt(mColor,
                                PreferenceStore.getPreferencesName(applicationContext), "pref_badge_color");
                        return true;
                    });

        } else if (id == R.id.ll_badge_size) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, OsUtil.getMaterialDialogTheme(this));

            // The checked row comes from the stored size (default 1), not from mSize.
            int size = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt(
                    "pref_badge_size", 1);

            DialogParams params = (DialogParams) builder.params;
            params.items = params.context.getResources().getTextArray(R.array.badge_size_array);
            params.itemsListener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    String[] arr = getResources().getStringArray(R.array.badge_size_array);
                    mBadgeSize.setText(arr[which]);
                    mSize = which;
                    updateBadgeImage(BadgeSettingActivity.this);
                    Context applicationContext = getApplicationContext();
                    PreferenceStore.getInstance(applicationContext).putInt(which,
                            PreferenceStore.getPreferencesName(applicationContext), "pref_badge_size");
                    dialog.dismiss();
                }
            };
            params.checkedItem = size;
            params.isSingleChoice = true;
            params.cancelable = true;
            builder.show();

        } else if (id == R.id.ll_badge_style) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, OsUtil.getMaterialDialogTheme(this));
            // Parallel arrays: the same index gives the stored value and its shown label.
            String styleValue[] = {"badge_dots", "badge_num"};
            String styleName[] = {
                    getResources().getString(R.string.badge_dot),
                    getResources().getString(R.string.badge_num)
            };
            // The checked item comes from the current label: a match with the dot label gives 0,
            // anything else gives 1.
            int checkedItem = TextUtils.equals(styleName[0], mBadgeStyle.getText()) ? 0 : 1;
            builder.setSingleChoice(styleName, checkedItem,
                    (dialog, which) -> {
                        mBadgeStyle.setText(styleName[which]);
                        LauncherHelper.putString(getApplicationContext(), "pref_badge_only_dots",
                                styleValue[which]);
                        dialog.dismiss();
                    });
            ((DialogParams) builder.params).cancelable = true;
            builder.show();
            DialogCardBackground background = builder.background;
            if (background != null) {
                // The 20 dp corner radius is converted to pixels with the system density; at
                // density 2.75 that is (int) 55.0 = 55 px.
                background.setCornerSize((int) (20 * Resources.getSystem().getDisplayMetrics().density));
            }

        } else if (id == R.id.ll_gmail_setting) {
            // The launcher settings open only when showPrimeDialog returns true.
            if (PrimeController.showPrimeDialog(this)) {
                SettingsActivity.startLauncherSetting(this);
            }
        }
    }
}
