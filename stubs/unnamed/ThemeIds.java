// Stand-in for Firebase Sessions' ProcessDetailsProvider (obfuscated): this app's processes.
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public final class ThemeIds {

    private ThemeIds() {
    }

    /** The details of the running process. */
    public static DeviceInfo currentProcess(Context context) {
        int pid = Process.myPid();
        for (Object entry : processList(context)) {
            DeviceInfo info = (DeviceInfo) entry;
            if (info.pid == pid) {
                return info;
            }
        }
        return new DeviceInfo(context.getPackageName(), pid, 0, false);
    }

    /** The app's running processes. */
    public static ArrayList processList(Context context) {
        ArrayList result = new ArrayList();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;
        if (processes == null) {
            return result;
        }
        String defaultProcess = context.getApplicationInfo().processName;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.uid == context.getApplicationInfo().uid) {
                result.add(new DeviceInfo(process.processName, process.pid, process.importance, process.processName.equals(defaultProcess)));
            }
        }
        return result;
    }
}
