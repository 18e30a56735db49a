package launcher.pie.launcher.setting;

import androidx.appcompat.app.AppCompatActivity;

/** The AppCompat base of the settings' plain screens, such as HelpActivity. */
public class BaseCompatActivity extends AppCompatActivity {
}
