package launcher.pie.kidzone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import launcher.pie.launcher.R;

/**
 * The kid zone's settings, opened after the parent's pattern matched: from here the apps the
 * kid zone shows are chosen. mode is read by the opener before it starts this screen (0 unless set).
 */
public class KidzoneConfigActivity extends Activity {
    public static int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button chooseApps = new Button(this);
        chooseApps.setText(R.string.kidzone_choose_apps);
        chooseApps.setOnClickListener(v -> startActivity(new Intent(this, KidzoneAppSelectActivity.class)));
        root.addView(chooseApps, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }
}
