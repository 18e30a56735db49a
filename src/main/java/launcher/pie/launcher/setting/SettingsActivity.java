/*
 * Hosts the launcher's settings screens. onCreate picks a top-level preference fragment from the
 * "fragment_title" extra and adds it to fragment_container under that tag. Sub-screens then
 * replace it under "SETTINGS_FRAGMENT" with back stack entries, which onBackPressed pops and
 * updateTitle mirrors in the toolbar. Static helpers rewire preferences for non-prime users so
 * their changes and clicks go through PrimeController dialogs first. isDefaultLauncher caches the
 * home-app lookup in static fields, and onResume forces a fresh lookup to compare with the state
 * seen at onCreate. onActivityResult saves picked apps into PreferenceStore and opens the privacy
 * screen after the lock-pattern flow.
 */
package launcher.pie.launcher.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.DialogPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.TwoStatePreference;

import com.dalrovio.ext.BiddingHelper;
import com.midelor.compat.ComponentKey;

import java.util.List;

import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.MyCompatToolbarActivity;
import launcher.pie.launcher.R;
import launcher.pie.launcher.Utilities;
import launcher.pie.launcher.billing.PrimeController;
import launcher.pie.launcher.color.LauncherHelper;
import launcher.pie.launcher.locker.ChooseLockPattern;
import launcher.pie.launcher.locker.UnlockPatternActivity;
import launcher.pie.launcher.prime.PrimeActivity;
import launcher.pie.launcher.setting.fragment.CommonSecurityAndPrivacyPreferences;
import launcher.pie.launcher.setting.fragment.DrawerPreFragment;
import launcher.pie.launcher.setting.fragment.FullScreenDisplayFragment;
import launcher.pie.launcher.setting.fragment.GesturePreFragment;
import launcher.pie.launcher.setting.fragment.GmailUnreadPreFragment;
import launcher.pie.launcher.setting.fragment.LauncherSettingFragment;
import launcher.pie.launcher.setting.fragment.QuickBallFragment;
import launcher.pie.launcher.setting.fragment.SettingPreFragment;
import launcher.pie.launcher.util.OsUtil;

import me.jessyan.autosize.internal.CancelAdapt;

import unnamed.AdFlags;
import unnamed.ActivityThemer;
import unnamed.PreferenceStore;
import unnamed.RatePrefs;
import unnamed.ToastHelper2;

public class SettingsActivity extends MyCompatToolbarActivity
        implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback, CancelAdapt {
    /**
     * One-shot gate for the package-name check in onCreate; it is cleared after that check runs,
     * so the check happens at most once per process.
     */
    public static boolean abxFlag = true;
    /**
     * Counts onCreate calls for the whole process; the package-name check first runs when this
     * passes 2, i.e. on the third creation.
     */
    static int S_COUNT;
    /**
     * Stays -1 until a lookup result is cached; any positive value makes isDefaultLauncher return
     * DEFAULT_LAUNCHER without resolving again.
     */
    private static int ISCHECK = -1;
    private static boolean DEFAULT_LAUNCHER;
    /**
     * When true, the next isDefaultLauncher call skips the cache; the finally block resets it
     * after that single call.
     */
    public static boolean sForceCheckIsDefaultLauncher;
    /**
     * Set only in onCreate when the prime screen is opened on 3D effect builds; onResume runs it
     * once and then clears it.
     */
    Runnable finishRunnable;
    /**
     * Tag of the top-level fragment and also the screen selector read from the intent; onCreate
     * overwrites it with the extra, and an absent or unknown value ends up as "SETTINGS_FRAGMENT".
     */
    private String mFragmentTitle = "SETTINGS_FRAGMENT";
    private SettingPreFragment topLevelPreferences = null;
    /**
     * Default-launcher state captured in onCreate, compared against mDefaultAtResume in
     * onBackPressed.
     */
    private boolean mDefaultAtCreate = false;
    private boolean mDefaultAtResume = false;
    /**
     * Prime status taken once in onCreate; it is not refreshed if a purchase completes later.
     */
    private boolean isCharge;

    public SettingsActivity() {
    }

    /**
     * Runs on every back stack change. It looks up the fragment with the current tag and shows its
     * getTitle in the toolbar. A fragment with that tag must exist and be a SettingPreFragment,
     * otherwise the cast or the getTitle call throws. Sub-screens are committed under
     * "SETTINGS_FRAGMENT", so with the default tag the lookup finds the screen now shown.
     */
    public static void updateTitle(SettingsActivity activity)  {
        SettingPreFragment f;
        FragmentManager fm = activity.getSupportFragmentManager();
        f = (SettingPreFragment) fm.findFragmentByTag(activity.mFragmentTitle);
        String title;
        title = f.getTitle();
        if (activity.getMToolbar() != null) {
            activity.getMToolbar().setTitle(title);
        }
    }

    /**
     * Resolves the ACTION_MAIN/CATEGORY_HOME intent: the result is either the chosen home activity
     * or the system chooser, which belongs to the "android" package. Locking on Launcher.class
     * serialises writes to the shared static cache fields.
     */
    public static boolean isDefaultLauncher(Context context) {
        if (ISCHECK > 0 && !sForceCheckIsDefaultLauncher) {
            return DEFAULT_LAUNCHER;
        }
        try {
            synchronized (Launcher.class) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                ResolveInfo info = null;
                // If the package manager throws, "not default" is cached just as a normal negative
                // answer would be.
                try {
                    info = context.getPackageManager()
                            .resolveActivity(intent, 0);
                } catch (RuntimeException e) {
                    DEFAULT_LAUNCHER = false;
                    ISCHECK = 1;
                    return false;
                }

                if (info.activityInfo != null) {
                    // The chooser answering means no home app has been made default. The result
                    // here comes from comparing two string resources, and ISCHECK is left
                    // unchanged, so the next call resolves again.
                    if (info.activityInfo.packageName.equals("android")) {
                        Resources resources = context
                                .getResources();
                        String noDefaultText = resources.getString(R.string.more_no_default_selected);
                        String name = resources.getString(R.string.app_name);
                        if (name.equals(noDefaultText)) {
                            DEFAULT_LAUNCHER = true;
                            return true;
                        } else {
                            DEFAULT_LAUNCHER = false;
                            return false;
                        }
                    } else if (TextUtils.equals("launcher.pie.launcher", info
                            .activityInfo.packageName)) {
                        DEFAULT_LAUNCHER = true;
                        ISCHECK = 1;
                        return true;
                    } else {
                        DEFAULT_LAUNCHER = false;
                        ISCHECK = 1;
                        return false;
                    }

                } else {
                    DEFAULT_LAUNCHER = false;
                    ISCHECK = 1;
                    return false;
                }
            }

        } finally {
            sForceCheckIsDefaultLauncher = false;
        }
    }

    /**
     * Does nothing for prime users. For others it swaps in a pro layout, using the divider header
     * for screens. Listeners are attached only on note, 3D and 3D effect builds. For switches and
     * dialog preferences, a change is kept only when showPrimeDialog returns true. That lambda
     * casts the activity to SettingsActivity without checking its type.
     */
    public static void replacePrimePreference(final FragmentActivity activity, Preference preference) {
        if (!OsUtil.isPrimeUser(activity)) {
            if (preference instanceof PreferenceScreen) {
                preference.setLayoutResource(R.layout.preference_header_with_divider_pro);
            } else {
                preference.setLayoutResource(R.layout.preference_layout_pro);
            }
            if (Utilities.IS_NOTE_LAUNCHER || Utilities.IS_3D_LAUNCHER
                    || Utilities.IS_3D_EFFECT_LAUNCHER) {
                if (preference instanceof TwoStatePreference || preference instanceof DialogPreference) {
                    preference.setSummary(R.string.pref_premium_summary);
                    preference.setOnPreferenceChangeListener((preference12, newValue) -> {
                        if (!PrimeController.showPrimeDialog(((SettingsActivity) activity))) {
                            return false;
                        }
                        return true;
                    });
                } else {
                    // Captured before being replaced so the new click handler can still call it.
                    final Preference.OnPreferenceClickListener listener = preference.getOnPreferenceClickListener();
                    preference.setOnPreferenceClickListener(preference1 -> {
                        final String prefKey = preference1.getKey();
                        // The quickball and fullscreendisplay keys only show the accessibility
                        // toast; the prime dialog and the original listener are skipped for them.
                        if ("quickball".equals(prefKey)) {
                            Toast.makeText(activity, R.string.accessibility_disable_toast,
                                    Toast.LENGTH_LONG).show();
                            return false;
                        }
                        if ("fullscreendisplay".equals(prefKey)) {
                            Toast.makeText(activity, R.string.accessibility_disable_toast,
                                    Toast.LENGTH_LONG).show();
                            return false;
                        } else {
                            if (activity instanceof SettingsActivity) {
                                // A false result from showPrimeDialog consumes the click, so the
                                // original listener never runs.
                                if (!PrimeController.showPrimeDialog(((SettingsActivity) activity))){
                                    return true;
                                }
                            }
                        }
                        if (listener != null) {
                            listener.onPreferenceClick(preference1);
                        }
                        return false;
                    });
                }
            }
        }
    }

    /**
     * Counterpart of replacePrimePreference for every build where none of the three 3D/note flags
     * is set. It returns early for prime users or a null preference. Prime status is checked again
     * inside each listener, so a purchase made during the session unlocks the preference at once.
     * Outside SettingsActivity, changes are always accepted.
     */
    public static void setupPrimePreferenceClick(final Context context, final Preference preference) {
        if (!OsUtil.isPrimeUser(context)) {
            if (preference == null) {
                return;
            }
            preference.setLayoutResource(R.layout.preference_layout_pro);
            if (!Utilities.IS_NOTE_LAUNCHER && !Utilities.IS_3D_LAUNCHER
                    && !Utilities.IS_3D_EFFECT_LAUNCHER) {
                if (preference instanceof TwoStatePreference || preference instanceof DialogPreference) {
                    // Captured so the original change listener can still decide the outcome for
                    // the two gated switch keys.
                    final Preference.OnPreferenceChangeListener listener = preference.getOnPreferenceChangeListener();
                    preference.setSummary(R.string.pref_premium_summary);
                    preference.setOnPreferenceChangeListener((preference15, newVal) -> {
                        if (context instanceof SettingsActivity) {
                            if (OsUtil.isPrimeUser(context)) {
                                return true;
                            }
                            final String key = preference15.getKey();
                            if (TextUtils.equals(key, "pref_full_screen_display_switch")
                                    || TextUtils.equals(key, "pref_quick_ball_switch")) {
                                // For the full-screen and quick-ball switches, once
                                // showSomePrimeDialog approves, the original listener decides
                                // whether the change is kept. Other keys are kept whenever
                                // showPrimeDialog returns true.
                                if (PrimeController.showSomePrimeDialog(((
                                        SettingsActivity) context))) {
                                    if (listener != null) {
                                        return listener.onPreferenceChange(preference15, newVal);
                                    }
                                    return true;
                                }
                            } else {
                                if (PrimeController.showPrimeDialog(((
                                        SettingsActivity) context))) {
                                    return true;
                                }
                            }
                            return false;
                        } else {
                            return true;
                        }
                    });
                } else {
                    // Wraps the existing click listener. The click is always reported as handled,
                    // and the original listener runs unless a non-prime user's prime dialog
                    // returns false.
                    final Preference.OnPreferenceClickListener listener = preference.getOnPreferenceClickListener();
                    preference.setOnPreferenceClickListener(preference16 -> {
                        if (context instanceof SettingsActivity) {
                            if (!OsUtil.isPrimeUser(context)) {
                                if (!PrimeController.showPrimeDialog(((
                                        SettingsActivity) context))) {
                                    return true;
                                }
                            }
                        }
                        if (listener != null) {
                            listener.onPreferenceClick(preference16);
                        }
                        return true;
                    });
                }
            }
        }
    }

    /**
     * Opens the activity directly on the Gmail unread screen.
     */
    public static void startLauncherSetting(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra("fragment_title", "unread_gmail");
        context.startActivity(intent);
    }

    /**
     * Opens the main settings. Passing true makes onCreate start the lock-pattern flow before the
     * privacy screen is shown.
     */
    public static void startLauncherSetting(Context context, Boolean isChange) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra("fragment_title", "SETTINGS_FRAGMENT");
        intent.putExtra("is_from_hide_app_activity", isChange);
        context.startActivity(intent);
    }

    public final boolean isCharge() {
        return isCharge;
    }

    /**
     * Only RESULT_OK results are acted on; a cancelled picker or a failed unlock leaves the stored
     * values and screens unchanged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Flattens each returned component and appends ";". For example, a/.A and b/.B
                // become "a/.A;b/.B;". A missing list stores "", and write failures are swallowed.
                case 68:
                    if (data != null) {
                        List<ComponentKey> componentKeys = data.getParcelableArrayListExtra("intent_key_apps");
                        StringBuffer buffer = new StringBuffer();
                        if (componentKeys != null) {
                            for (ComponentKey key : componentKeys) {
                                buffer.append(key.componentName.flattenToString());
                                buffer.append(";");
                            }
                        }
                        String result = buffer.toString();
                        try {
                            PreferenceStore.getInstance(this).putStringAndCommit(
                                    PreferenceStore.getPreferencesName(this), "pref_common_select_application", result);
                        } catch (Exception ignored) {}
                    }
                    break;
                case 33:
                    if (data != null) {
                        // The chosen packages, each followed by ";", become the hidden apps.
                        StringBuilder hidden = new StringBuilder();
                        // The extra must be present here, since a null list throws when iterated.
                        // Empty package names are skipped, so they add no stray separator.
                        for (String pkg : data.getStringArrayListExtra("intent_key_apps")) {
                            if (!pkg.isEmpty()) {
                                hidden.append(pkg).append(';');
                            }
                        }
                        PreferenceStore.getInstance(this).putStringAndCommit(
                                PreferenceStore.getPreferencesName(this), "pref_hide_apps", hidden.toString());
                    }
                    break;
                // 1102 is the request code both lock-pattern activities are started with in
                // onCreate. A successful result opens the privacy screen, flagged as coming from
                // the hide-app flow, and adds it to the back stack.
                case 1102:
                    Bundle args = new Bundle();
                    args.putBoolean("is_from_hide_app_activity", true);
                    Fragment newFragment;
                    newFragment = Fragment.instantiate(this,
                            CommonSecurityAndPrivacyPreferences.class.getName(), args);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.fragment_container, newFragment,
                            "SETTINGS_FRAGMENT");
                    // 4097 is the value of FragmentTransaction.TRANSIT_FRAGMENT_OPEN, the standard
                    // opening animation.
                    transaction.setTransition(4097);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 如果返回堆栈有fragment的话执行出栈的动作
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            // The toast shows only when the launcher was not default at creation but is at the
            // last resume. For example, create=false and resume=true gives the toast; every other
            // pair closes silently.
            if (mDefaultAtCreate || !mDefaultAtResume) {
            } else {
                ToastHelper2.makeText(this, getResources()
                        .getString(R.string.toast_press_home_to_return), Toast.LENGTH_LONG)
                        .show();
            }
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so the inflated views
        // pick it up.
        ActivityThemer.apply(this);
        // Drop saved fragment state so the fragments are not restored by the system
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);
        PrimeController.asyncPreloadRateFile(this);
        setContentView(R.layout.appearence_settings_activity);
        final Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is missing, and null matches none of the
            // names below, so it falls through to the main settings.
            mFragmentTitle = intent.getStringExtra("fragment_title");
            final boolean isChange = intent.getBooleanExtra("is_from_hide_app_activity", false);
            if (isChange) {
                String lockPwd = LauncherHelper.getCommonChangeUnlockPattern(SettingsActivity.this);
                //如果没有设置过解锁手势，就进入设置解锁手势的流程，否则进入输入正确解锁手势的流程
                if (lockPwd == null || lockPwd.isEmpty()) {
                    // Both branches use request code 1102, so the privacy screen only opens once a
                    // pattern is set or entered correctly.
                    ChooseLockPattern.startChooseLockActivity(this,
                            1102, true);
                } else {
                    UnlockPatternActivity.
                            startUnlockActivity(this,
                                    1102);
                }
            }
        }

        // The extra values "Draw", "gueture", "unread_gmail", "quick_ball" and
        // "full_screen_display" each select a dedicated fragment; anything else selects
        // LauncherSettingFragment.
        if (getFragmentManager().findFragmentByTag(mFragmentTitle)
                == null) {
            if (TextUtils.equals(mFragmentTitle, "Draw")) {
                topLevelPreferences = new DrawerPreFragment();
            } else if (TextUtils.equals(mFragmentTitle, "gueture")) {
                topLevelPreferences = new GesturePreFragment();
            } else if (TextUtils.equals(mFragmentTitle, "unread_gmail")) {
                topLevelPreferences = new GmailUnreadPreFragment();
            } else if (TextUtils.equals(mFragmentTitle, "quick_ball")) {
                topLevelPreferences = new QuickBallFragment();
            } else if (TextUtils.equals(mFragmentTitle,
                    "full_screen_display")) {
                topLevelPreferences = new FullScreenDisplayFragment();
            } else {
                // Only the main-settings path resets the tag and runs the visit counter and the
                // prime/rating prompts.
                topLevelPreferences = new LauncherSettingFragment();
                mFragmentTitle = "SETTINGS_FRAGMENT";
                SharedPreferences googlePlayPreference = getSharedPreferences(
                        RatePrefs.getPrefsName(this), Context.MODE_PRIVATE);
                boolean flag = googlePlayPreference.getBoolean("key_already_rate", false);
                SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + "_preferences", 0);
                // Each visit of the settings counts (from the tenth, PrimeController asks for a rating).
                sharedPreferences.edit().putInt("count", sharedPreferences.getInt("count", 0) + 1).apply();
                // Holds the count just incremented, e.g. 1 on the first visit, 10 on the tenth.
                int startTime = sharedPreferences.getInt("count", 0);

                // When the prime screen opens on 3D effect builds, finishRunnable closes settings
                // at the next onResume unless the user has become prime by then.
                if (PrimeController.showPrimeActivityTips(this, "pref_setting_show_prime_times")) {
                    PrimeActivity.start(this);
                    if (Utilities.IS_3D_EFFECT_LAUNCHER) {
                        finishRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (!OsUtil.isPrimeUser(SettingsActivity.this)) {
                                    SettingsActivity.this.finish();
                                }
                            }
                        };
                    }
                } else {
                    // Otherwise the premium dialog shows if the app was already rated or the count
                    // is below 10, never on IS_3D_CN builds. For example, an unrated twelfth visit
                    // shows nothing.
                    if ((flag || startTime < 10) && !Utilities.IS_3D_CN) {
                        OsUtil.showPremiumDialog(this, "setting");
                    }
                }
            }
            // Replace any fragment already holding this tag with the new top-level one
            FragmentManager fragmentManager = getSupportFragmentManager();

            // The remove and the add are separate transactions, committed in that order.
            Fragment oldFragment = fragmentManager.findFragmentByTag(mFragmentTitle);
            if (oldFragment != null) {
                FragmentTransaction removeFragment = fragmentManager.beginTransaction();
                removeFragment.remove(oldFragment);
                removeFragment.commit();
            }
            FragmentManager fragmentManagerAdd = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManagerAdd.beginTransaction();
            transaction.add(R.id.fragment_container, topLevelPreferences,
                    mFragmentTitle);
            transaction.commit();
        }
        // Keeps the toolbar title in step with whichever screen the back stack leaves on top.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> updateTitle(SettingsActivity.this));

        // Compares the Base64 of the first 10 characters of the package name with the accepted
        // values. Base64.DEFAULT appends a newline, which is why each literal ends in "\n". A
        // mismatch sends the broadcast to this launcher's package and finishes the activity.
        if (++S_COUNT > 2 && abxFlag) {
            String packageName = getPackageName();
            if (packageName.length() > 10) {
                packageName = packageName.substring(0, 10);
            }
            String s = Base64.encodeToString(packageName.getBytes(), Base64.DEFAULT);
            if (TextUtils.equals(s, "bGF1bmNoZXIucA==\n") ||
                    TextUtils.equals(s, "bGF1bmNoZXIubQ==\n") ||
                    TextUtils.equals(s, "bGF1bmNoZXIuZA==\n") ||
                    TextUtils.equals(s, "bGF1bmNoZXIubg==\n") ||
                    TextUtils.equals(s, "bGF1bmNoZXIuZA==\n")) {
                //ok
            } else {
                Intent intent2 = new Intent("launcher.pie.launcher.broadcast.action_b_launcher");
                intent2.setPackage("launcher.pie.launcher");
                sendBroadcast(intent2);
                finish();
            }
            abxFlag = false;
        }

        // The application context is used for the prime lookup.
        isCharge = OsUtil.isPrimeUser(getApplicationContext());
        // mDefaultAtCreate records the default-launcher state at creation, and onResume refreshes
        // mDefaultAtResume for comparison in onBackPressed.
        mDefaultAtCreate = isDefaultLauncher(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key; the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // BiddingHelper gets the activity's pause and resume so it can follow the screen's
        // visibility.
        BiddingHelper.onPause(this);
    }

    /**
     * Shows the preference's target fragment class, built with the preference's extras, in the
     * container. The title goes under ":android:show_fragment_title", and the second put
     * overwrites the first with title.toString() whenever the title is non-null. The
     * "SETTINGS_FRAGMENT" tag lets updateTitle find the screen, and returning true tells the
     * preference framework the navigation is handled.
     */
    @Override
    public final boolean onPreferenceStartFragment(
            PreferenceFragmentCompat pf,
            Preference pref) {
        final String fragment = pref.getFragment();
        Bundle args = pref.getExtras();
        CharSequence title = pref.getTitle();
        // Set the title of the fragment

        CharSequence title1 = pref.getTitle();
        if (!TextUtils.isEmpty(title)) {
            args.putString(":android:show_fragment_title",
                    title + "");
        }
        if (title1 != null) {
            args.putString(":android:show_fragment_title", title1.toString());
        }
        Fragment f = Fragment.instantiate(this, fragment, args);
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction transaction = fManager.beginTransaction();
        transaction.replace(R.id.fragment_container, f, "SETTINGS_FRAGMENT");
        transaction.setTransition(4097);
        transaction.addToBackStack(null);
        transaction.commit();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        BiddingHelper.onResume(this);
        // Called on each resume so a rating made outside the app is picked up when the user
        // returns.
        PrimeController.checkHasRate(this);
        // The user may have picked another home app meanwhile: look it up again.
        sForceCheckIsDefaultLauncher = true;
        mDefaultAtResume = isDefaultLauncher(this);
        // Clearing it after one run means a later resume will not finish the activity again.
        if (finishRunnable != null) {
            runOnUiThread(finishRunnable);
            finishRunnable = null;
        }
    }

    /**
     * The colour comes from the theme's colorOnSurface attribute rather than the argument. It
     * tints the title text and the navigation icon with SRC_IN, which keeps the icon's shape and
     * replaces its colours.
     */
    @Override
    public final void setTitleIconColor(int color) {
        int titleIconColor = OsUtil.getAttrColor(R.attr.colorOnSurface, this);
        Toolbar toolbar = getMToolbar();
        if (toolbar != null) {
            toolbar.setTitleTextColor(titleIconColor);
            Drawable upArrow = toolbar.getNavigationIcon();
            if (upArrow != null) {
                upArrow.setColorFilter(new PorterDuffColorFilter(
                        titleIconColor, PorterDuff.Mode.SRC_IN));
            }

            // A pure white title is taken to mean a dark toolbar, so AdFlags.updateStatusBar gets
            // true for white and false for any other colour.
            if (titleIconColor == Color.WHITE) {
                AdFlags.updateStatusBar(this, true);
            } else {
                AdFlags.updateStatusBar(this, false);
            }
        }
    }
}
