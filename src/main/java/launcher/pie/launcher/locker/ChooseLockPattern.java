package launcher.pie.launcher.locker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.util.ArrayList;

import launcher.pie.launcher.R;

/**
 * The screen where the user sets an unlock pattern: drawn once, then again to confirm. A pattern
 * of fewer than 4 dots, or a confirmation that differs, is refused. The pattern is stored as
 * getNumericPwd gives it: for the settings (the hidden apps) under
 * "pref_common_change_unlock_pattern", else as the kid zone's "password"; then RESULT_OK.
 */
public class ChooseLockPattern extends Activity implements LockPatternView.OnPatternListener {
    /** The fewest dots a pattern joins. */
    static final int MIN_PATTERN_SIZE = 4;

    private TextView mHeader;
    private LockPatternView mPatternView;
    private boolean mFromSetting;
    /** The first drawing, while its confirmation is awaited; null before. */
    private String mFirstPattern;

    /** The pattern as the digits of its cells in order, each row * 3 + column + 1 (1..9). */
    public static String getNumericPwd(ArrayList<LockPatternView.Cell> pattern) {
        StringBuilder digits = new StringBuilder();
        for (LockPatternView.Cell cell : pattern) {
            digits.append(cell.row * 3 + cell.column + 1);
        }
        return digits.toString();
    }

    /** Opens the screen for a result from an activity, else as a new task. */
    public static void startChooseLockActivity(Context context, int requestCode, Boolean fromSetting) {
        Intent intent = new Intent(context, ChooseLockPattern.class).putExtra("from_setting", fromSetting);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_pattern);
        mFromSetting = getIntent().getBooleanExtra("from_setting", true);
        mHeader = findViewById(R.id.lock_pattern_header);
        mHeader.setText(R.string.lockpattern_draw);
        mPatternView = findViewById(R.id.lock_pattern_view);
        mPatternView.setOnPatternListener(this);
    }

    @Override
    public void onPatternStart() {
        mPatternView.removeCallbacks(mClearRunnable);
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternDetected(ArrayList<LockPatternView.Cell> pattern) {
        String pwd = getNumericPwd(pattern);
        if (pattern.size() < MIN_PATTERN_SIZE) {
            refuse(R.string.lockpattern_too_short);
        } else if (mFirstPattern == null) {
            mFirstPattern = pwd;
            mHeader.setText(R.string.lockpattern_confirm);
            mPatternView.clearPattern();
        } else if (!mFirstPattern.equals(pwd)) {
            refuse(R.string.lockpattern_mismatch);
        } else {
            if (mFromSetting) {
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString("pref_common_change_unlock_pattern", pwd).apply();
            } else {
                getSharedPreferences("Kids_Zone", MODE_PRIVATE).edit().putString("password", pwd).apply();
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    /** Shows the drawing as wrong with the reason; it is wiped after a second. */
    private void refuse(int reason) {
        mHeader.setText(reason);
        mPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        mPatternView.postDelayed(mClearRunnable, 1000);
    }

    private final Runnable mClearRunnable = () -> mPatternView.clearPattern();
}
