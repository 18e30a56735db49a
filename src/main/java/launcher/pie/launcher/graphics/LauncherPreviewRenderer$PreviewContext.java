/*
 * Sandbox context for the preview that holds its own LauncherAppState. The constructor registers
 * LauncherAppState.INSTANCE with the sandbox, then stores in mObjectMap a LauncherAppState built
 * on this context under that key.
 */
package launcher.pie.launcher.graphics;

import android.view.ContextThemeWrapper;

import java.util.concurrent.ConcurrentLinkedQueue;

import launcher.pie.launcher.LauncherAppState;
import launcher.pie.launcher.util.MainThreadInitializedObject;
import launcher.pie.launcher.util.MainThreadInitializedObject$SandboxContext;

public final class LauncherPreviewRenderer$PreviewContext extends MainThreadInitializedObject$SandboxContext {
    public LauncherPreviewRenderer$PreviewContext(ContextThemeWrapper wrapper) {
            super(wrapper, new MainThreadInitializedObject[] {LauncherAppState.INSTANCE});
            new ConcurrentLinkedQueue<>();
            mObjectMap.put(LauncherAppState.INSTANCE, new LauncherAppState(this));
            }
}
