package launcher.pie.launcher.locker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * The screen where the user sets the unlock pattern for hidden apps. It starts as the settings
 * call it; it draws no pattern of its own.
 */
public class ChooseLockPattern extends Activity {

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
        Intent intent = new Intent(context, ChooseLockPattern.class);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
