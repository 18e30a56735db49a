package launcher.pie.kidzone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import launcher.pie.launcher.R;
import launcher.pie.launcher.setting.SettingsActivity;

import unnamed.ActionClickListener;
import unnamed.ClickHandler;

/**
 * The kid zone's set-up steps: a password (the pattern screen, ClickHandler 8) and this launcher
 * as the default home app (ActionClickListener 12). A finished step's button turns grey.
 */
public final class KidZoneGuide extends AppCompatActivity {
    public static final int TAG = 0;
    /** Request code of the pattern screen the password step opens. */
    public static final int REQUEST_PASSWORD = 1100;

    /** The kid zone's password; empty while none is set. */
    public String passwordText = "";
    public View passwordButton;
    public View button;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kidzone_guide);
        passwordButton = findViewById(R.id.kidzone_guide_password);
        button = findViewById(R.id.kidzone_guide_default);
        passwordButton.setOnClickListener(new ClickHandler(8, this));
        button.setOnClickListener(new ActionClickListener(12, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        passwordText = getSharedPreferences("Kids_Zone", MODE_PRIVATE).getString("password", "");
        if (!passwordText.isEmpty()) {
            passwordButton.setBackground(getDrawable(R.drawable.guide_btn_no));
        }
        if (SettingsActivity.isDefaultLauncher(this)) {
            button.setBackground(getDrawable(R.drawable.guide_btn_no));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PASSWORD && resultCode == RESULT_OK) {
            passwordButton.setBackground(getDrawable(R.drawable.guide_btn_no));
        }
    }
}
