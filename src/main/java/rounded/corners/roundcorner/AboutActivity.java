/*
 * Shows the app's label and version name in one text view and wires the rate button to
 * ClickDispatcher kind 1, which is given this activity.
 */
package rounded.corners.roundcorner;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import launcher.pie.launcher.R;
import unnamed.ClickDispatcher;

/** About the round-corner tool: the app's name and version, and a rate button (ClickDispatcher 1: store page). */
public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.corner_about_activity);
        // Starts empty, so if the package lookup fails the text shows the label followed by a
        // space and nothing else.
        String version = "";
        try {
            // The activity looks up its own package, so the exception is only caught and logged.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.corner_about_version)).setText(getApplicationInfo().loadLabel(getPackageManager()) + " " + version);
        findViewById(R.id.corner_about_rate).setOnClickListener(new ClickDispatcher(1, this));
    }
}
