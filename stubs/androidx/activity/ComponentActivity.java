// Stand-in for androidx.activity.ComponentActivity (AndroidX Activity, not served as a jar here): the plain
// platform Activity that the AndroidX activities build on.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
}
