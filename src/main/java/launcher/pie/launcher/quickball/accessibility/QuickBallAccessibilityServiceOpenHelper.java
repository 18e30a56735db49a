package launcher.pie.launcher.quickball.accessibility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Started with action "action_start_accessibility_setting" when a quick ball or full-screen
 * gesture needs the accessibility service that is off: opens the system's accessibility settings
 * and closes.
 */
public class QuickBallAccessibilityServiceOpenHelper extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.equals(getIntent().getStringExtra("action"), "action_start_accessibility_setting")) {
            startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        finish();
    }
}
