// Stand-in for Firebase Performance's ApplicationProcessState (obfuscated).
package unnamed;

public enum ProcessState {
    FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND
}
