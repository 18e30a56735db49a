// Stand-in for Firebase Sessions' ProcessDetails (obfuscated): a process's name, id and importance.
package unnamed;

public final class DeviceInfo {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    public DeviceInfo(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }
}
