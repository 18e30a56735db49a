// Stand-in for Compose UI's Android composition locals: a = LocalConfiguration, b = LocalContext.
// Both must be provided by the host composition.
package androidx.compose.ui.platform;

import unnamed.LocalValue;

public final class AndroidCompositionLocals_androidKt {
    public static final LocalValue a = new LocalValue("LocalConfiguration", null);
    public static final LocalValue b = new LocalValue("LocalContext", null);

    private AndroidCompositionLocals_androidKt() {
    }
}
