package unnamed;

import java.lang.reflect.Method;

/** Cache of the hidden View.computeFitSystemWindows lookup; fetched is set once it was tried. */
public final class FitWindowsReflection {
    public static boolean fetched;
    public static Method computeMethod;

    private FitWindowsReflection() {
    }
}
