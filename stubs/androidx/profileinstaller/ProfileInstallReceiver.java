// Stand-in for androidx.profileinstaller.ProfileInstallReceiver (AndroidX ProfileInstaller, not served as a jar):
// the receiver that installs an app's baseline profile on request and reports the result code.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives profile install requests. The app ships no baseline profile, so a request installs
 * nothing; the install steps report their codes through setResultCode.
 */
public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
