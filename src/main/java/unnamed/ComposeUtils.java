/*
 * Gathers unrelated static helpers. They cover an HTTP fetch of a text config whose query comes
 * from a Bundle, Cursor column lookups, notification-listener and permission checks, color math
 * done in linear light, a small least-squares fit, Kotlin-style checked casts, copying collections
 * to arrays, integer log and division rounding, and builders for ci0 registrations. Beyond the
 * static final fields at the top, the class stores no state of its own. Several helpers chain:
 * fetchConfigText reads what openConfigStream opens, blendColors goes through srgbToLinear and
 * linearToSrgb, polyFitLeastSquares builds on dotProduct, and every cast check ends in
 * throwClassCast.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import j$.util.Objects;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.CancellationException;

import launcher.pie.launcher.R;

/**
 * Abstract only so that subclasses supply onMessage and may narrow accepts; every other member is
 * static and needs no instance.
 */
public abstract class ComposeUtils {
    /**
     * Shared zero-length result that toArrayCompat returns for empty collections, so no new array
     * is allocated per call.
     */
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static final LegacySchemaBuilder pool = new LegacySchemaBuilder(10);
    
    /**
     * Returned by toDescriptorArray whenever the list is null or empty.
     */
    public static final nc4[] EMPTY_DESCRIPTORS = new nc4[0];
    
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    
    /**
     * Reads the whole response of openConfigStream as UTF-8 and returns it as one string.
     * IOExceptions from opening or reading reach the caller, but failures while closing are
     * swallowed.
     */
    public static String fetchConfigText(final Bundle bundle) throws IOException {
        InputStream in = null;
        BufferedReader reader = null;
        try {
            in = openConfigStream(bundle);
            // openConfigStream as written returns a stream or throws, so this empty result only
            // covers a null stream.
            if (in == null) {
                return "";
            }
            reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            final StringBuffer sb = new StringBuffer();
            String line;
            // readLine strips line terminators and nothing is put back, so a body of "a\nb" comes
            // out as "ab".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        }
        finally {
            final String TAG = z22.a;
            // Close errors are ignored so they cannot replace the returned text or an exception
            // already propagating from the try block.
            if (in != null) {
                try {
                    in.close();
                }
                catch (IOException ex) {}
            }
            if (reader != null) {
                try {
                    reader.close();
                }
                catch (IOException ex2) {}
            }
        }
    }
    
    /**
     * Builds the request URL from a fixed base plus every bundle entry as key=value, then opens a
     * GET with 30 second timeouts and no-cache headers and returns the body stream, which the
     * caller must close. Keys are appended without encoding; only values are encoded.
     */
    public static InputStream openConfigStream(final Bundle bundle) throws IOException {
        final StringBuffer sb = new StringBuffer("https://wallpaper-config.example/wp/3dwpcfg.txt");
        final Iterator<String> iterator = bundle.keySet().iterator();
        // The '?' is added only when there is at least one key, so an empty bundle requests the
        // base URL unchanged.
        if (iterator.hasNext()) {
            sb.append("?");
        }
        while (iterator.hasNext()) {
            final String key = iterator.next();
            sb.append(key);
            sb.append("=");
            // Bundle.getString yields null both for a missing value and for a value that is not a
            // String; such keys are sent as "key=" with an empty value.
            final String value = bundle.getString(key);
            if (value != null) {
                String encoded = null;
                try {
                    encoded = URLEncoder.encode(value, "UTF-8");
                }
                catch (UnsupportedEncodingException ex) {}
                // Percent-encode '*' and spaces, and keep '~' unescaped
                final StringBuffer escaped = new StringBuffer(encoded.length());
                // URLEncoder leaves '*' as is, turns spaces into '+' and encodes '~' as %7E; this
                // loop rewrites those three cases, so the value "a b*~" encodes to "a+b*%7E" and
                // is sent as "a%20b%2A~".
                for (int i = 0; i < encoded.length(); ++i) {
                    final char ch = encoded.charAt(i);
                    if (ch == '*') {
                        escaped.append("%2A");
                    }
                    else if (ch == '+') {
                        escaped.append("%20");
                    }
                    else if (ch == '%' && i + 1 < encoded.length() && encoded.charAt(i + 1) == '7' && encoded.charAt(i + 2) == 'E') {
                        escaped.append('~');
                        // Together with the loop's own ++i, this skips all three characters of
                        // "%7E" after emitting the single '~'.
                        i += 2;
                    }
                    else {
                        escaped.append(ch);
                    }
                }
                sb.append(escaped.toString());
            }
            // '&' goes only between pairs, so the query never ends with a separator.
            if (iterator.hasNext()) {
                sb.append("&");
            }
        }
        final String url = sb.toString();
        // FirebasePerfUrlConnection.instrument wraps the connection so Firebase Performance
        // Monitoring records the request; the base URL is https, so the cast to HttpURLConnection
        // holds.
        final URLConnection openConnection = (URLConnection)FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        final HttpURLConnection httpURLConnection = (HttpURLConnection)openConnection;
        // Both limits are in milliseconds, so connecting and each read may each wait up to 30
        // seconds before a SocketTimeoutException.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(30000);
        httpURLConnection.addRequestProperty("Cache-Control", "no-cache,max-age=0");
        httpURLConnection.addRequestProperty("Pragma", "no-cache");
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        // For HttpURLConnection, getInputStream throws an IOException when the server answers with
        // an error status, so only successful responses return a stream.
        return httpURLConnection.getInputStream();
    }

    public static final ic0 unwrap(final nc4 descriptor) {
        if (descriptor instanceof oc4) {
            return unwrap(((oc4)descriptor).a);
        }
        return null;
    }

    public abstract void onMessage(final String p0);

    /**
     * Default filter that accepts every node; subclasses override it to reject some.
     */
    public boolean accepts(final r44 node) {
        return true;
    }

    /**
     * Looks the column up by plain name first, then retries with the name wrapped in backticks,
     * because a cursor may report the column under its quoted form; for example "id" falls back to
     * "`id`". Returns -1 when neither form exists.
     */
    public static int getColumnIndexSafe(final Cursor cursor, final String s) {
        final int columnIndex = cursor.getColumnIndex(s);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        return cursor.getColumnIndex("`" + s + "`");
    }

    /**
     * Same two-step lookup as getColumnIndexSafe, but when the quoted name is missing too,
     * getColumnIndexOrThrow throws IllegalArgumentException instead of returning -1.
     */
    public static int requireColumnIndex(final Cursor cursor, final String s) {
        final int columnIndex = cursor.getColumnIndex(s);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        return cursor.getColumnIndexOrThrow("`" + s + "`");
    }

    /**
     * The secure setting holds colon-separated component names of the form "package/class"; this
     * compares the package part of each entry with the app's own package name. A missing or empty
     * setting gives false.
     */
    public static boolean isNotificationListenerEnabled(final Context context) {
        final String string = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty((CharSequence)string)) {
            try {
                final String[] split = string.split(":");
                for (int i = 0; i < split.length; ++i) {
                    // An entry without '/' yields a single part, so the whole entry is then
                    // compared as the package name.
                    final String[] parts = split[i].split("/");
                    if (context.getPackageName().equals(parts[0])) {
                        return true;
                    }
                }
                return false;
            }
            catch (Exception ex) {
                // If parsing throws, a plain substring test is used instead, which can also match
                // an entry whose package name merely contains this one.
                return string.contains(context.getPackageName());
            }
        }
        return false;
    }

    /**
     * Returns 0 when the permission and its app op are both allowed, -1 when the permission itself
     * is denied or no package can be found for the uid, and -2 when the permission is granted but
     * the app op mode is not allowed. Permissions that map to no app op pass with just the
     * permission check.
     */
    public static int checkPermissionAppOp(final Context context, final String s) {
        final int myPid = Process.myPid();
        final int myUid = Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(s, myPid, myUid) == -1) {
            return -1;
        }
        final String permissionToOp = AppOpsManager.permissionToOp(s);
        if (permissionToOp == null) {
            return 0;
        }
        if (packageName == null) {
            // Fallback when the context gives no package name: the first package listed for the
            // app's uid is used, and an empty or null list counts as denied.
            final String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int noteProxyOpNoThrow;
        if (Process.myUid() == myUid && Objects.equals(context.getPackageName(), packageName)) {
            // On API 29 and later the op is checked first for Binder.getCallingUid() with the
            // package name, and only if that is allowed, again for the app's own uid with the
            // package from t8.g(context).
            if (Build.VERSION.SDK_INT >= 29) {
                final AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService((Class)AppOpsManager.class);
                final int callingUid = Binder.getCallingUid();
                if (appOpsManager == null) {
                    // A missing AppOpsManager is given mode 1, which is not 0 and so ends as -2.
                    noteProxyOpNoThrow = 1;
                }
                else {
                    noteProxyOpNoThrow = appOpsManager.checkOpNoThrow(permissionToOp, callingUid, packageName);
                }
                if (noteProxyOpNoThrow == 0) {
                    noteProxyOpNoThrow = ((appOpsManager == null) ? 1 : appOpsManager.checkOpNoThrow(permissionToOp, myUid, t8.g(context)));
                }
            }
            else {
                // Before API 29, noteProxyOpNoThrow is used, which both checks the op and records
                // it.
                noteProxyOpNoThrow = ((AppOpsManager)context.getSystemService((Class)AppOpsManager.class)).noteProxyOpNoThrow(permissionToOp, packageName);
            }
        }
        else {
            noteProxyOpNoThrow = ((AppOpsManager)context.getSystemService((Class)AppOpsManager.class)).noteProxyOpNoThrow(permissionToOp, packageName);
        }
        // 0 is AppOpsManager.MODE_ALLOWED; any other mode, such as ignored or errored, is reported
        // as -2.
        if (noteProxyOpNoThrow != 0) {
            return -2;
        }
        return 0;
    }

    /**
     * Subtracts amount from the two values ks0.b and ks0.c take from size, floors each at zero and
     * passes both to la.e; for values 10 and 3 with amount 5 the results are 5 and 0.
     */
    public static final long shrinkSize(final long size, final float amount) {
        return la.e(Math.max(0.0f, ks0.b(size) - amount), Math.max(0.0f, ks0.c(size) - amount));
    }

    /**
     * Takes the size from available() on a freshly opened stream, which for a local regular file
     * is its remaining byte count, that is, its full length; a file that does not exist reports 0.
     */
    public static long getFileSize(final File file) throws IOException {
        if (file.exists()) {
            final FileInputStream fileInputStream = new FileInputStream(file);
            final long available = fileInputStream.available();
            fileInputStream.close();
            return available;
        }
        return 0L;
    }

    /**
     * Returns 0 when the current theme defines materialAlertDialogTheme, and otherwise the
     * library's fallback dialog style.
     */
    public static int getMaterialDialogTheme(final Context context) {
        int theme;
        if (hasMaterialAlertDialogTheme(context)) {
            theme = 0;
        }
        else {
            theme = R.style.Lib_M3_DayNight_Dialog;
        }
        return theme;
    }

    public static void playTogetherWithTotalDuration(final AnimatorSet set, final ArrayList<Animator> list) {
        long total = 0L;
        // Takes the latest end time over all children, measured as start delay plus duration;
        // children with delay 100 ms and duration 200 ms, and delay 0 ms and duration 250 ms, give
        // 300 ms.
        for (int size = list.size(), i = 0; i < size; ++i) {
            final Animator animator = list.get(i);
            total = Math.max(total, animator.getStartDelay() + animator.getDuration());
        }
        // Placeholder animator that spans the longest child so the set lasts that long
        final Animator ofInt = ValueAnimator.ofInt(new int[] { 0, 0 });
        ofInt.setDuration(total);
        // This inserts into the caller's list, so after the call the list holds one more animator
        // at index 0.
        list.add(0, ofInt);
        set.playTogether((Collection)list);
    }

    public static boolean hasMaterialAlertDialogTheme(final Context context) {
        // Resolves the single attribute against the context theme; hasValue(0) is true only when
        // the theme supplies it.
        final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[] { R.attr.materialAlertDialogTheme });
        try {
            return obtainStyledAttributes.hasValue(0);
        }
        catch (Exception ex) {
            return false;
        }
        finally {
            // Runs on every path, including a caught exception, so the TypedArray is always
            // recycled after use.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * True only when the collection keeps its elements in the same order as comparator. A
     * SortedSet with a null comparator uses natural ordering, represented here by p83.a; a t92
     * exposes its comparator in field d; any other collection gives false.
     */
    public static boolean hasSameComparator(final Comparator comparator, final Collection collection) {
        Comparator otherComparator;
        if (collection instanceof SortedSet) {
            otherComparator = ((SortedSet)collection).comparator();
            if (otherComparator == null) {
                otherComparator = p83.a;
            }
        }
        else {
            if (!(collection instanceof t92)) {
                return false;
            }
            otherComparator = ((t92)collection).d;
        }
        return comparator.equals(otherComparator);
    }

    public static final void refreshIfFlagged(final k91 node) {
        // Acts only when flag m on the a_4 of the node, taken as an i43, is set; the node must be
        // an i43 or the cast throws.
        if (((i43)node).a_4.m) {
            w30.p0(node, 1).I0();
        }
    }

    public static void throwClassCast(final Object o, final String s) {
        // Builds a message such as "java.lang.String cannot be cast to
        // kotlin.collections.MutableList", using "null" for a null object, and hands the exception
        // and this class name to KotlinIntrinsics.g0 before throwing. It never returns normally.
        final String message = ss0.l((o == null) ? "null" : o.getClass().getName(), " cannot be cast to ", s);
        final ClassCastException ex = new ClassCastException(message);
        KotlinIntrinsics.g0(ex, ComposeUtils.class.getName());
        throw ex;
    }

    /**
     * Reports whether o is an eu1 whose arity, derived from its type, equals expected. A ju1 is
     * tested first, so its getArity wins over any other type it also implements. A zt1 checked
     * against 1 gives true and against 2 gives false; an eu1 matching none of the listed types
     * gets -1 and fails every check.
     */
    public static boolean isFunctionOfArity(final int expected, final Object o) {
        if (!(o instanceof eu1)) {
            return false;
        }
        int arity;
        if (o instanceof ju1) {
            arity = ((ju1)o).getArity();
        }
        else if (o instanceof yt1) {
            arity = 0;
        }
        else if (o instanceof zt1) {
            arity = 1;
        }
        else if (o instanceof du1) {
            arity = 2;
        }
        else if (o instanceof fu1) {
            arity = 3;
        }
        else if (o instanceof gu1) {
            arity = 4;
        }
        else if (o instanceof dj0) {
            arity = 5;
        }
        else if (o instanceof dj0) {
            arity = 6;
        }
        else if (o instanceof dj0) {
            arity = 7;
        }
        else if (o instanceof dj0) {
            arity = 8;
        }
        else if (o instanceof dj0) {
            arity = 9;
        }
        else if (o instanceof dj0) {
            arity = 10;
        }
        else if (o instanceof dj0) {
            arity = 11;
        }
        else if (o instanceof dj0) {
            arity = 13;
        }
        else if (o instanceof dj0) {
            arity = 14;
        }
        else if (o instanceof dj0) {
            arity = 15;
        }
        else if (o instanceof dj0) {
            arity = 16;
        }
        else if (o instanceof dj0) {
            arity = 17;
        }
        else if (o instanceof dj0) {
            arity = 18;
        }
        else if (o instanceof dj0) {
            arity = 19;
        }
        else if (o instanceof dj0) {
            arity = 20;
        }
        else if (o instanceof dj0) {
            arity = 21;
        }
        else {
            arity = -1;
        }
        return arity == expected;
    }

    public static Collection asMutableCollection(final AbstractCollection collection) {
        // A zf2 counts as a mutable collection only if it is also an ag2; any other zf2 is
        // rejected with a ClassCastException, and every other object, null included, is returned
        // unchanged.
        if (collection instanceof zf2 && !(collection instanceof ag2)) {
            throwClassCast(collection, "kotlin.collections.MutableCollection");
            throw null;
        }
        return collection;
    }

    public static List asMutableList(final Object o) {
        // A zf2 must also be a bg2 to pass. For other objects the plain cast below decides, and
        // null passes through as null.
        if (o instanceof zf2 && !(o instanceof bg2)) {
            throwClassCast(o, "kotlin.collections.MutableList");
            throw null;
        }
        try {
            return (List)o;
        }
        catch (ClassCastException ex) {
            KotlinIntrinsics.g0(ex, ComposeUtils.class.getName());
            throw ex;
        }
    }

    public static Map asMutableMap(final Object o) {
        // Same rule as asMutableList, with cg2 marking a zf2 that may be used as a mutable map.
        if (o instanceof zf2 && !(o instanceof cg2)) {
            throwClassCast(o, "kotlin.collections.MutableMap");
            throw null;
        }
        try {
            return (Map)o;
        }
        catch (ClassCastException ex) {
            KotlinIntrinsics.g0(ex, ComposeUtils.class.getName());
            throw ex;
        }
    }

    /**
     * Returns the task's result at once if it has already completed; otherwise it registers a
     * completion listener and returns what cancellable.q() gives. Any throwable, checked or not,
     * is rethrown unchanged through sneakyThrow.
     */
    public static final Object awaitTask(final Task task, final rb2 continuation) {
        try {
            if (task.isComplete()) {
                final Exception exception = task.getException();
                // The exception is checked before the cancel flag, so a task that holds an
                // exception always throws that exception rather than a CancellationException.
                if (exception != null) {
                    throw exception;
                }
                if (task.isCanceled()) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
                return task.getResult();
            }
            // Suspend until the task completes
            final e70 cancellable = new e70(1, ai1.G(continuation));
            // r() runs on the new e70 before the listener is attached; the listener rf2 receives
            // that same e70 and is registered on executor s41.a.
            cancellable.r();
            final rf2 listener = new rf2(17, cancellable);
            task.addOnCompleteListener(s41.a, listener);
            return cancellable.q();
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * null is always accepted; any other value must be a function of exactly this arity, or a
     * ClassCastException names the expected type, for example kotlin.jvm.functions.Function2.
     */
    public static void checkFunctionArity(final int arity, final Object o) {
        if (o != null && !isFunctionOfArity(arity, o)) {
            throwClassCast(o, "kotlin.jvm.functions.Function" + arity);
            throw null;
        }
    }

    public static void ensureParentDirectory(final File file) throws IOException {
        // The canonical path is resolved first, so relative names and ".." segments still yield a
        // real parent directory; a path with no parent passes without any check.
        final File parentFile = file.getCanonicalFile().getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
            // The result of mkdirs is not used, because it is false when the directory already
            // exists; isDirectory alone decides success.
            if (!parentFile.isDirectory()) {
                final String value = String.valueOf(file);
                // 39 is the length of the message prefix, used only as capacity for the builder.
                throw new IOException(new StringBuilder(value.length() + 39).append("Unable to create parent directories of ").append(value).toString());
            }
        }
    }

    /**
     * Keeps the RGB channels of color and replaces its alpha with alpha × 255, truncated to int
     * and passed to be3.E with bounds 0 and 255; 0.5 gives 127 because 127.5 is truncated.
     */
    public static int withAlpha(final float alpha, final int color) {
        return Color.argb(be3.E((int)(alpha * 255.0f), 0, 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Converts an sRGB channel in 0..1 to linear light: below 0.04045 the curve is linear, above
     * it is a 2.4 power; 0.5 maps to about 0.214.
     */
    public static float srgbToLinear(final float value) {
        if (value <= 0.04045f) {
            return value / 12.92f;
        }
        return (float)Math.pow((value + 0.055f) / 1.055f, 2.4000000953674316);
    }

    public static float clampFloat(final float value, final float min, final float max) {
        // NaN fails both comparisons and is returned as NaN. Otherwise the value is pulled into
        // range, so 5 with bounds 0 and 3 gives 3.
        if (!(value < min)) {
            float result = value;
            if (value > max) {
                result = max;
            }
            return result;
        }
        return min;
    }

    /**
     * Inverse of srgbToLinear, using exponent 1/2.4 above 0.0031308 and a linear slope below;
     * 0.214 maps back to about 0.5, and 0.001 maps to 0.01292.
     */
    public static float linearToSrgb(final float value) {
        if (value <= 0.0031308f) {
            return value * 12.92f;
        }
        return (float)(Math.pow(value, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776);
    }

    public static final float dotProduct(final float[] array, final float[] array2) {
        // The length comes from the first array, so the second must be at least as long, or an
        // ArrayIndexOutOfBoundsException is thrown.
        final int length = array.length;
        float sum = 0.0f;
        for (int i = 0; i < length; ++i) {
            sum += array[i] * array2[i];
        }
        return sum;
    }

    // Least-squares polynomial fit of degree at most 2, solved with a Gram-Schmidt QR decomposition
    public static final void polyFitLeastSquares(final int count, final float[] x, final float[] y, final float[] coefficients) {
        // count 0 is rejected through KotlinIntrinsics.k0 with this message.
        if (count == 0) {
            KotlinIntrinsics.k0("At least one point must be provided");
            throw null;
        }
        int degree = 2;
        // The degree is min(2, count - 1): one point gives a constant, two give a line, three or
        // more give a quadratic. coefficients needs degree + 1 slots, with the constant term at
        // index 0.
        if (2 >= count) {
            degree = count - 1;
        }
        final int terms = degree + 1;
        final float[][] powers = new float[terms][];
        for (int i = 0; i < terms; ++i) {
            powers[i] = new float[count];
        }
        // Row j of powers holds x_i raised to j for every point, so row 0 is all ones.
        for (int i = 0; i < count; ++i) {
            powers[0][i] = 1.0f;
            for (int j = 1; j < terms; ++j) {
                powers[j][i] = powers[j - 1][i] * x[i];
            }
        }
        final float[][] q = new float[terms][];
        for (int i = 0; i < terms; ++i) {
            q[i] = new float[count];
        }
        final float[][] r = new float[terms][];
        for (int i = 0; i < terms; ++i) {
            r[i] = new float[terms];
        }
        for (int i = 0; i < terms; ++i) {
            final float[] column = q[i];
            System.arraycopy(powers[i], 0, column, 0, count);
            // Removes from this column its projection on each earlier orthonormal column, leaving
            // it orthogonal to all of them.
            for (int j = 0; j < i; ++j) {
                final float[] previous = q[j];
                final float projection = dotProduct(column, previous);
                for (int k = 0; k < count; ++k) {
                    column[k] -= previous[k] * projection;
                }
            }
            float norm = (float)Math.sqrt(dotProduct(column, column));
            // Points that share an x value make a column collapse to nearly zero; the floor keeps
            // the division finite.
            if (norm < 1e-06f) {
                norm = 1e-06f;
            }
            final float inverse = 1.0f / norm;
            for (int k = 0; k < count; ++k) {
                column[k] *= inverse;
            }
            final float[] row = r[i];
            for (int j = 0; j < terms; ++j) {
                // r is upper triangular, with r[i][j] = q_i · powers_j for j ≥ i, so powers equals
                // q times r.
                row[j] = j < i ? 0.0f : dotProduct(column, powers[j]);
            }
        }
        // Back substitution from the highest degree down: c_i = (q_i · y − Σ_{j>i} r[i][j] c_j) /
        // r[i][i]. For the points (0,1) and (1,3) this gives c1 = 2 and then c0 = 1, so y = 1 +
        // 2x.
        for (int i = degree; -1 < i; --i) {
            float value = dotProduct(q[i], y);
            final float[] row = r[i];
            final int next = i + 1;
            if (next <= degree) {
                int j = degree;
                while (true) {
                    value -= row[j] * coefficients[j];
                    if (j == next) {
                        break;
                    }
                    --j;
                }
            }
            coefficients[i] = value / row[i];
        }
    }

    /**
     * With any items, returns the midpoint start + size / 2, so start 10 and size 40 give 30; with
     * none, returns fallback.
     */
    public static float centerOffset(final float fallback, final float start, final float size, final int count) {
        float result;
        if (count > 0) {
            result = size / 2 + start;
        }
        else {
            result = fallback;
        }
        return result;
    }

    public static int clampInt(final int value, final int min, final int max) {
        // min is tested first; for min ≤ max, 12 with bounds 0 and 10 gives 10.
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    public static float computeStepOffset(final float start, final float step, final int count) {
        // Position of the last of count evenly spaced items; start 4, step 8 and count 3 give 20,
        // and a count of 0 or less gives start.
        return start + step * Math.max(0, count - 1);
    }

    /**
     * Builds a palette from fields a and b of color, used here as hue and chroma, with the style's
     * ordinal choosing one of three layouts. An ordinal outside 0..2 goes to Unreachable.g().
     */
    public static ColorPalette generatePalette(final kz1 color, final PaletteStyle style) {
        final float chroma = color.b;
        final float hue = color.a;
        final int ordinal = style.ordinal();
        if (ordinal == 0) {
            // This expression means max(chroma, 20), so chroma 10 gives 20 and chroma 90 stays 90;
            // the next line raises chroma to at least 80 the same way.
            final float accentChroma = !(chroma < 20.0f) ? chroma : 20.0f;
            final float strongChroma = !(chroma < 80.0f) ? chroma : 80.0f;
            // The accent hues sit at +30, −30 and +160 degrees from the base hue before nv5.M; hue
            // 350 gives 380, 320 and 510.
            final float hueUp = nv5.M(hue + 30.0f);
            final float hueDown = nv5.M(hue - 30.0f);
            final float hueOpposite = nv5.M(hue + 160.0f);
            final ColorHarmonyConfig config = ColorHarmonyConfig.DEFAULT;
            // The background chroma is chroma scaled by bgSaturationFactor and passed to be3.D
            // with bounds 5 and 40; its third argument to nv5.B is 12 in dark mode and 95
            // otherwise.
            final int background = nv5.B(hue, be3.D(chroma * config.bgSaturationFactor, 5.0f, 40.0f), config.isDarkMode ? 12.0f : 95.0f);
            final int first = nv5.B(hueUp, accentChroma, 35.0f);
            final int second = nv5.B(hueDown, accentChroma, 45.0f);
            final int third = nv5.B(hueOpposite, strongChroma, 55.0f);
            final List colors = KotlinIntrinsics.Y(new Integer[] { first, second, third });
            return new ColorPalette(background, colors, PaletteStyle.MULTI_HUE, false);
        }
        if (ordinal == 1) {
            // Minimalist: a background with chroma at least 20 and value 92, and a single accent
            // at the +160 hue with chroma at least 80 and value 45.
            final float backgroundChroma = !(chroma < 20.0f) ? chroma : 20.0f;
            final float accentChroma = chroma < 80.0f ? 80.0f : chroma;
            final float hueOpposite = nv5.M(hue + 160.0f);
            final int background = nv5.B(hue, backgroundChroma, 92.0f);
            final List colors = KotlinIntrinsics.X(nv5.B(hueOpposite, accentChroma, 45.0f));
            return new ColorPalette(background, colors, PaletteStyle.MINIMALIST, false);
        }
        if (ordinal == 2) {
            final float accentChroma = !(chroma < 20.0f) ? chroma : 20.0f;
            final float hueUp = nv5.M(hue + 30.0f);
            final float hueDown = nv5.M(hue - 30.0f);
            final float hueOpposite = nv5.M(hue + 160.0f);
            final int base = nv5.B(hue, chroma, color.c);
            final ArrayList<Integer> colors = new ArrayList<Integer>();
            // Glass: three accents at value 50 with alpha 0.25, 0.5 and 0.7, that is 63, 127 and
            // 178 after truncation, followed by the unmodified base color built from all three
            // fields of color; the background is 0 and the flag is true.
            colors.add(withAlpha(0.25f, nv5.B(hueUp, accentChroma, 50.0f)));
            colors.add(withAlpha(0.5f, nv5.B(hueDown, accentChroma, 50.0f)));
            colors.add(withAlpha(0.7f, nv5.B(hueOpposite, accentChroma, 50.0f)));
            colors.add(base);
            return new ColorPalette(0, colors, PaletteStyle.GLASS, true);
        }
        Unreachable.g();
        return null;
    }

    /**
     * Feeds a pointer change into the two trackers of p95: rc3.d(position) goes to tracker a and
     * rc3.e(position) to tracker b, while field c holds the time of the last change seen.
     */
    public static final void updatePathCache(final p95 tracker, final zm3 change) {
        final fl2 secondTracker = tracker.b;
        final fl2 firstTracker = tracker.a;
        final boolean reset = nv5.h(change);
        final long time = change.b;
        // Clearing empties each tracker's sample array c and sets its count b to 0, so no samples
        // remain from earlier changes when nv5.h(change) holds.
        if (reset) {
            ArrayJoinKt.m0((fy0[])firstTracker.c);
            firstTracker.b = 0;
            ArrayJoinKt.m0((fy0[])secondTracker.c);
            secondTracker.b = 0;
            tracker.c = 0L;
        }
        if (!nv5.j(change)) {
            List history = change.k;
            if (history == null) {
                history = de1.a;
            }
            // Historical samples are added before the current one, in the order the change holds
            // them; a null history is replaced by de1.a.
            for (int size = history.size(), i = 0; i < size; ++i) {
                final t02 historical = (t02)history.get(i);
                final long historicalTime = historical.a;
                final long position = historical.c;
                firstTracker.a(historicalTime, rc3.d(position));
                secondTracker.a(historicalTime, rc3.e(position));
            }
            final long position = change.l;
            firstTracker.a(time, rc3.d(position));
            secondTracker.a(time, rc3.e(position));
        }
        // Drop stale samples when the pointer has rested for more than 40 ms
        if (nv5.j(change) && time - tracker.c > 40L) {
            ArrayJoinKt.m0((fy0[])firstTracker.c);
            firstTracker.b = 0;
            ArrayJoinKt.m0((fy0[])secondTracker.c);
            secondTracker.b = 0;
            tracker.c = 0L;
        }
        // Stored after every call, so the next change measures its 40 ms gap from this one.
        tracker.c = time;
    }

    public static int blendColors(final float fraction, final int startColor, final int endColor) {
        // Equal colors are returned unchanged, skipping the conversions and any rounding drift.
        if (startColor == endColor) {
            return startColor;
        }
        // Shifting and masking with 0xFF takes each channel as 0..255 whatever the sign of the
        // int; alpha stays linear in 0..1 while RGB is converted to linear light.
        final float startAlpha = (startColor >> 24 & 0xFF) / 255.0f;
        final float startRed = srgbToLinear((startColor >> 16 & 0xFF) / 255.0f);
        final float startGreen = srgbToLinear((startColor >> 8 & 0xFF) / 255.0f);
        final float startBlue = srgbToLinear((startColor & 0xFF) / 255.0f);
        final float endRed = srgbToLinear((endColor >> 16 & 0xFF) / 255.0f);
        final float endGreen = srgbToLinear((endColor >> 8 & 0xFF) / 255.0f);
        final float endBlue = srgbToLinear((endColor & 0xFF) / 255.0f);
        // Each channel goes through w71.H with the end value, the start value, fraction and the
        // start value again; the results are converted back to sRGB and packed as ARGB with
        // rounding.
        final float alpha = w71.H((endColor >> 24 & 0xFF) / 255.0f, startAlpha, fraction, startAlpha);
        final float red = w71.H(endRed, startRed, fraction, startRed);
        final float green = w71.H(endGreen, startGreen, fraction, startGreen);
        final float blue = w71.H(endBlue, startBlue, fraction, startBlue);
        return Math.round(alpha * 255.0f) << 24 | Math.round(linearToSrgb(red) * 255.0f) << 16 | Math.round(linearToSrgb(green) * 255.0f) << 8 | Math.round(linearToSrgb(blue) * 255.0f);
    }

    /**
     * With any items, returns start + size / 2, so start 0 and size 16 give 8; with none, returns
     * start.
     */
    public static float halfStepOffset(final float start, final float size, final int count) {
        float result;
        if (count > 0) {
            result = size / 2.0f + start;
        }
        else {
            result = start;
        }
        return result;
    }

    /**
     * Gives the position of an alignment line in placeable: a cached value from l0().a() if
     * present, otherwise the child's S(line) plus an offset from the child. Integer.MIN_VALUE
     * means no line. A null child is reported through KotlinIntrinsics.l0.
     */
    public static final int calculateAlignmentLine(final rv2 placeable, final e12 line) {
        final rv2 child = placeable.h0();
        if (child == null) {
            KotlinIntrinsics.l0("Child of " + (Object)placeable + " cannot be null when calculating alignment line");
            throw null;
        }
        if (placeable.l0().a().containsKey(line)) {
            final Integer cached = (Integer)placeable.l0().a().get(line);
            // A key mapped to null falls through to Integer.MIN_VALUE rather than being computed.
            if (cached != null) {
                return cached;
            }
        }
        else {
            final int position = child.S(line);
            if (position != Integer.MIN_VALUE) {
                // Flags g and h are true only while p0() runs and are cleared straight after.
                child.g = true;
                placeable.h = true;
                placeable.p0();
                child.g = false;
                placeable.h = false;
                int offset;
                // n0() packs two 32-bit values; the low half is used for e12 lines and the high
                // half otherwise. With n0 = 0x0000000A00000014 and position 5, an e12 line gives 5
                // + 20 = 25.
                if (line instanceof e12) {
                    offset = (int)(child.n0() & 0xFFFFFFFFL);
                }
                else {
                    offset = (int)(child.n0() >> 32);
                }
                return position + offset;
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Copies a non-empty list into a new array; null and empty lists share EMPTY_DESCRIPTORS.
     */
    public static final nc4[] toDescriptorArray(final List<nc4> list) {
        List<nc4> nonEmpty;
        if (list != null && !list.isEmpty()) {
            nonEmpty = list;
        }
        else {
            nonEmpty = null;
        }
        if (nonEmpty != null) {
            final nc4[] array = nonEmpty.toArray(new nc4[0]);
            if (array != null) {
                return array;
            }
        }
        return ComposeUtils.EMPTY_DESCRIPTORS;
    }

    public static final Set toHashSet(final nc4 descriptor) {
        // A y50 supplies its own set through b(); any other descriptor has g(i) gathered for i
        // from 0 to f() − 1, so duplicate values collapse.
        if (descriptor instanceof y50) {
            return ((y50)descriptor).b();
        }
        final HashSet<Object> set = new HashSet<Object>(descriptor.f());
        for (int count = descriptor.f(), i = 0; i < count; ++i) {
            set.add((Object)descriptor.g(i));
        }
        return (Set)set;
    }

    public static int log2Rounded(final int n) {
        if (n > 0) {
            // The mode is fixed, so only the UNNECESSARY case runs. 8 gives 31 − 28 = 3; a
            // non-power such as 12 throws ArithmeticException, and n ≤ 0 throws
            // IllegalArgumentException.
            switch (RoundingMode.UNNECESSARY) {
                case UP:
                case CEILING: {
                    return 32 - Integer.numberOfLeadingZeros(n - 1);
                }
                case DOWN:
                case FLOOR: {
                    return 31 - Integer.numberOfLeadingZeros(n);
                }
                case HALF_UP:
                case HALF_DOWN:
                case HALF_EVEN: {
                    final int numberOfLeadingZeros = Integer.numberOfLeadingZeros(n);
                    return 31 - numberOfLeadingZeros + (~~((-1257966797 >>> numberOfLeadingZeros) - n) >>> 31);
                }
                case UNNECESSARY: {
                    // Only exact powers of two need no rounding
                    if (n > 0 & (n & n - 1) == 0) {
                        return 31 - Integer.numberOfLeadingZeros(n);
                    }
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                default: {
                    throw new AssertionError();
                }
            }
        }
        else {
            throw new IllegalArgumentException("x (" + n + ") must be > 0");
        }
    }

    /**
     * Integer division rounded toward positive infinity. Java's / truncates toward zero, so one is
     * added only when there is a remainder and the exact result is positive: 7 / 2 gives 4, and −7
     * / 2 stays −3. A zero divisor throws ArithmeticException.
     */
    public static int divideRounded(final int dividend, final int divisor) {
        final RoundingMode ceiling = RoundingMode.CEILING;
        ceiling.getClass();
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }
        final int quotient = dividend / divisor;
        final int remainder = dividend - divisor * quotient;
        if (remainder == 0) {
            return quotient;
        }
        // +1 when the exact result is positive, -1 when negative
        final int signum = (dividend ^ divisor) >> 31 | 1;
        switch (ceiling) {
            case UNNECESSARY: {
                if (remainder == 0) {
                    return quotient;
                }
                throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
            }
            case DOWN: {
                return quotient;
            }
            case FLOOR: {
                if (signum < 0) {
                    break;
                }
                return quotient;
            }
            case UP: {
                break;
            }
            case CEILING: {
                if (signum > 0) {
                    break;
                }
                return quotient;
            }
            case HALF_UP:
            case HALF_DOWN:
            case HALF_EVEN: {
                final int abs = Math.abs(remainder);
                final int difference = abs - (Math.abs(divisor) - abs);
                if (difference == 0) {
                    return quotient;
                }
                if (difference > 0) {
                    break;
                }
                return quotient;
            }
            default: {
                throw new AssertionError();
            }
        }
        return quotient + signum;
    }

    /**
     * Copies by iterating rather than trusting size(). If the iterator yields fewer elements, the
     * array is trimmed to the count; if it yields more, the array grows to about 1.5 times, so 4
     * becomes 6 via (4 × 3 + 1) >>> 1.
     */
    public static final Object[] toArrayCompat(final Collection collection) {
        final int size = collection.size();
        final Object[] empty = ComposeUtils.EMPTY_OBJECTS;
        if (size == 0) {
            return empty;
        }
        final Iterator<Object> iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return empty;
        }
        Object[] copy = new Object[size];
        int index = 0;
        do {
            final int next = index + 1;
            copy[index] = iterator.next();
            if (next >= copy.length) {
                if (!iterator.hasNext()) {
                    return copy;
                }
                int length = next * 3 + 1 >>> 1;
                // When the growth formula overflows, the length is capped at 2147483645, and an
                // array already that large throws OutOfMemoryError.
                if (length <= next) {
                    if (next >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                    length = 2147483645;
                }
                copy = Arrays.copyOf(copy, length);
            }
            else if (!iterator.hasNext()) {
                return Arrays.copyOf(copy, next);
            }
            index = next;
        } while (true);
    }

    /**
     * Follows the Collection.toArray(T[]) rules. The given array is reused if it is large enough,
     * and otherwise a new one of the same component type is made. When the given array has room to
     * spare, the slot after the last element is set to null: two elements in an array of length 5
     * fill slots 0 and 1, set slot 2 to null and leave slots 3 and 4 untouched.
     */
    public static final Object[] toTypedArray(final Collection collection, final Object[] array) {
        final int size = collection.size();
        if (size != 0) {
            final Iterator<Object> iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] target;
                if (size <= array.length) {
                    target = array;
                }
                else {
                    final Object instance = Array.newInstance(array.getClass().getComponentType(), size);
                    instance.getClass();
                    target = (Object[])instance;
                }
                int index = 0;
                do {
                    final int next = index + 1;
                    target[index] = iterator.next();
                    if (next >= target.length) {
                        if (!iterator.hasNext()) {
                            return target;
                        }
                        int length = next * 3 + 1 >>> 1;
                        if (length <= next) {
                            if (next >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                            length = 2147483645;
                        }
                        target = Arrays.copyOf(target, length);
                    }
                    else if (!iterator.hasNext()) {
                        if (target == array) {
                            array[next] = null;
                            return array;
                        }
                        return Arrays.copyOf(target, next);
                    }
                    index = next;
                } while (true);
            }
        }
        // For an empty collection, only slot 0 is cleared, marking where the elements end.
        if (array.length > 0) {
            array[0] = null;
        }
        return array;
    }

    public static final int interleaveBits(final int value) {
        final int low = 0x12492492 & value;
        final int high = 0x24924924 & value;
        return (low | high >> 1) | (high & low << 1) | (value & 0xC9249249);
    }

    public static ci0 createRegistration(final String s, final String s2) {
        // Wraps the two strings in a new as and builds a ci0 for as.class whose e is 1 and whose f
        // is a z7 holding that object.
        final as version = new as(s, s2);
        final bi0 builder = ci0.b(as.class);
        builder.e = 1;
        builder.f = new z7(4, version);
        return builder.b();
    }

    public static Set newLinkedHashSetOf(final Object... elements) {
        // Keeps the first occurrence of each element in argument order; the result is always a
        // fresh LinkedHashSet, even for zero or one element.
        final LinkedHashSet set = new LinkedHashSet(hz2.Z(elements.length));
        for (final Object element : elements) {
            set.add(element);
        }
        return set;
    }

    public static Set toSetOf(final Object... array) {
        final int length = array.length;
        if (length == 0) {
            // Unlike newLinkedHashSetOf, the result type depends on the count: 0 returns the
            // shared ie1.a, 1 returns an immutable Collections.singleton, and more return a
            // LinkedHashSet in argument order without duplicates. Callers cannot assume the set is
            // mutable.
            return ie1.a;
        }
        if (length != 1) {
            final LinkedHashSet set = new LinkedHashSet(hz2.Z(array.length));
            for (int i = 0; i < array.length; ++i) {
                set.add(array[i]);
            }
            return set;
        }
        return Collections.singleton(array[0]);
    }

    // Clears views of the activity that InputMethodManager still holds, to avoid leaking it
    public static void clearInputMethodLeak(final AppCompatActivity appCompatActivity) {
        final InputMethodManager inputMethodManager = (InputMethodManager)appCompatActivity.getSystemService("input_method");
        if (inputMethodManager != null) {
            final String[] array = { "mLastSrvView", "mCurRootView", "mServedView", "mNextServedView" };
            for (int i = 0; i < 4; ++i) {
                final String s = array[i];
                try {
                    // The fields are private framework fields read by reflection; a field absent
                    // on the running platform throws here, and the catch lets the remaining names
                    // still be tried.
                    final Field declaredField = inputMethodManager.getClass().getDeclaredField(s);
                    if (!declaredField.isAccessible()) {
                        declaredField.setAccessible(true);
                    }
                    final Object value = declaredField.get(inputMethodManager);
                    // Only views whose context is this activity are cleared, so views that belong
                    // to other windows stay in place.
                    if (value != null && value instanceof View && ((View)value).getContext() == appCompatActivity) {
                        declaredField.set(inputMethodManager, null);
                    }
                }
                catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    public static ci0 createContextComponent(final String s, final fq2 extractor) {
        final bi0 builder = ci0.b(as.class);
        builder.e = 1;
        builder.a(h31.b(Context.class));
        // Like createRegistration, but a() also adds h31.b(Context.class), and f is a wi0 holding
        // s and extractor.
        builder.f = new wi0(3, s, extractor);
        return builder.b();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is erased at runtime, so this cast checks nothing and the original throwable
        // propagates as is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
