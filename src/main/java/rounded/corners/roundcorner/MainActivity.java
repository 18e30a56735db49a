/*
 * Main screen for the corner overlay. A switch shows and writes the "pref_enable_corner" boolean,
 * two buttons open the style and about screens, and a DispatchReceiver of kind 12 listens for the
 * package-scoped enable-corner action while the activity lives. The receiver is registered in
 * onCreate and unregistered in onDestroy, so those two calls must stay paired.
 */
package rounded.corners.roundcorner;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import launcher.pie.launcher.R;

import unnamed.DispatchReceiver;

/**
 * The rounded corners' main screen: the on/off switch ("pref_enable_corner", kept in step with the
 * "<package>.action_enable_corner" broadcast through DispatchReceiver 12), and the way to the
 * style and about screens.
 */
public class MainActivity extends AppCompatActivity {
    public SwitchCompat enableSwitch;
    private DispatchReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.corner_main_activity);
        enableSwitch = findViewById(R.id.corner_enable_switch);
        // The checked state is set before the listener is attached, so restoring it does not write
        // the same value back to preferences.
        enableSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_enable_corner", false));
        enableSwitch.setOnCheckedChangeListener((button, checked) ->
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("pref_enable_corner", checked).apply());
        findViewById(R.id.corner_style_button).setOnClickListener(v -> startActivity(new Intent(this, CornerStyleActivity.class)));
        findViewById(R.id.corner_about_button).setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));
        receiver = new DispatchReceiver(12, this);
        // The action is prefixed with the package name, so only broadcasts carrying this package's
        // action string match.
        registerReceiver(receiver, new IntentFilter(getPackageName() + ".action_enable_corner"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
