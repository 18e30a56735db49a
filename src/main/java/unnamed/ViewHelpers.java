/*
 * Collects unrelated static helpers: focus-search rectangle tests, conversions between a 16-float
 * 4x4 array and an android.graphics.Matrix, little-endian and deflate/inflate byte I/O, a TLS
 * handshake snapshot, saved-state handle wiring, coroutine helpers and several Jetpack Compose
 * screens. The focus helpers build on each other: isBestCandidate calls overlapsInDirection and
 * gapInDirection, and all of them take the View FOCUS_LEFT, FOCUS_UP, FOCUS_RIGHT and FOCUS_DOWN
 * values 17, 33, 66 and 130. createSavedStateHandle depends on enableSavedStateHandles having
 * registered its provider first, and it finds its cache through getHandlesViewModel. actionBar,
 * benchmarkScreen, optionCard, skipOnlyContent and infoCard each open a restart group, may skip,
 * and on exit store a block that reruns the call with the same arguments. The static fields hold
 * the executor and map keys that these helpers share.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.badlogic.gdx.math.Matrix4;
import com.gallery.imageselector.entry.Image;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import launcher.pie.launcher.R;

/**
 * Abstract only because applyTransform has no body; getGoneX is the only concrete instance method,
 * and every other member is static and callable without a subclass.
 */
public abstract class ViewHelpers implements SlideCalculator {
    /**
     * Shared zero-length array, so callers that need an empty result can return this one instead
     * of allocating a new one.
     */
    public static final ElementEntry[] EMPTY_ELEMENTS = new ElementEntry[0];
    /**
     * Executor on which combineTasks runs the continuation it attaches to both tasks.
     */
    public static final TaskExecutor TASK_EXECUTOR = new TaskExecutor(1);
    /**
     * Inner key under which getJsonNameIndex stores each descriptor's alternative-name map inside
     * the format's schema cache.
     */
    public static final KeyHolder INDEX_CACHE_KEY = new KeyHolder(23);
    /**
     * Key that createSavedStateHandle reads from the creation extras to find the saved-state
     * owner; if it is missing, the call reports an illegal argument.
     */
    public static final SavedStateOwnerKey SAVED_STATE_REGISTRY_OWNER_KEY = new SavedStateOwnerKey(17);
    /**
     * Key for the view-model store owner in the same extras; createSavedStateHandle needs it to
     * reach the handles view model.
     */
    public static final StoreOwnerKey VIEW_MODEL_STORE_OWNER_KEY = new StoreOwnerKey(7);
    /**
     * Key for an optional Bundle of default arguments; a missing entry gives null, which is passed
     * on unchanged to handle creation.
     */
    public static final DefaultArgsKey DEFAULT_ARGS_KEY = new DefaultArgsKey(6);
    public static final ValueHolder SHARED_VALUE = new ValueHolder(8);

    /**
     * Asks AppOpsManager for the mode of one operation, through the hidden checkOp(int, int,
     * String) found by reflection, for Binder.getCallingUid() and this package. Outside an
     * incoming binder call, getCallingUid is this process's own uid. Only MODE_ALLOWED counts as
     * true; MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all yield false.
     */
    public static boolean isBackgroundStartAllowed(Context context) {
        AppOpsManager opsManager = (AppOpsManager) context.getSystemService(context.APP_OPS_SERVICE);
        int mode;
        try {
            Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            // op code 24 is OP_SYSTEM_ALERT_WINDOW
            mode = (int) method.invoke(opsManager, 24, Binder.getCallingUid(), context.getPackageName());
        } catch (Exception e) {
            // Any reflection failure, including the hidden method being absent on this platform
            // version, is logged with its full stack trace and read as not allowed.
            Log.e("MiuiUtil", Log.getStackTraceString(e));
            return false;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Plays two animators together: an ObjectAnimator that moves the view's RevealInfo to the
     * target through RevealInfoEvaluator, and the platform circular reveal that clips from the
     * current radius to the target radius. The view must be a View, since it is cast for
     * ViewAnimationUtils, and must already hold a RevealInfo. Otherwise the message goes to
     * Logger2.illegalState and null is returned.
     */
    public static AnimatorSet createRevealAnimator(RevealView view, float centerX, float centerY, float radius) {
        // The target RevealInfo carries the same center and radius at which the clip animator
        // ends, so the stored value and the visible clip finish in agreement.
        ObjectAnimator anim = ObjectAnimator.ofObject(view, RevealProperty.CIRCULAR_REVEAL, RevealInfoEvaluator.INSTANCE, new RevealInfo(centerX, centerY, radius));

        RevealInfo info = view.getRevealInfo();
        if (info != null) {
            // The center is truncated to whole pixels for the platform call, so 10.9 becomes 10
            // there, while the RevealInfo keeps the float. The start radius is the radius
            // currently stored in the view, not zero.
            Animator circularReveal = ViewAnimationUtils.createCircularReveal((View) view, (int) centerX, (int) centerY, info.radius, radius);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(anim, circularReveal);
            return animatorSet;
        } else {
            Logger2.illegalState("Caller must set a non-null RevealInfo before calling this.");
            return null;
        }
    }

    /**
     * Reads buf as a 4x4 matrix laid out column by column, with the element at row r and column c
     * at index c*4+r, and loads its x/y part into the 3x3 Matrix. Row 0 takes indices 0, 4 and 12,
     * row 1 takes 1, 5 and 13, and row 2 takes the fourth row, 3, 7 and 15, so z is dropped. buf
     * must hold at least 16 floats. For a translation by (tx, ty), index 12 and index 13 land in
     * the Matrix's translate slots 2 and 5.
     */
    public static final void setMatrixFromTransposed(Matrix matrix, float[] buf) {
        float v0 = buf[0], v1 = buf[1], v2 = buf[2],
                v3 = buf[3], v4 = buf[4], v5 = buf[5],
                v6 = buf[6], v7 = buf[7], v8 = buf[8];
        float v12 = buf[12], v13 = buf[13],
                v15 = buf[15];

        // buf itself serves as the nine-float array for setValues, which copies the values into
        // the Matrix, so no extra array is allocated.
        buf[0] = v0;
        buf[1] = v4;
        buf[2] = v12;
        buf[3] = v1;
        buf[4] = v5;
        buf[5] = v13;
        buf[6] = v3;
        buf[7] = v7;
        buf[8] = v15;
        matrix.setValues(buf);

        // Writing the saved values back leaves buf exactly as the caller passed it; indices 9 to
        // 15 were never changed.
        buf[0] = v0;
        buf[1] = v1;
        buf[2] = v2;
        buf[3] = v3;
        buf[4] = v4;
        buf[5] = v5;
        buf[6] = v6;
        buf[7] = v7;
        buf[8] = v8;
    }

    /**
     * Anonymous classes have an empty simple name, so their full binary name, such as Outer$1, is
     * used instead. The identity hash is printed as lowercase hex padded to at least seven digits,
     * so an object of class Foo with hash 0x1a2b gives "Foo@0001a2b". obj must not be null.
     */
    public static final String describeObject(Object obj) {
        Class<?> clazz = obj.getClass();
        String className = clazz.isAnonymousClass() ? clazz.getName() : clazz.getSimpleName();
        return className + "@" + String.format("%07x", System.identityHashCode(obj));
    }

    /**
     * Inverse of setMatrixFromTransposed: the Matrix's nine values, read row by row, are spread
     * into a 4x4 layout stored column by column, with an identity z row and z column. buf needs at
     * least 16 floats and is overwritten entirely. Worked example: a translate of (5, 7) gives a02
     * = 5 and a12 = 7, which end up at indices 12 and 13, with a22 = 1 at index 15 and 1 at index
     * 10.
     */
    public static final void expandMatrixTo4x4(Matrix matrix, float[] buf) {
        // getValues fills only the first nine slots. They are copied to locals before being
        // scattered, because targets overlap sources: buf[1] takes a10 from index 3, which is
        // itself then overwritten with a20.
        matrix.getValues(buf);
        float a00 = buf[0], a01 = buf[1], a02 = buf[2],
                a10 = buf[3], a11 = buf[4], a12 = buf[5],
                a20 = buf[6], a21 = buf[7], a22 = buf[8];

        buf[0] = a00;
        buf[1] = a10;
        buf[2] = 0f;
        buf[3] = a20;
        buf[4] = a01;
        buf[5] = a11;
        buf[6] = 0f;
        buf[7] = a21;
        // Column 2 becomes (0, 0, 1, 0), so z passes through unchanged and never mixes with x or
        // y.
        buf[8] = 0f;
        buf[9] = 0f;
        buf[10] = 1f;
        buf[11] = 0f;
        buf[12] = a02;
        buf[13] = a12;
        buf[14] = 0f;
        buf[15] = a22;
    }

    public abstract void applyTransform(Matrix4 dstTransform, float width, float height);


    /**
     * Records one object argument for the operation on top of the frame. Each index owns one bit
     * of pushedObjectMask, so a second push to the same index goes to AdConfigHolder.throwState,
     * and the throw null after it raises NullPointerException if that call returns. The value goes
     * into the tail block of objectArgs that belongs to the operation: with objectArgsSize 10,
     * objectCount 3 and index 1, the slot is 10 - 3 + 1 = 8. index must stay below 32, because
     * Java masks int shift counts and 1 << 32 equals 1.
     */
    public static final void pushObjectArgument(ArgumentFrame frame, int index, Object value) {
        int nameMask = 1 << index;
        if ((frame.pushedObjectMask & nameMask) != 0) {
            AdConfigHolder.throwState("Already pushed argument ".concat(frame.peekOperation().objectArgName(index)));
            throw null;
        } else {
            frame.pushedObjectMask |= nameMask;
            frame.objectArgs[frame.objectArgsSize - frame.peekOperation().objectCount + index] = value;
        }
    }

    /**
     * Int counterpart of pushObjectArgument with its own mask, so object index 0 and int index 0
     * are tracked separately. With intArgsSize 6, intCount 2 and index 0, the value goes to slot
     * 4.
     */
    public static final void pushIntArgument(ArgumentFrame frame, int index, int value) {
        int nameMask = 1 << index;
        if ((frame.pushedIntMask & nameMask) != 0) {
            AdConfigHolder.throwState("Already pushed argument ".concat(frame.peekOperation().intArgName(index)));
            throw null;
        } else {
            frame.pushedIntMask |= nameMask;
            frame.intArgs[frame.intArgsSize - frame.peekOperation().intCount + index] = value;
        }
    }

    /**
     * Takes the frame at depth 4 of the current thread's stack and splits it into three parts: a
     * short class name (the text after the last dot), the method name followed by "()", and a
     * location string. If the stack has fewer than five frames, the call logs that the stack is
     * too shallow. tag must be non-null, because toString is called on it.
     */
    public static void logCaller(Object tag) {
        String[] strings = {"", "", ""};
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();

        if (stack.length < 5) {
            Log.e("zjw", "Stack is too shallow!!!");
            strings = null;
        } else {
            strings[0] = stack[4].getClassName().substring(stack[4].getClassName().lastIndexOf(".") + 1);
            strings[1] = stack[4].getMethodName() + "()";
            strings[2] = " at (" + stack[4].getClassName() + ".java:" + stack[4].getLineNumber() + ")";
        }

        tag.toString();
        String className = strings[0];
        String methodName = strings[1];
        String location = strings[2];
    }

    /**
     * Reads a version-name system property through the hidden android.os.SystemProperties.get,
     * found by reflection, and returns the number that follows its first character, so "V12" gives
     * 12. An empty or unreadable property returns -1 without logging. A value that does not parse
     * after dropping one character, such as "V12.5" or "V", is logged and also gives -1.
     */
    public static int getMiuiVersionCode() {
        String sb = null;
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getDeclaredMethod("get", String.class);
            String version = (String) method.invoke(null, "ro.miui.ui.version.name");
            sb = TextUtils.isEmpty(version) ? null : version;
        } catch (Exception ignore) {
        }
        if (sb != null)
            try {
                return Integer.parseInt(sb.substring(1));
            } catch (Exception e) {
                Log.e("MiuiUtil", "get miui version code error, version : " + sb);
                Log.e("MiuiUtil", Log.getStackTraceString(e));
            }
        return -1;
    }

    /**
     * Decides whether rect beats the current best, dest, for a focus move from source. rect must
     * lie in source's beam (overlapsInDirection) and dest must not; otherwise the answer is false
     * at once. For left and right, passing that test is enough for rect to win. For up and down,
     * rect also wins at once if dest is not entirely beyond source's leading edge; otherwise rect
     * wins only when its gap to source is smaller than the distance to dest's far edge.
     */
    public static boolean isBestCandidate(int direction, Rect source, Rect rect, Rect dest) {
        boolean rectOverlaps = overlapsInDirection(direction, source, rect);
        boolean destOverlaps = overlapsInDirection(direction, source, dest);
        if (destOverlaps || !rectOverlaps) {
            return false;
        }

        switch (direction) {
            case 17:
                if (source.left < dest.right) {
                    return true;
                }
                break;
            case 33:
                if (source.top < dest.bottom) {
                    return true;
                }
                break;
            case 66:
                if (source.right > dest.left) {
                    return true;
                }
                break;
            case 130:
                if (source.bottom > dest.top) {
                    return true;
                }
                break;
            default:
                ErrorLogger.illegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return false;
        }

        // Worked example for up (33): source.top is 100 and dest spans 20 to 50, so source.top <
        // dest.bottom fails. A rect.bottom of 80 gives a gap of 20 against 100 - 20 = 80, so rect
        // wins; a rect.bottom of 10 gives a gap of 90 and dest keeps the spot. Math.max(1, ...)
        // keeps the bound at least 1, so a zero gap still wins when that distance is zero or
        // negative.
        if (direction != 17 && direction != 66) {
            int rectGap = gapInDirection(direction, source, rect);
            int farEdge;
            int nearEdge;
            switch (direction) {
                case 17:
                    farEdge = source.left;
                    nearEdge = dest.left;
                    break;
                case 33:
                    farEdge = source.top;
                    nearEdge = dest.top;
                    break;
                case 66:
                    farEdge = dest.right;
                    nearEdge = source.right;
                    break;
                case 130:
                    farEdge = dest.bottom;
                    nearEdge = source.bottom;
                    break;
                default:
                    ErrorLogger.illegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    return false;
            }
            if (rectGap >= Math.max(1, farEdge - nearEdge)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tests overlap on the axis across the move: the vertical spans for left and right, the
     * horizontal spans for up and down. Edges are inclusive, so a source spanning 0 to 10 and a
     * rect spanning 10 to 20 count as overlapping. An unknown direction goes to
     * ErrorLogger.illegalArgument and gives false.
     */
    public static boolean overlapsInDirection(int direction, Rect source, Rect rect) {
        switch (direction) {
            case 17:
            case 66:
                return rect.bottom >= source.top && rect.top <= source.bottom;
            case 33:
            case 130:
                return rect.right >= source.left && rect.left <= source.right;
            default:
                ErrorLogger.illegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return false;
        }
    }

    /**
     * Measures from source's edge facing the direction to rect's nearer edge, never going below
     * zero. Moving left with source.left 100 and rect.right 60 gives 40; if rect.right were 120,
     * the overlap gives 0 rather than -20.
     */
    public static int gapInDirection(int direction, Rect source, Rect rect) {
        int farEdge;
        int nearEdge;
        switch (direction) {
            case 17:
                farEdge = source.left;
                nearEdge = rect.right;
                break;
            case 33:
                farEdge = source.top;
                nearEdge = rect.bottom;
                break;
            case 66:
                farEdge = rect.left;
                nearEdge = source.right;
                break;
            case 130:
                farEdge = rect.top;
                nearEdge = source.bottom;
                break;
            default:
                ErrorLogger.illegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return 0;
        }

        return Math.max(0, farEdge - nearEdge);
    }

    /**
     * Distance between the two centers on the axis across the move, using integer halves. Moving
     * left, a source with top 0 and height 10 has center 5, and a rect with top 20 and height 5
     * has center 22, giving 17. An unknown direction yields 0 after being reported.
     */
    public static int centerDistanceInDirection(int direction, Rect source, Rect rect) {
        switch (direction) {
            case 17:
            case 66:
                return Math.abs(source.height() / 2 + source.top - (rect.height() / 2 + rect.top));
            case 33:
            case 130:
                return Math.abs(source.width() / 2 + source.left - (rect.width() / 2 + rect.left));
            default:
                ErrorLogger.illegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return 0;
        }
    }

    /**
     * Replaces the handler inside the Toast's hidden mTN object with a HandlerWrapper whose
     * delegate is the original handler, so code that posts through that field now goes through the
     * wrapper. Both fields are found by reflection and made accessible. A missing field or denied
     * access is printed, and the toast is left as it was.
     */
    public static void fixToastHandler(Toast toast) {
        try {
            Field fieldTn = Toast.class.getDeclaredField("mTN");
            fieldTn.setAccessible(true);

            Object objTn = fieldTn.get(toast);

            Field fieldHandler = objTn.getClass().getDeclaredField("mHandler");
            fieldHandler.setAccessible(true);

            Handler handler = (Handler) fieldHandler.get(objTn);

            HandlerWrapper wrapper = new HandlerWrapper(2);
            wrapper.delegate = handler;

            fieldHandler.set(objTn, wrapper);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a standard Toast and applies fixToastHandler only on API levels 24 and 25; every
     * other version gets the toast untouched.
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);

        if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
            fixToastHandler(toast);
        }

        return toast;
    }

    /**
     * Gathers the field names listed by every Vary header, matching the header name
     * case-insensitively, splitting each value on commas and trimming whitespace. The TreeSet uses
     * String.CASE_INSENSITIVE_ORDER, so "Accept" and "accept" count once, and iteration is
     * alphabetical ignoring case. Headers "Vary: Cookie" and "Vary: Accept, accept" give {Accept,
     * Cookie}. With no Vary header, the shared EmptySetHolder.INSTANCE is returned.
     */
    public static Set parseVaryHeader(HeaderSource headerSource) {
        int size = headerSource.size();
        Set set = null;

        for (int i = 0; i < size; ++i) {
            if ("Vary".equalsIgnoreCase(headerSource.name(i))) {
                String value = headerSource.value(i);
                // The set is created lazily, so the common case with no Vary header allocates
                // nothing.
                if (set == null) {
                    set = new TreeSet<>(Objects.requireNonNull(String.CASE_INSENSITIVE_ORDER));
                }

                for (String str : (List<String>) ContentUtils.split(value, new char[]{','})) {
                    set.add(ContentUtils.trim(str).toString());
                }
            }
        }

        if (set == null) {
            return EmptySetHolder.INSTANCE;
        }
        return set;
    }


    public static final void setBooleanState(MutableValue state, boolean value) {
        state.setValue(value);
    }

    /**
     * Writes only the low 16 bits: 0x12345 becomes the bytes 0x45, 0x23, and the higher bits are
     * dropped.
     */
    public static void writeShortLittleEndian(ByteArrayOutputStream output, int value) throws IOException {
        writeLittleEndian(output, value, 2);
    }

    /**
     * Emits numBytes bytes, least significant first, so value 0x0102 with numBytes 4 writes 02 01
     * 00 00. The array is filled completely and then written in a single call.
     */
    public static void writeLittleEndian(ByteArrayOutputStream output, long value, int numBytes)
            throws IOException {
        byte[] arr = new byte[numBytes];
        for (int i = 0; i < numBytes; ++i) {
            arr[i] = (byte) ((value >> (i * 8)) & 0xFF);
        }
        output.write(arr);
    }


    /**
     * Keeps reading because InputStream.read may return fewer bytes than requested; each pass
     * fills the remaining tail of buf. If the stream ends first, the message goes to
     * Logger2.illegalState and null follows if that call returns. A numBytes of 0 returns an empty
     * array without reading.
     */
    public static byte[] readFully(InputStream input, int numBytes) throws IOException {
        byte[] buf = new byte[numBytes];
        for (int totalBytesRead = 0; totalBytesRead < numBytes; ) {
            int currentBytesRead = input.read(buf, totalBytesRead, numBytes - totalBytesRead);
            if (currentBytesRead < 0) {
                Logger2.illegalState("Not enough bytes to read: " + numBytes);
                return null;
            }
            totalBytesRead += currentBytesRead;
        }
        return buf;
    }

    /**
     * Assembles the bytes read into a number, first byte lowest, so the bytes 34 12 give 0x1234.
     * The & 0xFF stops sign extension, so a byte of 0xFF adds 255 rather than -1. Up to eight
     * bytes fit in a long.
     */
    public static long readLittleEndianLong(InputStream input, int numBytes) throws IOException {
        byte[] arr = readFully(input, numBytes);
        long l = 0;
        for (int i = 0; i < numBytes; ++i) {
            l += (long) ((arr[i] & 0xFF)) << (i * 8);
        }
        return l;
    }

    /**
     * Compresses at BEST_SPEED into zlib format. Closing the DeflaterOutputStream in
     * try-with-resources finishes the compressed data and flushes it into os before toByteArray
     * reads it. A Deflater passed in by the caller is not ended by close, so the finally block
     * ends it to release its native memory.
     */
    public static byte[] deflate(byte[] input) throws IOException {
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try (final DeflaterOutputStream dos = new DeflaterOutputStream(os, deflater)) {
            dos.write(input);
        } finally {
            deflater.end();
        }
        return os.toByteArray();
    }

    /**
     * Decompresses zlib data from stream, reading 2048-byte chunks, into a fresh array that is
     * always bufferSize long, whatever the real output length. The loop stops when the inflater
     * finishes, asks for a dictionary, or uncompressedSize bytes have been read from the stream. A
     * different count of stream bytes, or an inflater that has not finished, ends in
     * IllegalStateException. The inflater is ended in finally on every path.
     */
    public static byte[] inflateStream(FileInputStream stream, int uncompressedSize, int bufferSize) throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] inflatedBytes = new byte[bufferSize];
            int inflatedBytesWritten = 0;
            final int bufferLen = 2048;
            final byte[] buffer = new byte[bufferLen];
            int bytesRead = 0;
            // The count compared with uncompressedSize is of bytes taken from the stream, before
            // decompression. With uncompressedSize 5000, reads of 2048, 2048 and 904 reach exactly
            // 5000; if the third read returned 2048, the total would be 6144 and the check after
            // the loop would throw.
            while (!inflater.finished() && !inflater.needsDictionary() && bytesRead < uncompressedSize) {
                int currentBytesRead = stream.read(buffer);
                if (currentBytesRead < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after $totalBytesRead bytes. " + "Expected " + uncompressedSize + " bytes");
                }
                inflater.setInput(buffer, 0, currentBytesRead);
                try {
                    // The output space offered shrinks with each call, so inflation never writes
                    // past bufferSize. If the data needs more room, inflate returns 0, the
                    // inflater never finishes, and the call ends in one of the exceptions below.
                    inflatedBytesWritten += inflater.inflate(
                            inflatedBytes, inflatedBytesWritten, bufferSize - inflatedBytesWritten);
                } catch (DataFormatException e) {
                    // DataFormatException from corrupt data is rethrown as IllegalStateException
                    // with the same message, so besides IOException from reads, callers see only
                    // unchecked failures.
                    throw new IllegalStateException(e.getMessage());
                }
                bytesRead += currentBytesRead;
            }
            if (bytesRead != uncompressedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. " +
                        "expected=" + uncompressedSize + " actual=" + bytesRead);
            }
            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
            return inflatedBytes;
        } finally {
            inflater.end();
        }
    }

    /**
     * Returns up to maxChars characters after the selection's end, as reported by
     * TextRanges.getMax, clamped at the text's length. With length 20, a selection of 5 to 8 and
     * maxChars 10, the range is 8 to 18; with maxChars 50, it is 8 to 20.
     */
    public static final AnnotatedText getTextAfterSelection(TextValue value, int maxChars) {
        AnnotatedText text = value.text;
        long selection = value.selection;
        return text.subSequence(TextRanges.getMax(selection),
                Math.min(TextRanges.getMax(selection) + maxChars, value.text.text.length()));
    }

    /**
     * Mirror of getTextAfterSelection: up to maxChars characters before the selection's start,
     * clamped at 0, so a start of 5 with maxChars 10 gives the range 0 to 5.
     */
    public static final AnnotatedText getTextBeforeSelection(TextValue value, int maxChars) {
        AnnotatedText text = value.text;
        long selection = value.selection;
        return text.subSequence(Math.max(0, TextRanges.getMin(selection) - maxChars), TextRanges.getMin(selection));
    }

    /**
     * Checks whether dest lies in the direction of the move from source at all. Moving left,
     * dest's left edge must be left of source's, and either source's right edge must reach further
     * right than dest's or dest must lie wholly left of source. A source spanning 100 to 200 with
     * a dest spanning 50 to 150 qualifies; a dest spanning 50 to 250 does not, since it covers
     * source on both sides.
     */
    public static boolean isCandidate(int direction, Rect source, Rect dest) {
        switch (direction) {
            case 17:
                if ((source.right > dest.right || source.left >= dest.right) && source.left > dest.left) {
                    return true;
                }
                break;
            case 33:
                if ((source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top) {
                    return true;
                }
                break;
            case 66:
                if ((source.left < dest.left || source.right <= dest.left) && source.right < dest.right) {
                    return true;
                }
                break;
            case 130:
                if ((source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom) {
                    return true;
                }
                break;
            default:
                ErrorLogger.illegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return false;
        }
        return false;
    }

    /**
     * Identity test against the shared CLOSED sentinel; an equal but distinct object does not
     * count.
     */
    public static final boolean isClosed(Object value) {
        return value == SharedComponents.CLOSED;
    }

    /**
     * Hashes the UTF-8 bytes of the URL string with MD5 and renders the digest with hex(), so
     * identical URL strings always map to the same key.
     */
    public static String cacheKey(WebUrl url) {
        return ByteEncoding.encodeUtf8(url.urlString).digest("MD5").hex();
    }

    /**
     * Appends a ConfiguredElement built from state, orientation, interaction and behavior to
     * modifier, and builds a new one only when the flags or the composer report a change. When
     * enabled is false, it opens and closes an empty replace group and returns modifier unchanged.
     * The two branches use different group keys, which keeps their slot contents apart.
     */
    public static final UiModifier withConfiguredElement(UiModifier modifier, ElementState state,
            ElementOrientation orientation, ElementInteraction interaction, ElementBehavior behavior,
            boolean enabled, ComposerHandle handle, int flags) {
        if (!enabled) {
            AppComposer composer = (AppComposer) handle;
            composer.startReplaceGroup(-1890658823);
            composer.endGroup(false);
            return modifier;
        }
        AppComposer composer = (AppComposer) handle;
        composer.startReplaceGroup(-1890632411);
        // Each argument has a 3-bit field in flags: 0x70 for state, 0x380 for orientation, 0xe000
        // for interaction and 0x70000 for behavior. Taking state as an example, its term is 1 when
        // the field equals 0x20, or when the field is 0 or has its 0x40 bit set and
        // composer.changed(state) is true; a field of 0x10 skips the query and gives 0. Any term
        // of 1 forces a new ConfiguredElement, and so does finding no remembered value.
        int invalid = ((flags & 0x70 ^ 0x30) > 32 && composer.changed(state) || (flags & 0x30) == 32 ? 1 : 0)
                | ((flags & 0x380 ^ 0x180) > 256 && composer.changed(orientation) || (flags & 0x180) == 256 ? 1 : 0)
                | ((flags & 0x1c00 ^ 0xc00) > 2048 && composer.changedBoolean(false) || (flags & 0xc00) == 2048 ? 1 : 0)
                | ((0xe000 & flags ^ 0x6000) > 16384 && composer.changed(interaction) || (flags & 0x6000) == 16384 ? 1 : 0)
                | (((0x70000 & flags ^ 0x30000) <= 131072 || !composer.changed(behavior)) && (flags & 0x30000) != 131072 ? 0 : 1);
        Object element = composer.rememberedValue();
        if (invalid != 0 || element == ComposeConstants.EMPTY) {
            element = new ConfiguredElement(state, orientation, interaction, behavior);
            composer.updateRememberedValue(element);
        }
        UiModifier result = modifier.then((ConfiguredElement) element);
        composer.endGroup(false);
        return result;
    }

    /**
     * For enum descriptors it dereferences json.configuration, so a null configuration throws
     * NullPointerException there; other kinds return without reading the configuration.
     */
    public static final void checkEnumNaming(JsonFormat json, Descriptor descriptor) {
        if (Objs.areEqual(descriptor.getKind(), Kinds.ENUM)) {
            json.configuration.getClass();
        }
    }

    /**
     * Returns one task fed by both inputs. The same TaskContinuation is attached to both tasks on
     * TASK_EXECUTOR, holding the completion source, an AtomicBoolean that starts false, and the
     * cancellation source, so both continuations act on that single shared state. The completion
     * source is tied to the cancellation token, so cancelling that source cancels the returned
     * task if it has not already completed.
     */
    public static Task combineTasks(Task first, Task second) {
        CancellationTokenSource cancellation = new CancellationTokenSource();
        TaskCompletionSource completion = new TaskCompletionSource<>(cancellation.getToken());
        AtomicBoolean done = new AtomicBoolean(false);
        TaskContinuation continuation = new TaskContinuation(completion, done, cancellation, 2);
        TaskExecutor executor = ViewHelpers.TASK_EXECUTOR;
        first.continueWithTask(executor, continuation);
        second.continueWithTask(executor, continuation);
        return completion.getTask();
    }

    /**
     * Reads a non-negative decimal int that must make up the whole rest of a line. It first asks
     * for bytes while they are digits or a leading minus, so the buffer holds the whole number
     * before readDecimalLong parses it. "42\n" gives 42. "-5" parses but is rejected as negative,
     * and "42x" or any value above 2147483647 fails with IOException.
     */
    public static int readInt(SourceReader source) {
        try {
            try {
                DataBuffer buffer = source.buffer;
                source.require(1L);
                long index = 0L;
                // Each step asks for one more byte, and the scan stops when request reports that
                // index + 1 bytes are not available or at the first byte that cannot belong to the
                // number.
                while (true) {
                    long next = index + 1L;
                    if (!source.request(next)) {
                        break;
                    }
                    byte current = buffer.getByte(index);
                    // digits, or a leading '-'
                    if (current >= 48 && current <= 57 || index == 0L && current == 45) {
                        index = next;
                        continue;
                    }
                    if (index == 0L) {
                        RadixChecks.checkRadix(16);
                        // Integer.toString works on the signed byte, so a byte of 0xFF appears as
                        // "-1" in the message.
                        String hex = Integer.toString(current, 16);
                        throw new NumberFormatException("Expected a digit or '-' but was 0x".concat(hex));
                    }
                    break;
                }
                long value = buffer.readDecimalLong();
                String rest = source.readUtf8LineStrict(Long.MAX_VALUE);
                if (value < 0L || value > 2147483647L || rest.length() > 0) {
                    throw new IOException("expected an int but was \"" + value + rest + "\"");
                }
                return (int) value;
            } catch (NumberFormatException e) {
                IoErrors.fail(e.getMessage());
                return 0;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Remembers one CompositionContextRef per call site inside a group opened with key 206 and
     * REFERENCE_KEY. If the next slot holds no ContextHolder, a context is built from the
     * composer's key hash, its parameter and source info flags and the composition's observer
     * holder, then stored; later passes reuse it. On every pass, new or reused, its localMap is
     * set to the composer's current local map.
     */
    public static final CompositionContextRef rememberContext(ComposerHandle handle) {
        AppComposer composer = (AppComposer) handle;
        composer.startGroup(206, SharedFactory.REFERENCE_KEY);
        if (composer.inserting) {
            // set the mark flag of the current group and propagate it to its parent
            GroupWriter writer = composer.writer;
            int group = writer.currentGroup;
            // Each group record is five ints long, with its flags in the second int, so the group
            // at address 3 keeps its flags at index 16. The parent is updated only when
            // SlotHelpers.containsMark reports no mark yet for this address.
            int address = writer.groupIndexToAddress(group);
            int[] groups = writer.groups;
            int flagsIndex = address * 5 + 1;
            int groupFlags = groups[flagsIndex];
            if ((groupFlags & 0x8000000) == 0) {
                groups[flagsIndex] = groupFlags | 0x8000000;
                if (!SlotHelpers.containsMark(address, groups)) {
                    writer.updateContainsMark(writer.parent(group, writer.groups));
                }
            }
        }
        Object slot = composer.nextSlot();
        ContextHolder holder;
        if (slot instanceof ContextHolder) {
            holder = (ContextHolder) slot;
        } else {
            holder = null;
        }
        if (holder == null) {
            holder = new ContextHolder(new CompositionContextRef(composer, composer.compoundKeyHash,
                    composer.collectParameterInfo, composer.collectSourceInfo, composer.composition.observerHolder));
            composer.updateValue(holder);
        }
        CompositionContextRef context = (CompositionContextRef) holder.context;
        LocalMap locals = composer.currentLocalMap();
        context.localMap.setValue(locals);
        composer.endGroup(false);
        return context;
    }

    /**
     * Calls block directly on the current thread with receiver and scope, then settles scope from
     * the result. A throw from block is captured as a failed result instead of escaping at once. A
     * suspended block returns COROUTINE_SUSPENDED unchanged. Otherwise makeCompletingOnce applies
     * the result, and if completion must wait for children, the marker is returned as well. Once
     * scope has completed, afterCompletionUndispatched runs; a failure then rethrows its cause,
     * and a value is unboxed and returned.
     */
    public static final Object startUndispatched(ScopedJob scope, ScopedJob receiver, Action2 block) {
        try {
            Object result;
            try {
                ArityChecks.checkArity(2, block);
                result = block.invoke(receiver, scope);
            } catch (Throwable e) {
                result = new CompletedWithError(false, e);
            }
            Object outcome = SuspendMarker.COROUTINE_SUSPENDED;
            if (result != outcome) {
                Object state = scope.makeCompletingOnce(result);
                if (state != RuntimeSupport.COMPLETING_WAITING_CHILDREN) {
                    scope.afterCompletionUndispatched();
                    if (state instanceof CompletedWithError) {
                        throw ((CompletedWithError) state).cause;
                    }
                    outcome = RuntimeSupport.unboxState(state);
                }
            }
            return outcome;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks up id through the Context held by the second composition local; the value consumed
     * first is discarded. getString throws Resources.NotFoundException for an id that does not
     * exist.
     */
    public static final String stringResource(int id, ComposerHandle handle) {
        LocalKey local = AndroidCompositionLocals_androidKt.a;
        AppComposer composer = (AppComposer) handle;
        composer.consume(local);
        return ((Context) composer.consume(AndroidCompositionLocals_androidKt.b)).getResources().getString(id);
    }

    /**
     * Groups images by the name of their parent directory, behind a leading entry that holds all
     * of them. The leading entry's title is the all_videos or all_pictures string, and its images
     * field is the caller's list itself. Further folders follow in the order of their first image.
     */
    public static ArrayList groupImagesByFolder(AppCompatActivity activity, ArrayList images, boolean videos) {
        ArrayList folders = new ArrayList<>();
        int titleId = videos ? R.string.all_videos : R.string.all_pictures;
        String allTitle = activity.getResources().getString(titleId);
        ImageFolder all = new ImageFolder();
        all.name = allTitle;
        all.images = images;
        folders.add(all);
        if (!images.isEmpty()) {
            int size = images.size();
            for (int i = 0; i < size; i++) {
                String path = ((Image) images.get(i)).path;
                String[] parts;
                String folderName;
                // The folder name is the second-to-last path segment, so
                // "/sdcard/DCIM/Camera/a.jpg" gives "Camera". A null or empty path, a path without
                // a separator, or "/a.jpg", whose first segment is empty, yields "", and the image
                // stays only in the leading entry.
                if (path != null && path.length() > 0 && (parts = path.split(File.separator)).length >= 2) {
                    folderName = parts[parts.length - 2];
                } else {
                    folderName = "";
                }
                if (folderName != null && folderName.length() > 0) {
                    ImageFolder folder;
                    // Lookup is a linear scan by exact name over every folder, including the
                    // leading entry. break found jumps past the creation block with folder set to
                    // the match; otherwise control falls through, and a new folder is created and
                    // appended.
                    found: {
                        if (!folders.isEmpty()) {
                            int count = folders.size();
                            for (int j = 0; j < count; j++) {
                                folder = (ImageFolder) folders.get(j);
                                if (folderName.equals(folder.name)) {
                                    break found;
                                }
                            }
                        }
                        folder = new ImageFolder();
                        folder.name = folderName;
                        folders.add(folder);
                    }
                    Image image = (Image) images.get(i);
                    if (image != null) {
                        String imagePath = image.path;
                        if (imagePath != null && imagePath.length() > 0) {
                            // A folder's images list starts null and is created when its first
                            // image is added.
                            if (folder.images == null) {
                                folder.images = new ArrayList<>();
                            }
                            folder.images.add(image);
                        }
                    }
                }
            }
        }
        return folders;
    }

    /**
     * Lays out a column holding a row of two equally weighted buttons spaced 8.0 apart, a spacer
     * of 4.0, and a row of two icon buttons. The count button is enabled only while running is
     * false and count is positive: count 3 with running false enables it, while count 0 does not.
     */
    public static final void actionBar(int count, boolean running, Action0 onCountClick, Action0 onPrimary,
            Action0 onFirstIcon, Action0 onSecondIcon, ComposerHandle handle, int flags) {
        AppComposer composer = (AppComposer) handle;
        composer.startRestartGroup(815698703);
        // Each argument has a 3-bit field in dirty: count at bits 0-2, running at 3-5, onPrimary
        // at 9-11, onFirstIcon at 12-14 and onSecondIcon at 15-17. The lower bit of a field (2,
        // 16, 1024 and so on) means unchanged, and the upper bit (4, 32, 2048 and so on) means
        // changed. onCountClick, at bits 6-8, is not compared here, so its bits come only from
        // flags.
        int dirty = flags | (composer.changedInt(count) ? 4 : 2) | (composer.changedBoolean(running) ? 32 : 16)
                | (composer.changedInstance(onPrimary) ? 2048 : 1024)
                | (composer.changedInstance(onFirstIcon) ? 16384 : 8192)
                | (composer.changedInstance(onSecondIcon) ? 131072 : 65536);
        // 0x12493 selects bit 0 plus the unchanged bit of every field. It equals 74898 only when
        // bit 0 is clear and every field, including onCountClick's bits from flags, says
        // unchanged; then, if the composer is skipping, the whole body is skipped.
        if ((0x12493 & dirty) == 74898 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FillElement fill = androidx.compose.foundation.layout.b.a;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.COLUMN_ARRANGEMENT, LayoutValue.HORIZONTAL_START, composer, 0);
            int keyHash = composer.compoundKeyHash;
            LocalMap locals = composer.currentLocalMap();
            UiModifier columnModifier = SlotHelpers.materializeModifier(composer, fill);
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            // Each layout node is opened with startNode. When inserting, it is created through
            // constructor; otherwise the existing node is reused. The setters below then apply
            // measure policy, locals, key hash and modifier to it, and the key hash is applied
            // only when inserting or when it differs from the remembered value.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            AdConfigHolder.setNodeProperty(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
            AdConfigHolder.setNodeProperty(composer, setLocalMap, locals);
            NodeUpdater setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Objs.areEqual(composer.rememberedValue(), keyHash)) {
                NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater setModifier = NodeSetters.SET_MODIFIER;
            AdConfigHolder.setNodeProperty(composer, setModifier, columnModifier);
            SpacedArrangement spacing = new SpacedArrangement(8.0F);
            VerticalAlignment centerVertical = LayoutValue.CENTER_VERTICAL;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(spacing, centerVertical, composer, 6);
            int rowKeyHash = composer.compoundKeyHash;
            LocalMap rowLocals = composer.currentLocalMap();
            UiModifier rowModifier = SlotHelpers.materializeModifier(composer, fill);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            AdConfigHolder.setNodeProperty(composer, setMeasurePolicy, rowPolicy);
            AdConfigHolder.setNodeProperty(composer, setLocalMap, rowLocals);
            if (composer.inserting || !Objs.areEqual(composer.rememberedValue(), rowKeyHash)) {
                NodeUpdates.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            AdConfigHolder.setNodeProperty(composer, setModifier, rowModifier);
            boolean countEnabled = !running && count > 0;
            SharedComponents.button(onCountClick, RowHelpers.weightModifier(), countEnabled, null, null, null, null, null,
                    RuntimeSupport.composableLambda(1072895449, new CountButtonContent(count), composer), composer, 805306374, 504);
            UiModifier weighted = RowHelpers.weightModifier();
            // dirty >> 9 & 0xe moves onPrimary's bits 10-11 down to bits 1-2, the first parameter
            // slot of styledButton. dirty << 3 & 0x380 moves running's bits 4-5 up to bits 7-8,
            // its third slot.
            SharedComponents.styledButton(onPrimary, weighted, running, null,
                    ButtonDefaultsHolder.buttonColors(((AppColors) composer.consume(ThemeLocals.COLORS)).accentColor, composer),
                    null, null, SharedContent.PRIMARY_BUTTON_CONTENT, composer,
                    dirty >> 9 & 0xe | 0x30000000 | dirty << 3 & 0x380, 488);
            // Closes the weighted row's node. The spacer and the icon row below are siblings
            // inside the column, which the final endGroup(true) closes.
            composer.endGroup(true);
            LayoutPrimitives.spacer(composer, androidx.compose.foundation.layout.b.b(EmptyModifier.INSTANCE, 4.0F));
            RowPolicy iconRowPolicy = RowPolicies.rowPolicy(Arrangements.ROW_ARRANGEMENT, centerVertical, composer, 6);
            int iconRowKeyHash = composer.compoundKeyHash;
            LocalMap iconRowLocals = composer.currentLocalMap();
            UiModifier iconRowModifier = SlotHelpers.materializeModifier(composer, fill);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            AdConfigHolder.setNodeProperty(composer, setMeasurePolicy, iconRowPolicy);
            AdConfigHolder.setNodeProperty(composer, setLocalMap, iconRowLocals);
            if (composer.inserting || !Objs.areEqual(composer.rememberedValue(), iconRowKeyHash)) {
                NodeUpdates.applyKeyHash(iconRowKeyHash, composer, iconRowKeyHash, setKeyHash);
            }
            AdConfigHolder.setNodeProperty(composer, setModifier, iconRowModifier);
            // Shifting dirty right by 12, and for the second icon by 15, brings each icon
            // callback's change bits into the first parameter slot of iconButton.
            SharedComponents.iconButton(onFirstIcon, null, false, null, null, null, SharedContent.FIRST_ICON_CONTENT, composer,
                    dirty >> 12 & 0xe | 0x30000000);
            SharedComponents.iconButton(onSecondIcon, null, false, null, null, null, SharedContent.SECOND_ICON_CONTENT, composer,
                    dirty >> 15 & 0xe | 0x30000000);
            composer.endGroup(true);
            composer.endGroup(true);
        }
        // When a scope comes back, its block is set to an ActionBarRestart holding all arguments
        // and the original flags, so a rerun repeats this exact call.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionBarRestart(count, running, onCountClick, onPrimary, onFirstIcon, onSecondIcon, flags);
        }
    }

    /**
     * Composes the benchmark screen from remembered UI state: a scaffold with a top bar and a
     * body, then four confirmation dialogs and a result dialog, each shown only while its flag or
     * message is set. The selected test set is read from state on each call, before the restart
     * group opens.
     */
    public static final void benchmarkScreen(BenchmarkState state, Action0 onNavigate, Action1 onSelect, Action1 onToggle,
            Action0 onStart, Action0 onStop, Action0 onRunSuite, Action0 onShare, Action1 onInputConfirmed,
            Action1 onActionConfirmed, Action1 onResultConfirmed, Action0 onTopBarAction, Action2 onItemAction,
            ComposerHandle handle, int flags) {
        ComposeConstants policy = ComposeConstants.STRUCTURAL_POLICY;
        LayoutValue empty = ComposeConstants.EMPTY;
        Set selected = state.selectedTests;
        AppComposer composer = (AppComposer) handle;
        composer.startRestartGroup(-1113709453);
        // Ten arguments fill dirty's 3-bit fields across bits 0 to 29, and onResultConfirmed and
        // onTopBarAction continue in dirty1. dirty1 starts at 0x180, which sets the unchanged bit
        // of its third field, so onItemAction is never compared and never blocks skipping.
        int dirty = flags | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(onNavigate) ? 32 : 16)
                | (composer.changedInstance(onSelect) ? 256 : 128) | (composer.changedInstance(onToggle) ? 2048 : 1024)
                | (composer.changedInstance(onStart) ? 16384 : 8192) | (composer.changedInstance(onStop) ? 131072 : 65536)
                | (composer.changedInstance(onRunSuite) ? 1048576 : 524288)
                | (composer.changedInstance(onShare) ? 8388608 : 4194304)
                | (composer.changedInstance(onInputConfirmed) ? 67108864 : 33554432)
                | (composer.changedInstance(onActionConfirmed) ? 536870912 : 268435456);
        int dirty1 = 0x180 | (composer.changedInstance(onResultConfirmed) ? 4 : 2) | (composer.changedInstance(onTopBarAction) ? 32 : 16);
        // Skips only when bit 0 of each word is clear and every compared field says unchanged:
        // dirty masked with 0x12492493 must equal 0x12492492 (306783378), and dirty1 masked with
        // 0x93 must equal 146.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The eight remembered values occupy consecutive slots, read in a fixed order: the tab
            // index, then the menu, suite, input, action and detail flags, then the input text and
            // the message text. Each value is created only when its slot still holds EMPTY.
            // Reordering these reads would hand stored values to the wrong variables.
            Object slot = composer.rememberedValue();
            if (slot == empty) {
                slot = StateFactories.mutableIntState(0);
                composer.updateRememberedValue(slot);
            }
            IntState tabIndex = (IntState) slot;
            Object slot1 = composer.rememberedValue();
            if (slot1 == empty) {
                slot1 = StateSupport.mutableState(Boolean.FALSE, policy);
                composer.updateRememberedValue(slot1);
            }
            MutableValue menuExpanded = (MutableValue) slot1;
            Object slot2 = composer.rememberedValue();
            if (slot2 == empty) {
                slot2 = StateSupport.mutableState(Boolean.FALSE, policy);
                composer.updateRememberedValue(slot2);
            }
            MutableValue suiteDialogVisible = (MutableValue) slot2;
            Object slot3 = composer.rememberedValue();
            if (slot3 == empty) {
                slot3 = StateSupport.mutableState(Boolean.FALSE, policy);
                composer.updateRememberedValue(slot3);
            }
            MutableValue inputDialogVisible = (MutableValue) slot3;
            Object slot4 = composer.rememberedValue();
            if (slot4 == empty) {
                slot4 = StateSupport.mutableState(Boolean.FALSE, policy);
                composer.updateRememberedValue(slot4);
            }
            MutableValue actionDialogVisible = (MutableValue) slot4;
            Object slot5 = composer.rememberedValue();
            if (slot5 == empty) {
                slot5 = StateSupport.mutableState(Boolean.FALSE, policy);
                composer.updateRememberedValue(slot5);
            }
            MutableValue detailDialogVisible = (MutableValue) slot5;
            Object slot6 = composer.rememberedValue();
            if (slot6 == empty) {
                slot6 = StateSupport.mutableState("", policy);
                composer.updateRememberedValue(slot6);
            }
            MutableValue inputText = (MutableValue) slot6;
            Object slot7 = composer.rememberedValue();
            if (slot7 == empty) {
                slot7 = StateSupport.mutableState(null, policy);
                composer.updateRememberedValue(slot7);
            }
            MutableValue messageText = (MutableValue) slot7;
            long background = ((AppColors) composer.consume(ThemeLocals.COLORS)).backgroundColor;
            LayoutPrimitives.scaffold(null,
                    RuntimeSupport.composableLambda(1511381807, new TopBarContent(onNavigate, menuExpanded, onTopBarAction,
                            inputText, inputDialogVisible, actionDialogVisible, detailDialogVisible), composer),
                    null, null, null, 0, background, 0L, null,
                    RuntimeSupport.composableLambda(-1909844476, new BodyContent(state, onItemAction, onShare, onStart, onStop,
                            onSelect, onToggle, suiteDialogVisible, tabIndex), composer),
                    composer, 805306416, 445);
            // Each dialog block opens exactly one replace group in both of its branches and closes
            // it right after, so the group structure stays balanced whether or not the dialog
            // shows. The hidden branches all use key 101229007 and leave their group empty.
            if ((Boolean) suiteDialogVisible.getValue()) {
                composer.startReplaceGroup(112897159);
                // onlyFullSuite holds when the selection is exactly the full-suite entry.
                // {"benchmark_full_suite"} makes both contains and onlyFullSuite true; adding one
                // more test keeps contains true but makes onlyFullSuite false.
                boolean contains = selected.contains("benchmark_full_suite");
                boolean onlyFullSuite;
                if (contains && selected.size() == 1) {
                    onlyFullSuite = true;
                } else {
                    onlyFullSuite = false;
                }
                // The dismiss action is remembered inside this group and built only when the
                // group's slot is EMPTY; it is bound to the flag it belongs to.
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new DismissAction(suiteDialogVisible, 0);
                    composer.updateRememberedValue(dismiss);
                }
                SharedFactory.alertDialog((Action0) dismiss,
                        RuntimeSupport.composableLambda(106923648, new SuiteConfirmButton(state, contains, onlyFullSuite,
                                onRunSuite, suiteDialogVisible), composer),
                        null,
                        RuntimeSupport.composableLambda(1939305858, new DismissButtonContent(suiteDialogVisible, 0), composer),
                        SharedContent.SUITE_DIALOG_HEADER,
                        RuntimeSupport.composableLambda(-1754571771, new SuiteDialogBody(state, contains, onlyFullSuite), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
            } else {
                composer.startReplaceGroup(101229007);
            }
            composer.endGroup(false);
            if ((Boolean) inputDialogVisible.getValue()) {
                composer.startReplaceGroup(114664903);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new DismissAction(inputDialogVisible, 1);
                    composer.updateRememberedValue(dismiss);
                }
                SharedFactory.alertDialog((Action0) dismiss,
                        RuntimeSupport.composableLambda(600748457, new InputConfirmButton(state, onInputConfirmed, inputText,
                                inputDialogVisible, 0), composer),
                        null,
                        RuntimeSupport.composableLambda(583460907, new CancelButtonContent(inputDialogVisible, 0), composer),
                        SharedContent.INPUT_DIALOG_HEADER,
                        RuntimeSupport.composableLambda(-1589954066, new DialogBodyContent(state, inputText, 0), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
            } else {
                composer.startReplaceGroup(101229007);
            }
            composer.endGroup(false);
            if ((Boolean) actionDialogVisible.getValue()) {
                composer.startReplaceGroup(116377901);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new DismissAction(actionDialogVisible, 2);
                    composer.updateRememberedValue(dismiss);
                }
                SharedFactory.alertDialog((Action0) dismiss, SharedContent.ACTION_DIALOG_CONFIRM, null,
                        RuntimeSupport.composableLambda(1535292746, new CancelButtonContent(actionDialogVisible, 1), composer),
                        SharedContent.ACTION_DIALOG_HEADER,
                        RuntimeSupport.composableLambda(-638122227, new ActionDialogBody(state, onActionConfirmed,
                                actionDialogVisible), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
            } else {
                composer.startReplaceGroup(101229007);
            }
            composer.endGroup(false);
            if ((Boolean) detailDialogVisible.getValue()) {
                composer.startReplaceGroup(118303404);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new HideAction(detailDialogVisible, 4);
                    composer.updateRememberedValue(dismiss);
                }
                SharedFactory.alertDialog((Action0) dismiss, SharedContent.DETAIL_DIALOG_CONFIRM, null,
                        RuntimeSupport.composableLambda(-1807842711, new DismissButtonContent(detailDialogVisible, 1), composer),
                        SharedContent.DETAIL_DIALOG_HEADER,
                        RuntimeSupport.composableLambda(313709612, new DialogBodyContent(state, messageText, 1), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
            } else {
                composer.startReplaceGroup(101229007);
            }
            composer.endGroup(false);
            // The result dialog appears whenever messageText holds a string and is absent while it
            // is null. The two branches use keys 120222148 and 120222149, and each closes its own
            // group.
            String value = (String) messageText.getValue();
            if (value == null) {
                composer.startReplaceGroup(120222148);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(120222149);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new DismissAction(messageText, 7);
                    composer.updateRememberedValue(dismiss);
                }
                SharedFactory.alertDialog((Action0) dismiss,
                        RuntimeSupport.composableLambda(-1138091543, new ResultConfirmButton(onResultConfirmed, value,
                                messageText), composer),
                        null,
                        RuntimeSupport.composableLambda(248225191, new DismissButtonContent(messageText, 2), composer),
                        SharedContent.RESULT_DIALOG_HEADER,
                        RuntimeSupport.composableLambda(180216644, new ResultText(value, 0), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.endGroup(false);
            }
        }
        // The restart block captures all thirteen arguments plus the original flags, so rerunning
        // this scope repeats the call exactly.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BenchmarkScreenRestart(state, onNavigate, onSelect, onToggle, onStart, onStop, onRunSuite,
                    onShare, onInputConfirmed, onActionConfirmed, onResultConfirmed, onTopBarAction, onItemAction, flags);
        }
    }

    /**
     * Draws a clickable card for item. It skips when (dirty & 0x93) == 146, which needs bit 0
     * clear and bits 2, 16 and 128 set, that is, item, selected and onClick all unchanged. A
     * changed item puts 4 in place of 2, giving 144 when flags add none of these bits, so the card
     * recomposes.
     */
    public static final void optionCard(OptionItem item, boolean selected, Action0 onClick, ComposerHandle handle, int flags) {
        AppComposer composer = (AppComposer) handle;
        composer.startRestartGroup(-1437747560);
        int dirty = (composer.changedInstance(item) ? 4 : 2) | flags | (composer.changedBoolean(selected) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        if ((dirty & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiModifier fraction = CoreHelpers.fractionModifier(androidx.compose.foundation.layout.b.a, 0.45F);
            // The click action is rebuilt only when onClick's field reads changed (0x100 within
            // 0x380) or nothing is remembered; otherwise the same ClickAction instance is reused.
            int clickChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object clickAction = composer.rememberedValue();
            if (clickChanged != 0 || clickAction == ComposeConstants.EMPTY) {
                clickAction = new ClickAction(1, onClick);
                composer.updateRememberedValue(clickAction);
            }
            UiModifier clickable = androidx.compose.foundation.a.c(fraction, false, null, (Action0) clickAction, 6);
            RoundedShape shape = ShapeFactory.rounded(8.0F);
            LocalValue colors = ThemeLocals.COLORS;
            StateSupport.card(clickable, shape, StateFactories.cardColors(((AppColors) composer.consume(colors)).surfaceColor, composer),
                    null, SharedContent.border(((AppColors) composer.consume(colors)).outlineColor, 1.0F),
                    RuntimeSupport.composableLambda(1191708810, new OptionCardContent(selected, false, onClick, item), composer),
                    composer, 196608);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new OptionCardRestart(item, selected, onClick, flags);
        }
    }

    /**
     * Emits nothing. It accepts only the case where spec's field bits 0-1 equal 2 and the composer
     * is skipping, and then skips to the group end; in every other case, throw null raises
     * NullPointerException. The restart block still records spec and flags.
     */
    public static final void skipOnlyContent(ContentSpec spec, ComposerHandle handle, int flags) {
        AppComposer composer = (AppComposer) handle;
        composer.startRestartGroup(1186175840);
        if ((((composer.changed(spec) ? 4 : 2) | flags) & 3) != 2 || !composer.isSkipping()) {
            throw null;
        }
        composer.skipToGroupEnd();
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PlaceholderRestart(spec, flags);
        }
    }

    /**
     * Draws a rounded card with a surface color, a 1.0 outline and content built from title,
     * subtitle and highlighted. It uses the same skip rule as optionCard, with title, subtitle and
     * highlighted in the three fields.
     */
    public static final void infoCard(String title, String subtitle, boolean highlighted, ComposerHandle handle, int flags) {
        AppComposer composer = (AppComposer) handle;
        composer.startRestartGroup(-519886932);
        if ((((composer.changed(title) ? 4 : 2) | flags | (composer.changed(subtitle) ? 32 : 16)
                | (composer.changedBoolean(highlighted) ? 256 : 128)) & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FillElement fill = androidx.compose.foundation.layout.b.a;
            RoundedShape shape = ShapeFactory.rounded(8.0F);
            LocalValue colors = ThemeLocals.COLORS;
            StateSupport.card(fill, shape, StateFactories.cardColors(((AppColors) composer.consume(colors)).surfaceColor, composer),
                    null, SharedContent.border(((AppColors) composer.consume(colors)).outlineColor, 1.0F),
                    RuntimeSupport.composableLambda(728973818, new InfoCardContent(title, subtitle, highlighted), composer),
                    composer, 196614);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new InfoCardRestart(flags, title, subtitle, highlighted);
        }
    }

    public static void checkProvidedNotNull(Object value) {
        if (value != null) {
            return;
        }
        Failures.nullPointer("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns the StateHandle for the view-model key in extras, creating it on the first request.
     * Three extras are required and checked in this order: saved-state owner, store owner,
     * view-model key. After that, the registry's current provider must be a HandlesProvider, which
     * enableSavedStateHandles registers. Each missing piece is reported and null returned; default
     * args may be absent.
     */
    public static final StateHandle createSavedStateHandle(MutableExtras extras) {
        LinkedHashMap map = extras.map;
        SavedStateOwner owner = (SavedStateOwner) map.get(SAVED_STATE_REGISTRY_OWNER_KEY);
        if (owner != null) {
            StoreOwner storeOwner = (StoreOwner) map.get(VIEW_MODEL_STORE_OWNER_KEY);
            if (storeOwner != null) {
                Bundle defaultArgs = (Bundle) map.get(ViewHelpers.DEFAULT_ARGS_KEY);
                String key = (String) map.get(KeyHolder.VIEW_MODEL_KEY);
                if (key != null) {
                    StateProvider provider = owner.getSavedStateRegistry().currentProvider();
                    HandlesProvider handlesProvider;
                    if (provider instanceof HandlesProvider) {
                        handlesProvider = (HandlesProvider) provider;
                    } else {
                        handlesProvider = null;
                    }
                    if (handlesProvider != null) {
                        // Handles are cached per key in the store owner's HandlesViewModel, so a
                        // second request with the same key gets the same handle without touching
                        // saved state.
                        LinkedHashMap handles = getHandlesViewModel(storeOwner).handles;
                        StateHandle handle = (StateHandle) handles.get(key);
                        if (handle == null) {
                            // On the first request for a key, the provider's restored bundle is
                            // consulted: its sub-bundle under key becomes the handle's saved state
                            // and is then removed, so it is used once. When the bundle becomes
                            // empty, the provider drops it. Example: restored {a: A, b: B} with
                            // key "a" leaves {b: B}; a later request for "b" empties it, and
                            // restoredState becomes null.
                            handlesProvider.performRestore();
                            Bundle restored = handlesProvider.restoredState;
                            Bundle savedState = restored != null ? restored.getBundle(key) : null;
                            Bundle remaining = handlesProvider.restoredState;
                            if (remaining != null) {
                                remaining.remove(key);
                            }
                            BaseBundle leftover = handlesProvider.restoredState;
                            if (leftover != null && leftover.isEmpty()) {
                                handlesProvider.restoredState = null;
                            }
                            StateHandle created = SharedContent.createHandle(savedState, defaultArgs);
                            handles.put(key, created);
                            return created;
                        }
                        return handle;
                    }
                    Logger2.illegalState("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
                    return null;
                }
                ErrorLogger.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_KEY`");
                return null;
            }
            ErrorLogger.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
            return null;
        }
        ErrorLogger.illegalArgument("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
        return null;
    }

    /**
     * Suspends for millis milliseconds. Zero or a negative value returns Unit at once without
     * suspending. Otherwise a cancellable continuation is scheduled to resume through the
     * context's DelayProvider, or through DefaultDelays when the context has none; for
     * Long.MAX_VALUE nothing is scheduled. If getResult reports suspension, the marker is returned
     * so the caller suspends; any other result yields Unit.
     */
    public static final Object delay(long millis, ContinuationRef continuation) {
        if (millis > 0L) {
            CancellableCont cont = new CancellableCont(1, CoreHelpers.intercepted(continuation));
            cont.initCancellability();
            if (millis < Long.MAX_VALUE) {
                ContextElement element = cont.context.getElement(ContextKeys.DELAY);
                DelayProvider delayProvider;
                if (element instanceof DelayProvider) {
                    delayProvider = (DelayProvider) element;
                } else {
                    delayProvider = null;
                }
                (delayProvider == null ? DefaultDelays.INSTANCE : delayProvider).scheduleResumeAfterDelay(millis, cont);
            }
            Object result = cont.getResult();
            if (result == SuspendMarker.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Registers the saved-state handles provider under its fixed key, together with a lifecycle
     * observer for it, but only when the registry reports no current provider, so repeated calls
     * add nothing. The lifecycle must still be INITIALIZED or CREATED; any later state is reported
     * as a failed requirement, and nothing is registered. owner must also be a StoreOwner, since
     * it is cast to one.
     */
    public static final void enableSavedStateHandles(SavedStateOwner owner) {
        LifecycleState state = ((LifecycleRegistryImpl) owner.getLifecycle()).state;
        if (state != LifecycleState.INITIALIZED && state != LifecycleState.CREATED) {
            ErrorLogger.illegalArgument("Failed requirement.");
            return;
        }
        if (owner.getSavedStateRegistry().currentProvider() == null) {
            HandlesProvider provider = new HandlesProvider(owner.getSavedStateRegistry(), (StoreOwner) owner);
            owner.getSavedStateRegistry().registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", provider);
            owner.getLifecycle().addObserver(new ProviderObserver(4, provider));
        }
    }

    /**
     * Snapshots an SSLSession's protocol version, cipher suite, local certificates and peer
     * certificates. A null suite or protocol goes to Logger2.illegalState. The null-cipher suites
     * TLS_NULL_WITH_NULL_NULL and SSL_NULL_WITH_NULL_NULL, and the protocol "NONE", go to
     * IoErrors.fail. Each of these paths returns null afterwards. Peers that cannot be verified
     * give an empty list rather than an error.
     */
    public static TlsHandshake handshakeOf(SSLSession session) {
        List empty = EmptyLists.INSTANCE;
        String cipherSuite = session.getCipherSuite();
        if (cipherSuite != null) {
            if (cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") ? false : !cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
                CipherSuiteInfo suite = CipherSuiteInfo.COMPANION.forJavaName(cipherSuite);
                String protocol = session.getProtocol();
                if (protocol != null) {
                    if (!"NONE".equals(protocol)) {
                        TlsVersionInfo version = SharedFactory.tlsVersionOf(protocol);
                        List peers;
                        try {
                            Certificate[] peerCertificates = session.getPeerCertificates();
                            if (peerCertificates != null) {
                                // Arrays.copyOf makes a fresh array before wrapping, so later
                                // writes to the array the session returned cannot reach the
                                // snapshot.
                                peers = ListSupport.immutableListOf(Arrays.copyOf(peerCertificates, peerCertificates.length));
                            } else {
                                peers = empty;
                            }
                        } catch (SSLPeerUnverifiedException e) {
                            peers = empty;
                        }
                        Certificate[] localCertificates = session.getLocalCertificates();
                        return new TlsHandshake(version, suite,
                                localCertificates != null
                                        ? ListSupport.immutableListOf(Arrays.copyOf(localCertificates, localCertificates.length))
                                        : empty,
                                new PeerCertificatesSupplier(10, peers));
                    }
                    IoErrors.fail("tlsVersion == NONE");
                    return null;
                }
                Logger2.illegalState("tlsVersion == null");
                return null;
            }
            IoErrors.fail("cipherSuite == ".concat(cipherSuite));
            return null;
        }
        Logger2.illegalState("cipherSuite == null");
        return null;
    }

    /**
     * Resolves attr against the context's theme and returns it as a color, or 0 when the attribute
     * is not defined. The TypedArray is recycled right after reading, because it is pooled and
     * must not be used after recycle.
     */
    public static int getThemeColor(int attr, Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    /**
     * Maps a JSON property name to an element index. The descriptor's own lookup comes first, and
     * its answer is returned when it found the name or when alternative names are off. Otherwise a
     * name-to-index map from NameMapBuilder is built once per descriptor, stored under
     * INDEX_CACHE_KEY in the format's schema cache, and consulted; a name missing from it still
     * yields -3.
     */
    public static final int getJsonNameIndex(Descriptor descriptor, JsonFormat json, String name) {
        JsonSettings settings = json.configuration;
        checkEnumNaming(json, descriptor);
        int index = descriptor.getElementIndex(name);
        // -3 marks an unknown element name
        if (index != -3 || !settings.useAlternativeNames) {
            return index;
        }
        DescriptorCache cache = json.schemaCache;
        // The builder is created up front but invoked only when the cache has no map for this
        // descriptor.
        NameMapBuilder builder = new NameMapBuilder(3, descriptor, json);
        ConcurrentHashMap map = (ConcurrentHashMap) cache.map;
        Map entries = (Map) map.get(descriptor);
        KeyHolder key = ViewHelpers.INDEX_CACHE_KEY;
        Object cached = null;
        Object found;
        if (entries != null) {
            found = entries.get(key);
        } else {
            found = null;
        }
        if (found != null) {
            cached = found;
        }
        if (cached == null) {
            cached = builder.invoke();
            // The per-descriptor map is a ConcurrentHashMap with initial capacity 2, created the
            // first time a descriptor needs any cached value.
            Object descriptorMap = map.get(descriptor);
            if (descriptorMap == null) {
                descriptorMap = new ConcurrentHashMap<>(2);
                map.put(descriptor, descriptorMap);
            }
            ((Map) descriptorMap).put(key, cached);
        }
        Integer integer = (Integer) ((Map) cached).get(name);
        if (integer != null) {
            return integer;
        }
        return -3;
    }

    /**
     * Fetches the HandlesViewModel from owner's store under a fixed key, through a provider built
     * with InitializerFactory, so every call for one owner addresses the same store entry. Owners
     * that supply default creation extras pass them on; others use EmptyExtras.
     */
    public static final HandlesViewModel getHandlesViewModel(StoreOwner owner) {
        InitializerFactory factory = new InitializerFactory(1);
        ModelStore viewModelStore = owner.getViewModelStore();
        ExtrasBase defaultViewModelCreationExtras;
        if (owner instanceof DefaultExtrasOwner) {
            defaultViewModelCreationExtras = ((DefaultExtrasOwner) owner).getDefaultViewModelCreationExtras();
        } else {
            defaultViewModelCreationExtras = EmptyExtras.INSTANCE;
        }
        return (HandlesViewModel) new ModelProviderImpl(viewModelStore, factory, defaultViewModelCreationExtras)
                .get(ClassRefs.kotlinClass(HandlesViewModel.class), "androidx.lifecycle.internal.SavedStateHandlesVM");
    }

    /**
     * Casts value to a QueueSegment unless it is the CLOSED sentinel, which is reported through
     * Logger2.illegalState, with null returned; isClosed tests for the same sentinel beforehand.
     */
    public static final QueueSegment getSegment(Object value) {
        if (value != SharedComponents.CLOSED) {
            return (QueueSegment) value;
        }
        Logger2.illegalState("Does not contain segment");
        return null;
    }

    /**
     * Covers the selection from its lower to its upper bound; a selection whose bounds are equal
     * gives an empty sequence.
     */
    public static final AnnotatedText getSelectedText(TextValue value) {
        AnnotatedText text = value.text;
        long selection = value.selection;
        return text.subSequence(TextRanges.getMin(selection), TextRanges.getMax(selection));
    }

    /**
     * Returns the view's current translationX; group is not consulted.
     */
    @Override
    public float getGoneX(ViewGroup group, View view) {
        return view.getTranslationX();
    }

    /**
     * Rethrows any Throwable, checked ones included, without a throws clause: T is inferred as
     * RuntimeException at call sites and the cast is erased, so the original object propagates
     * unchanged. The RuntimeException return type lets callers write throw sneakyThrow(e), so the
     * compiler treats that path as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** A provider's result, which must not be null. */
    public static Object requireNonNullProvides(Object value) {
        // A non-null value comes back as the same reference, so a call can wrap an expression
        // inline.
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
