/*
 * Bundles unrelated helpers in one class, where the kind fixed by the constructor decides what the
 * five Object slots hold. Built by getInstance, it is a named SharedPreferences store: per-name
 * preferences, editors and a marker map, plus a worker handler that takes writes made on the main
 * thread. Other constructors make it a request builder (kind 8), a Crashlytics collection flag
 * (kind 2), launch timing thresholds, a reveal overlay over a view (kind 0), an asset holder (kind
 * 3), a provider factory behind get() or a bounds printer (kind 7). Each method casts the slots
 * for its own role, so it works only on an instance built for that role.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.tasks.TaskCompletionSource;

import j$.util.DesugarCollections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class Prefs implements uh1 {
    /**
     * Created lazily by getInstance and shared afterwards; the Context passed to later calls is
     * ignored.
     */
    public static Prefs instance;
    /**
     * Fixed by the constructor. get() and toString() switch on it, and every other method assumes
     * the slots were filled for a matching role.
     */
    public final int kind;
    /**
     * Role-dependent slot: the per-name SharedPreferences map, the timing-threshold map, the
     * Firebase app, the request URL, the overlay widget, the int bounds array or the first
     * provider.
     */
    public Object cache;
    /**
     * Role-dependent slot: the worker handler, a TaskCompletionSource, the header builder, the
     * timing entry list, the overlay Paint or a float array used by computeRectBounds.
     */
    public Object handler;
    /**
     * Role-dependent slot: the per-name editor map, the Crashlytics override flag (null when
     * unset), the request body, the reveal point or the scale factors.
     */
    public Object editorCache;
    /**
     * Role-dependent slot: the per-name marker map, a second TaskCompletionSource, the request tag
     * map, the centered Drawable or the ".ttf" string.
     */
    public Object valueCache;
    /**
     * Role-dependent slot: the application Context, the lock object, the HTTP method string, the
     * overlay ViewGroup or the float array printed by toString.
     */
    public Object context;

    /**
     * Resolves the collection flag in order. First comes a value saved in the Crashlytics
     * SharedPreferences file, then the same key in the manifest metadata (flag 128 is
     * GET_META_DATA). Otherwise it stays null, so isCrashlyticsEnabled defers to the app object.
     */
    public Prefs(gk1 firebaseApp) {
        this.kind = 2;
        this.context = new Object();
        this.handler = new TaskCompletionSource();
        this.valueCache = new TaskCompletionSource();
        firebaseApp.a();
        Context context = firebaseApp.a;
        this.cache = firebaseApp;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.crashlytics", 0);
        Boolean bool = null;
        if (sharedPreferences.contains("firebase_crashlytics_collection_enabled")) {
            bool = Boolean.valueOf(sharedPreferences.getBoolean("firebase_crashlytics_collection_enabled", true));
        }
        // Reached only when nothing was saved; a missing metadata bundle or key leaves the flag
        // null.
        if (bool == null) {
            bool = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                    if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_crashlytics_collection_enabled")) {
                        bool = Boolean.valueOf(applicationInfo.metaData.getBoolean("firebase_crashlytics_collection_enabled"));
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A lookup failure is logged, and the flag stays null instead of aborting
                // construction.
                Log.e("FirebaseCrashlytics", "Could not read data collection permission from manifest", e);
            }
            if (bool != null) {
                bool = Boolean.TRUE.equals(bool);
            }
        }
        this.editorCache = bool;
        // The lock is the object placed in context. When collection is on, the first
        // TaskCompletionSource is completed with null; trySetResult does nothing if that source
        // was already completed.
        synchronized (this.context) {
            if (isCrashlyticsEnabled()) {
                ((TaskCompletionSource) this.handler).trySetResult(null);
            }
        }
    }

    /**
     * Builds the singleton on first use: three per-name HashMaps and a handler bound to a
     * background thread. Only the application context is stored, so the caller's Context is not
     * held.
     */
    public static Prefs getInstance(Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            Prefs prefs = new Prefs(5, false);
            HandlerThread handlerThread = new HandlerThread("prefs_thread");
            prefs.cache = new HashMap();
            prefs.editorCache = new HashMap();
            prefs.valueCache = new HashMap();
            prefs.context = applicationContext.getApplicationContext();
            // The thread is started before getLooper is called, because getLooper returns null for
            // a thread that is not running.
            handlerThread.start();
            prefs.handler = new WorkerHandler(handlerThread.getLooper());
            instance = prefs;
        }
        return instance;
    }

    /**
     * Example: the package a.b yields a.b_preferences.
     */
    public static String getPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    /**
     * Stages the value without committing it. Types are tried in the order Integer, String, Long,
     * Float, Set, Boolean; a null value or any other type, such as a Double, is silently dropped.
     */
    public static void putEditorValue(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value).intValue());
            return;
        }
        if (value instanceof String) {
            editor.putString(key, (String) value);
            return;
        }
        if (value instanceof Long) {
            editor.putLong(key, ((Long) value).longValue());
            return;
        }
        if (value instanceof Float) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        }
    }

    /**
     * Overlay role: drawOverlay uses this Paint for a full-view fill, and invalidate asks the view
     * to redraw with the new color.
     */
    public void setPaintColor(int color) {
        ((Paint) this.handler).setColor(color);
        ((ViewGroup) this.context).invalidate();
    }

    /**
     * Stores the reveal point without keeping the caller's object. The first call creates a new
     * dc0 from it, later calls overwrite the stored one's centerX, centerY and radius, and null
     * clears the point.
     */
    public void setPoint(dc0 reveal) {
        ViewGroup viewGroup = (ViewGroup) this.context;
        if (reveal == null) {
            this.editorCache = null;
        } else {
            dc0 current = (dc0) this.editorCache;
            if (current == null) {
                this.editorCache = new dc0(reveal);
            } else {
                float centerX = reveal.a;
                float centerY = reveal.b;
                float radius = reveal.c;
                current.a = centerX;
                current.b = centerY;
                current.c = radius;
            }
            // When the radius plus a 0.0001 margin reaches be3.S of the point and the view size,
            // it becomes Float.MAX_VALUE. drawOverlay, isReadyToDraw and getPointCopy all check
            // for that marker.
            if (reveal.c + 0.0001f >= be3.S(reveal.a, reveal.b, viewGroup.getWidth(), viewGroup.getHeight())) {
                ((dc0) this.editorCache).c = Float.MAX_VALUE;
            }
        }
        viewGroup.invalidate();
    }

    /**
     * Request-builder role: maps a class to a value of that class. type.cast throws
     * ClassCastException for a value of another type, a null value removes the entry, and
     * type.getClass() rejects a null type.
     */
    public void putTypedValue(Class type, Object value) {
        type.getClass();
        Map map = (LinkedHashMap) this.valueCache;
        if (value == null) {
            map.remove(type);
        } else {
            // An empty map is swapped for a new LinkedHashMap before the first insert.
            if (map.isEmpty()) {
                this.valueCache = new LinkedHashMap();
            }
            ((LinkedHashMap) this.valueCache).put(type, type.cast(value));
        }
    }

    public void setUrl(String url) {
        url.getClass();
        if (dp4.b0(url, "ws:", true)) {
            url = "http:".concat(url.substring(3));
        } else if (dp4.b0(url, "wss:", true)) {
            url = "https:".concat(url.substring(4));
        }
        s22 urlBuilder = new s22();
        urlBuilder.c(null, url);
        this.cache = urlBuilder.a();
    }

    /**
     * Timing role: sorts a copy of the entry list, so the stored order is untouched, and reports
     * each entry slower than its limit. Names without a threshold get 300 ms. Example: first_draw
     * at 1250 ms against 1000 ms gives "exceeds threshold of 1000ms by 250ms"; a duration equal to
     * the limit gives no warning.
     */
    public ArrayList getThresholdWarnings() {
        ArrayList warnings = new ArrayList();
        ArrayList entries = new ArrayList((ArrayList) this.handler);
        Collections.sort(entries, new FileComparator(13));
        for (TimingEntry entry : (ArrayList<TimingEntry>) entries) {
            String name = entry.name;
            long duration = entry.durationMs;
            Long threshold = (Long) ((HashMap) this.cache).get(name);
            long limit = threshold != null ? threshold.longValue() : 300L;
            if (duration > limit) {
                warnings.add(String.format("[WARN] %s: %dms exceeds threshold of %dms by %dms", entry.name, Long.valueOf(duration), Long.valueOf(limit), Long.valueOf(duration - limit)));
            }
        }
        return warnings;
    }

    /**
     * Request-builder role: needs a URL from setUrl. With none, j30.j is called and no request is
     * built.
     */
    public h54 buildRequest() {
        String method;
        Object url = this.cache;
        h54 request = null;
        if (((t22) url) == null) {
            j30.j("url == null");
        } else {
            t22 httpUrl = (t22) url;
            String currentMethod = (String) this.context;
            i02 headers = ((ol0) this.handler).f();
            gy3 body = (gy3) this.editorCache;
            Map tags = (LinkedHashMap) this.valueCache;
            byte[] emptyBytes = t75.a;
            tags.getClass();
            // Empty tags use the shared ee1.a. Otherwise an unmodifiable copy is taken, so later
            // putTypedValue calls do not change a request already built.
            if (tags.isEmpty()) {
                method = currentMethod;
                tags = ee1.a;
            } else {
                method = currentMethod;
                tags = DesugarCollections.unmodifiableMap(new LinkedHashMap(tags));
                tags.getClass();
            }
            request = new h54(httpUrl, method, headers, body, tags);
        }
        return request;
    }

    /**
     * Writes the staged changes for name. Off the main thread, commit runs in place; on the main
     * thread the write is posted to the worker handler, because commit writes to disk
     * synchronously.
     */
    public void applyEditor(String name) {
        SharedPreferences.Editor editor = getEditor(name);
        Looper.getMainLooper();
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            editor.commit();
        } else {
            ((WorkerHandler) this.handler).post(new DispatchRunnable4(6, editor));
        }
    }

    /**
     * Overlay role: draws the widget first. Then it draws a full-size rectangle in the Paint
     * color, but only when that color is not fully transparent, and finally the Drawable when both
     * it and a reveal point exist.
     */
    public void drawOverlay(Canvas canvas) {
        Paint paint = (Paint) this.handler;
        ViewGroup viewGroup = (ViewGroup) this.context;
        dc0 reveal = (dc0) this.editorCache;
        boolean fullyRevealed = reveal == null || reveal.c == Float.MAX_VALUE;
        ec0 widget = (ec0) this.cache;
        if (fullyRevealed) {
            widget.c(canvas);
            if (Color.alpha(paint.getColor()) != 0) {
                canvas.drawRect(0.0f, 0.0f, viewGroup.getWidth(), viewGroup.getHeight(), paint);
            }
        } else {
            widget.c(canvas);
            if (Color.alpha(paint.getColor()) != 0) {
                canvas.drawRect(0.0f, 0.0f, viewGroup.getWidth(), viewGroup.getHeight(), paint);
            }
        }
        // The Drawable is centered on the point: point (100, 200) with 40 x 20 bounds translates
        // by (80, 190). The reverse translate restores the canvas for later drawing.
        if (((Drawable) this.valueCache) != null && ((dc0) this.editorCache) != null) {
            Rect bounds = ((Drawable) this.valueCache).getBounds();
            float dx = ((dc0) this.editorCache).a - (bounds.width() / 2.0f);
            float dy = ((dc0) this.editorCache).b - (bounds.height() / 2.0f);
            canvas.translate(dx, dy);
            ((Drawable) this.valueCache).draw(canvas);
            canvas.translate(-dx, -dy);
        }
    }

    /**
     * Loads a named file on first use and keeps it in cache, so getInt, getString2 and getEditor
     * reuse the same SharedPreferences. Mode 0 is private.
     */
    public boolean getBoolean(String name, String key, boolean defValue) {
        HashMap map = (HashMap) this.cache;
        SharedPreferences sharedPreferences = (SharedPreferences) map.get(name);
        if (sharedPreferences == null) {
            sharedPreferences = ((Context) this.context).getSharedPreferences(name, 0);
            map.put(name, sharedPreferences);
        }
        return sharedPreferences.getBoolean(key, defValue);
    }

    /**
     * Keeps one editor per name, so puts from several calls build up on it until applyEditor or
     * putAndCommit commits. removeKey and putString only stage changes on this shared editor.
     */
    public SharedPreferences.Editor getEditor(String name) {
        HashMap preferencesMap = (HashMap) this.cache;
        HashMap editorsMap = (HashMap) this.editorCache;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) editorsMap.get(name);
        if (editor == null) {
            SharedPreferences sharedPreferences = (SharedPreferences) preferencesMap.get(name);
            if (sharedPreferences == null) {
                sharedPreferences = ((Context) this.context).getSharedPreferences(name, 0);
                preferencesMap.put(name, sharedPreferences);
            }
            editor = sharedPreferences.edit();
            editorsMap.put(name, editor);
        }
        return editor;
    }

    @Override
    public Object get() {
        // Both paths resolve five dependencies in slot order and pass them to a constructor. Kind
        // 6 calls get on all five slots, while every other kind reads the first slot through eb3's
        // field a.
        switch (this.kind) {
            case 6:
                e05 first = (e05) ((ps3) this.cache).get();
                pk1 second = (pk1) ((ps3) this.context).get();
                jl third = (jl) ((ps3) this.handler).get();
                gx3 fourth = (gx3) ((ps3) this.editorCache).get();
                he4 fifth = (he4) ((os3) this.valueCache).get();
                return new fx3(first, second, third, fourth, fifth);
            default:
                gk1 app = (gk1) ((eb3) this.cache).a;
                pk1 secondDependency = (pk1) ((ps3) this.context).get();
                vd4 thirdDependency = (vd4) ((ps3) this.handler).get();
                cf1 fourthDependency = (cf1) ((os3) this.editorCache).get();
                ws0 fifthDependency = (ws0) ((ps3) this.valueCache).get();
                return new ld4(app, secondDependency, thirdDependency, fourthDependency, fifthDependency);
        }
    }

    public int getInt(int defValue, String name, String key) {
        HashMap map = (HashMap) this.cache;
        SharedPreferences sharedPreferences = (SharedPreferences) map.get(name);
        if (sharedPreferences == null) {
            sharedPreferences = ((Context) this.context).getSharedPreferences(name, 0);
            map.put(name, sharedPreferences);
        }
        return sharedPreferences.getInt(key, defValue);
    }

    /**
     * Returns a new dc0, so callers cannot change the stored point. The Float.MAX_VALUE marker is
     * replaced by be3.S for the current view size, and null is returned when no point is set.
     */
    public dc0 getPointCopy() {
        dc0 reveal = (dc0) this.editorCache;
        if (reveal == null) {
            return null;
        }
        dc0 copy = new dc0(reveal);
        if (copy.c == Float.MAX_VALUE) {
            ViewGroup viewGroup = (ViewGroup) this.context;
            copy.c = be3.S(copy.a, copy.b, viewGroup.getWidth(), viewGroup.getHeight());
        }
        return copy;
    }

    /**
     * Bounds role: scales handler entries 0 and 2 by editorCache[0] and entries 1 and 3 by
     * editorCache[1], rounding each. Example: {0.25, 0.5, 0.5, 1} with {200, 100} gives {50, 50,
     * 100, 100}. The same int array is written and returned on every call, so an earlier result
     * changes too.
     */
    public int[] computeRectBounds() {
        ((int[]) this.cache)[0] = Math.round(((float[]) this.handler)[0] * ((float[]) this.editorCache)[0]);
        ((int[]) this.cache)[1] = Math.round(((float[]) this.handler)[1] * ((float[]) this.editorCache)[1]);
        ((int[]) this.cache)[2] = Math.round(((float[]) this.handler)[2] * ((float[]) this.editorCache)[0]);
        ((int[]) this.cache)[3] = Math.round(((float[]) this.handler)[3] * ((float[]) this.editorCache)[1]);
        return (int[]) this.cache;
    }

    /**
     * The string resource serves as the default when the key is absent.
     */
    public String getStringResource(int resId, String name, String key) {
        return getString2(name, key, ((Context) this.context).getResources().getString(resId));
    }

    public String getString2(String name, String key, String defValue) {
        HashMap map = (HashMap) this.cache;
        SharedPreferences sharedPreferences = (SharedPreferences) map.get(name);
        if (sharedPreferences == null) {
            sharedPreferences = ((Context) this.context).getSharedPreferences(name, 0);
            map.put(name, sharedPreferences);
        }
        return sharedPreferences.getString(key, defValue);
    }

    public void addHeader(String name, String value) {
        // value.getClass() rejects a null value before nz0 checks the pair and it is passed to the
        // header builder.
        value.getClass();
        ol0 headersBuilder = (ol0) this.handler;
        headersBuilder.getClass();
        nz0.m(name);
        nz0.o(value, name);
        headersBuilder.h(name);
        headersBuilder.c(name, value);
    }

    /**
     * An explicit flag from the constructor wins. Otherwise the app object decides, and an
     * IllegalStateException from it counts as disabled.
     */
    public synchronized boolean isCrashlyticsEnabled() {
        Boolean bool = (Boolean) this.editorCache;
        boolean enabled = false;
        if (bool != null) {
            enabled = bool.booleanValue();
        } else {
            try {
                enabled = ((gk1) this.cache).g();
            } catch (IllegalStateException ignored) {
            }
        }
        Log.isLoggable("FirebaseCrashlytics", 3);
        return enabled;
    }

    /**
     * True only when widget.d() holds and no partial reveal is pending: either there is no point
     * or the radius is the Float.MAX_VALUE marker.
     */
    public boolean isReadyToDraw() {
        if (((ec0) this.cache).d()) {
            dc0 reveal = (dc0) this.editorCache;
            if (reveal == null || reveal.c == Float.MAX_VALUE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Validates before storing and leaves method and body unchanged on any rejection. Rejected are
     * an empty method, a null body with POST, PUT, PATCH, PROPPATCH or REPORT, and a body with a
     * method that q03.M rejects. Example: GET with a null body is stored; POST with a null body is
     * not.
     */
    public void setMethod(String method, gy3 body) {
        method.getClass();
        if (method.length() > 0) {
            if (body == null) {
                if (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH") || method.equals("REPORT")) {
                    vx.e(s60.n("method ", method, " must have a request body."));
                    return;
                }
            } else if (!q03.M(method)) {
                vx.e(s60.n("method ", method, " must not have a request body."));
                return;
            }
            this.context = method;
            this.editorCache = body;
            return;
        }
        vx.l("method.isEmpty() == true");
    }

    /**
     * Uses the same type dispatch as putEditorValue, then commits. Off the main thread it commits
     * in place and swallows any exception; on the main thread it posts to the worker handler. The
     * value is staged on the editor before posting.
     */
    public void putAndCommit(SharedPreferences.Editor editor, String key, Serializable value) {
        if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(key, ((Long) value).longValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        }
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            try {
                editor.commit();
                return;
            } catch (Exception ignored) {
                return;
            }
        }
        ((WorkerHandler) this.handler).post(new DeferredRunnable(key, value, editor, 6));
    }

    /**
     * Marks name in valueCache with 0, then stages and commits; putFloat, putInt, putLong and
     * putStringAndCommit follow the same steps.
     */
    public void putBoolean(String name, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(name);
        ((HashMap) this.valueCache).put(name, 0);
        putAndCommit(editor, key, Boolean.valueOf(value));
    }

    public void putFloat(String name, String key, float value) {
        SharedPreferences.Editor editor = getEditor(name);
        ((HashMap) this.valueCache).put(name, 0);
        putAndCommit(editor, key, Float.valueOf(value));
    }

    @Override
    public String toString() {
        // Kind 7 recomputes the bounds, then prints x, y, w, h and the four floats from context,
        // ending each line with CRLF. Other kinds use Object.toString.
        switch (this.kind) {
            case 7:
                StringBuilder sb = new StringBuilder("\r\n");
                sb.append("(x, y, w, h) = (");
                int[] bounds = computeRectBounds();
                this.cache = bounds;
                sb.append(bounds[0]);
                sb.append(", ");
                sb.append(((int[]) this.cache)[1]);
                sb.append(", ");
                sb.append(((int[]) this.cache)[2]);
                sb.append(", ");
                sb.append(((int[]) this.cache)[3]);
                sb.append(")");
                sb.append("\r\n");
                sb.append("(u0, v0, u1, v1) = (");
                sb.append(((float[]) this.context)[0]);
                sb.append(", ");
                sb.append(((float[]) this.context)[1]);
                sb.append(", ");
                sb.append(((float[]) this.context)[2]);
                sb.append(", ");
                sb.append(((float[]) this.context)[3]);
                sb.append(")");
                sb.append("\r\n");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public void putInt(int value, String name, String key) {
        SharedPreferences.Editor editor = getEditor(name);
        ((HashMap) this.valueCache).put(name, 0);
        putAndCommit(editor, key, Integer.valueOf(value));
    }

    public void putLong(String name, String key, long value) {
        SharedPreferences.Editor editor = getEditor(name);
        ((HashMap) this.valueCache).put(name, 0);
        putAndCommit(editor, key, Long.valueOf(value));
    }

    /**
     * Unlike putStringAndCommit, this only stages the value: it sets no marker and does not commit
     * until the editor is committed elsewhere.
     */
    public void putString(String name, String key, String value) {
        SharedPreferences.Editor editor = getEditor(name);
        putEditorValue(editor, key, value);
    }

    public void putStringAndCommit(String name, String key, String value) {
        SharedPreferences.Editor editor = getEditor(name);
        ((HashMap) this.valueCache).put(name, 0);
        putAndCommit(editor, key, value);
    }

    /**
     * Only staged; it takes effect when the same editor is next committed.
     */
    public void removeKey(String name, String key) {
        getEditor(name).remove(key);
    }

    /**
     * Overlay role: drawOverlay draws this Drawable centered on the reveal point.
     */
    public void setDrawable(Drawable drawable) {
        this.valueCache = drawable;
        ((ViewGroup) this.context).invalidate();
    }

    /**
     * Plain five-slot constructor used for the provider roles read by get().
     */
    public Prefs(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.cache = first;
        this.context = second;
        this.handler = third;
        this.editorCache = fourth;
        this.valueCache = fifth;
    }

    /**
     * Kind 8 with every slot left null, unlike Prefs(8), which fills in the request defaults.
     */
    public Prefs(boolean flag) {
        this.kind = 8;
    }

    /**
     * Kind 3: takes the asset manager from the callback's view context. When the callback is not a
     * View, an error is logged and the asset slot stays null.
     */
    public Prefs(Drawable.Callback callback) {
        this.kind = 3;
        int missingView = 0;
        Object assets;
        this.cache = new dm5();
        this.context = new HashMap();
        this.handler = new HashMap();
        this.valueCache = ".ttf";
        if (!(callback instanceof View)) {
            iv2.b("LottieDrawable must be inside of a view for images to work.");
            missingView = 1;
        }
        if (missingView != 0) {
            assets = null;
        } else {
            assets = ((View) callback).getContext().getAssets();
        }
        this.editorCache = assets;
    }

    /**
     * Sets only the kind; getInstance fills the slots afterwards.
     */
    public Prefs(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 8 starts a request builder with method GET, empty tags and a new header builder. Any
     * other kind starts the timing role with an empty entry list and the phase thresholds below.
     */
    public Prefs(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.valueCache = new LinkedHashMap();
                this.context = "GET";
                this.handler = new ol0(1);
                return;
            default:
                HashMap map = new HashMap();
                this.cache = map;
                this.handler = new ArrayList();
                this.editorCache = new HashMap();
                this.valueCache = new HashMap();
                System.currentTimeMillis();
                // Per-phase time limits in milliseconds
                Long createThreshold = 500L;
                map.put("launcher_create", createThreshold);
                Long startThreshold = 200L;
                map.put("launcher_start", startThreshold);
                // launcher_resume shares the 200 ms limit; names not listed here get 300 ms from
                // getThresholdWarnings.
                map.put("launcher_resume", startThreshold);
                Long defaultThreshold = 300L;
                map.put("setup_views", defaultThreshold);
                map.put("layout_inflate", defaultThreshold);
                Long drawThreshold = 1000L;
                map.put("first_draw", drawThreshold);
                map.put("load_data", defaultThreshold);
                map.put("bind_widgets", defaultThreshold);
                return;
        }
    }

    /**
     * Kind 0: the widget must also be a View, which serves as the ViewGroup to size and
     * invalidate. setWillNotDraw(false) turns on its drawing.
     */
    public Prefs(ec0 widget) {
        this.kind = 0;
        this.cache = widget;
        View view = (View) widget;
        this.context = (ViewGroup) view;
        view.setWillNotDraw(false);
        new Path();
        new Paint(7);
        // Flag 1 is ANTI_ALIAS_FLAG. Color 0 is fully transparent, so drawOverlay skips the fill
        // until setPaintColor sets a visible color.
        Paint paint = new Paint(1);
        this.handler = paint;
        paint.setColor(0);
    }
}
