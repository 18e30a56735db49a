/*
 * Shows the pattern grid for the caller opened through startUnlockActivity. It compares each
 * finished pattern, as turned into a value by ChooseLockPattern.getNumericPwd, with the one kept
 * in SettingData. A match ends the activity with RESULT_OK; a miss shows red with a toast and
 * clears the grid a second later.
 */
package launcher.pie.launcher.locker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.ArrayList;

import launcher.pie.launcher.R;
import launcher.pie.launcher.setting.data.SettingData;

import unnamed.ToastHelper2;

/**
 * The screen where the user draws the unlock pattern ("pref_common_change_unlock_pattern") before
 * the hidden apps or their settings open: the right pattern gives RESULT_OK, a wrong one is shown
 * in red with a toast and wiped.
 */
public class UnlockPatternActivity extends Activity implements LockPatternView.OnPatternListener {
    private LockPatternView mPatternView;

    /**
     * The caller receives the result in onActivityResult under requestCode.
     */
    public static void startUnlockActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UnlockPatternActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_pattern);
        ((TextView) findViewById(R.id.lock_pattern_header)).setText(R.string.lockpattern_unlock);
        mPatternView = findViewById(R.id.lock_pattern_view);
        mPatternView.setOnPatternListener(this);
    }

    @Override
    public void onPatternStart() {
        // Cancels a pending clear so it cannot wipe the new stroke while it is being drawn.
        mPatternView.removeCallbacks(mClearRunnable);
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternDetected(ArrayList<LockPatternView.Cell> pattern) {
        if (ChooseLockPattern.getNumericPwd(pattern).equals(SettingData.getCommonChangeUnlockPattern(this))) {
            setResult(RESULT_OK);
            finish();
        } else {
            mPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            ToastHelper2.makeText(this, R.string.input_pwd_wrong, 0).show();
            // The grid stays red for 1000 ms; clearPattern then empties it and restores the normal
            // colour.
            mPatternView.postDelayed(mClearRunnable, 1000);
        }
    }

    /**
     * Reads mPatternView only when it runs, so it needs no view at construction time.
     */
    private final Runnable mClearRunnable = () -> mPatternView.clearPattern();
}
