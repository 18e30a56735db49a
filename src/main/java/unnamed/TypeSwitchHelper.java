/*
 * Implements several callback interfaces; describe and get choose their behaviour from the kind
 * given at construction. It also provides static helpers that test or cast Android gesture and
 * ImageDecoder types and that throw common exceptions. describe reports either the target SDK
 * version or a device form-factor string, and get returns shared Firebase executors or
 * registrar-built components. apply serializes a message into an exactly sized byte array,
 * onApplyWindowInsets sets a view's top padding from the insets, and onFailure logs errors from
 * fetching settings.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.elmetra.ext.H5GameBrowser;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;

public final class TypeSwitchHelper implements vi0, ComponentProvider, OnFailureListener, SettingsCallback, TransitionCallback {
    /**
     * Selects the branch taken in describe and get; the other instance methods ignore it.
     */
    public final int kind;

    public TypeSwitchHelper(int i) {
        this.kind = i;
    }

    /**
     * Plain casts that throw ClassCastException when given an object of another type.
     */
    public static ImageDecoder.Source asImageDecoderSource(Object obj) {
        return (ImageDecoder.Source) obj;
    }

    public static JoinOrSplitGesture asJoinOrSplitGesture(Object obj) {
        return (JoinOrSplitGesture) obj;
    }

    public static RemoveSpaceGesture asRemoveSpaceGesture(Object obj) {
        return (RemoveSpaceGesture) obj;
    }

    /**
     * The handwriting gesture classes used here exist only on API 34 and later.
     */
    public static Class deleteGestureClass() {
        return DeleteGesture.class;
    }

    /**
     * The message is the prefix followed by the value's string form; for example, "bad size: " and
     * 5 give "bad size: 5".
     */
    public static void throwIllegalArgument(Object value, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
    }

    /**
     * Callers receive the IOException itself, not a wrapper, even though this method declares no
     * throws clause.
     */
    public static void throwIOException(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Appends both values to the caller's builder, leaving the builder changed, then throws with
     * the combined text.
     */
    public static void throwIllegalState(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    /**
     * The message is the builder text plus the detail in parentheses; for example, "load failed"
     * and "a.png" give "load failed (a.png)".
     */
    public static void throwGdxException(StringBuilder builder, Object detail, Throwable cause) {
        builder.append(" (");
        builder.append(detail);
        builder.append(")");
        String message = builder.toString();
        throw new GdxRuntimeException(message, cause);
    }

    public static void throwRuntimeException(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static boolean isSelectGesture(Object obj) {
        return obj instanceof SelectGesture;
    }

    public static boolean isDeleteGesture(Object obj) {
        return obj instanceof DeleteGesture;
    }

    public static boolean isSelectRangeGesture(Object obj) {
        return obj instanceof SelectRangeGesture;
    }

    public static boolean isDeleteRangeGesture(Object obj) {
        return obj instanceof DeleteRangeGesture;
    }

    public static boolean isInsertGesture(Object obj) {
        return obj instanceof InsertGesture;
    }

    @Override
    public String describe(Context context) {
        String obj = "";
        // Kind 7 returns targetSdkVersion as text, or an empty string when there is no
        // ApplicationInfo.
        switch (this.kind) {
            case 7: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : obj;
            }
            default:
                // Features are checked in the order television, watch, automotive, embedded, and
                // the first match wins. Embedded is checked only on API 26 and later, and a device
                // with no match yields an empty string.
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    obj = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    obj = "watch";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    obj = "auto";
                } else if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    obj = "embedded";
                }
                return obj;
        }
    }

    @Override
    public Object apply(Object o) {
        MessageType messagetype = (ProtoMessage) o;
        try {
            // The buffer is sized to exactly serializedSize, so its contents are returned with no
            // copying or trimming.
            int h = messagetype.serializedSize(null);
            byte[] bArr = new byte[h];
            ArrayWriter output = new ArrayWriter(bArr, h);
            messagetype.writeTo(output);
            // h minus position is the unwritten space; for example, h = 12 with position 10 leaves
            // 2 bytes and throws instead of returning trailing zeros.
            if (h - output.position == 0) {
                return bArr;
            }
            throw new IllegalStateException("Did not write as much data as expected.");
        } catch (IOException e2) {
            throw new RuntimeException("Serializing " + ProtoMessage.class.getName()
                    + " to a byte array threw an IOException (should never happen).", e2);
        }
    }

    @Override
    public Object get(ServiceContainer componentcontainer) {
        // Kinds 4 and 5 return two different shared executors, and 10 and 11 build components from
        // the container. Any other kind, including 7, falls through to the sessions registrar.
        switch (this.kind) {
            case 4:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 5:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 10:
                return FirebaseInstallationsRegistrar.a(componentcontainer);
            case 11:
                return FirebasePerfRegistrar.a(componentcontainer);
            default:
                return FirebaseSessionsRegistrar.b(componentcontainer);
        }
    }

    @Override
    public WindowInsetsBox onApplyWindowInsets(View view, WindowInsetsBox windowInsetsBox) {
        // Reading the field makes sure H5GameBrowser is initialized.
        int browserFlag = H5GameBrowser.DEFAULT_CODE;
        // Only the top padding changes, to the top inset of type 7; the other padding values are
        // kept, and the insets object is returned as received.
        view.setPadding(view.getPaddingLeft(), windowInsetsBox.impl.getInsetsForType(7).top, view.getPaddingRight(), view.getPaddingBottom());
        return windowInsetsBox;
    }

    @Override
    public void onFailure(Exception exc) {
        // Logs the error and does not rethrow, so the failure ends here.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
