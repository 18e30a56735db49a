// Stand-in for Firebase Sessions' AndroidApplicationInfo (obfuscated): the app's package, versions and processes.
package unnamed;

import java.util.ArrayList;

/**
 * Unlike the library's data class, this stub defines no equals, hashCode or toString, so instances
 * compare by identity.
 */
public final class ApplicationMetadata {
    public final String packageName;
    public final String versionName;
    public final String appBuildVersion;
    public final DeviceInfo currentProcess;
    public final ArrayList appProcesses;

    public ApplicationMetadata(String packageName, String versionName, String appBuildVersion, DeviceInfo currentProcess, ArrayList appProcesses) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.appBuildVersion = appBuildVersion;
        this.currentProcess = currentProcess;
        this.appProcesses = appProcesses;
    }
}
