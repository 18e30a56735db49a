/*
 * Lets one object serve many callback interfaces. An integer type, fixed at construction, decides
 * which role the instance plays, and each method casts the shared target field to the class that
 * role expects. Constructors either build a default target for a type or take one directly. Most
 * interface methods forward straight to the target, while inset handling, slider values, success
 * callbacks and get switch on type to choose the target's class. A method called on an instance
 * built for another role fails at its cast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.wallpaper.picker.CustomizationPickerFragment;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.facebook.ads.internal.api.AdNativeComponentView;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.zenleria.magicsurfaceview.MagicSurfaceView;
import com.galnerel.edit.studio.bean.Blur;
import com.galnerel.edit.studio.fragment.ColorEditBottomSheetFragment;
import com.galnerel.edit.studio.fragment.LogoBlurBottomSheetFragment;
import launcher.pie.launcher.ChoseAppsActivity;

import j$.util.Objects;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

import launcher.pie.H5game.game.Circlepath;
import launcher.pie.H5game.game.Flappybird;
import launcher.pie.kidzone.AppListView;
import launcher.pie.launcher.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback implementation; {@code type} selects which role the instance plays
 * and what {@code target} holds.
 */
public class MultiRoleHost implements
        AdComponentViewParentApi,
        TransitionCallback,
        EventLogger, ResultFunction, HandlerReceiver,
        InsetsListener, SliderValueListener,
        OnSuccessListener,
        OnFailureListener,
        OnCanceledListener,
        ErrorCallback,
        UnscopedProvider,
        ValueProvider,
        PasswordCheckCallback {
    /**
     * Fallback message info factory, kept when the reflective lookup in the constructor fails.
     */
    public static final ProtoFactory defaultFactory = new ProtoFactory(1);
    /**
     * Second style entry handed to the Listener built for type 1.
     */
    public static final ConstantFactory fallbackFactory = new ConstantFactory(13);
    /**
     * The object every role works on; only the casts in each method fix its class.
     * setCrashlyticsHandler can replace it after construction.
     */
    public Object target;
    public final int type;

    /**
     * Builds a default target from type. 1 gets a Listener over two style entries, 8 a latch with
     * count 1, 16 a schema builder chosen by API level, 21 a FieldInfoArray with 16 empty slots,
     * and 28 a LinkedHashSet. 5 leaves target null, and every other type gets a SchemaHolder.
     */
    public MultiRoleHost(int type) {
        this.type = type;
        if (type == 1) {
            int styleLevel = StyleConstants.VALUE;
            StyleEntry[] styles = {DefaultStyle.PRIMARY, fallbackFactory};
            Listener listener = new Listener(20, styles);
            this.target = listener;
        } else if (type == 5) {
        } else if (type == 8) {
            this.target = new CountDownLatch(1);
        } else if (type == 16) {
            // API 24 and later use ModernSchemaBuilder; earlier releases get
            // LegacySchemaBuilder(15).
            if (Build.VERSION.SDK_INT >= 24) {
                this.target = new ModernSchemaBuilder();
            } else {
                this.target = new LegacySchemaBuilder(15);
            }
        } else if (type == 21) {
            FieldInfo[] fieldInfoArr = new FieldInfo[16];
            this.target = new FieldInfoArray(fieldInfoArr);
        } else if (type != 28) {
            SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
            MessageInfoFactory messageInfoFactory = defaultFactory;
            try {
                // Looks up DescriptorMessageInfoFactory.getInstance by reflection. If the class or
                // method is absent, or the call throws, the exception is ignored and
                // defaultFactory stays in use.
                messageInfoFactory = (MessageInfoFactory) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke(null);
            } catch (Exception unused) {
            }
            // The holder gets ProtoFactory.GENERATED first, then the factory chosen above.
            MessageInfoFactory[] factories = {ProtoFactory.GENERATED, messageInfoFactory};
            SchemaHolder schemaHolder = new SchemaHolder();
            schemaHolder.factories = factories;
            Charset defaultCharset = CharsetHolder.DEFAULT;
            this.target = schemaHolder;
        } else {
            this.target = new LinkedHashSet();
        }
    }

    /**
     * Type 27: the target is taken from the holder and cast to zzca, so a holder of any other
     * class fails here.
     */
    public MultiRoleHost(ObjectHolder billingRequest) {
        this.type = 27;
        this.target = (zzca) billingRequest.target;
    }

    /**
     * The caller supplies both role and target, and nothing checks that the target's class suits
     * the type.
     */
    public MultiRoleHost(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 23: wraps the surface view in a new SurfaceRenderer, which buildShaderProgram later
     * casts the target back to.
     */
    public MultiRoleHost(MagicSurfaceView magicSurfaceView) {
        this.type = 23;
        SurfaceRenderer surfaceRenderer = new SurfaceRenderer();
        this.target = surfaceRenderer;
        surfaceRenderer.surfaceView = magicSurfaceView;
    }

    /**
     * Formats with Locale.US, so digits in the generated shader names do not change with the
     * device locale. For example, format u_s%d_t%d with 2 and 0 appends u_s2_t0.
     */
    public static void appendFormat(StringBuilder builder, String format, Object... args) {
        Object[] objArr = args;
        builder.append(String.format(Locale.US, format, objArr));
    }

    private final void discardError(Throwable th) {
    }

    private final void skipError(Throwable th) {
    }

    private final void dropError(Throwable th) {
    }

    private final void swallowError(Throwable th) {
    }

    /** Serializes an event name and its bundle parameters as a JSON object string. */
    public static String serializeEvent(Bundle bundle, String name) throws JSONException {
        JSONObject parameters = new JSONObject();
        JSONObject result = new JSONObject();
        // Each bundle key becomes a member of the inner object, and an empty bundle gives an empty
        // parameters object.
        for (String key : bundle.keySet()) {
            result.put(key, bundle.get(key));
        }
        parameters.put("name", name);
        parameters.put("parameters", result);
        // For name "click" and a bundle holding id=3 this returns
        // {"name":"click","parameters":{"id":3}}.
        return parameters.toString();
    }

    @Override
    public void setCrashlyticsHandler(CrashlyticsHandler crashlyticsHandler) {
        this.target = crashlyticsHandler;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        // Forwards the call and its arguments to AdNativeComponentView.access$801 on the target.
        // This and the other access$ forwarders below need an AdNativeComponentView target.
        AdNativeComponentView.access$801((AdNativeComponentView) this.target, view, i, layoutParams);
    }

    @Override
    public Object apply(Object obj) {
        Void unused = (Void) obj;
        ReturnValue computed = (ReturnValue) this.target;
        return computed;
    }

    @Override
    public void bringChildToFront(View view) {
        AdNativeComponentView.access$501((AdNativeComponentView) this.target, view);
    }

    @Override
    public void logEvent(Bundle bundle, String str) {
        CrashlyticsHandler crashlyticsHandler = (CrashlyticsHandler) this.target;
        if (crashlyticsHandler != null) {
            try {
                int i = 0;
                String event = "$A$:" + serializeEvent(bundle, str);
                CrashlyticsSession crashlyticsSession = crashlyticsHandler.session;
                long j = System.currentTimeMillis() - crashlyticsSession.startTime;
                TaskExecutor taskExecutor = (TaskExecutor) crashlyticsSession.backgroundWorker.executor;
                LogTask logTask = new LogTask(crashlyticsSession, j, event, i);
                taskExecutor.submit(logTask);
            } catch (JSONException unused) {
            }
        }
    }

    @Override
    public void pauseGame() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 6:
                ((Circlepath) obj).pause();
                return;
            default:
                ((Flappybird) obj).pause();
                return;
        }
    }

    /**
     * Generates GLSL vertex and fragment shader source from the renderer's surfaces and
     * pendingEffects lists and stores both on the renderer. Each surface i gets a u_surface{i}_
     * flag, and each effect j gets a u_light{j}_ flag with a colour, a position or direction, and
     * diffuse and specular varyings. A null pendingEffects list leaves out every lighting term.
     * With an empty surfaces list, the vertex main only writes position and pass-through values,
     * and t_color stays white.
     */
    public SurfaceRenderer buildShaderProgram() {
        StringBuilder sb = new StringBuilder("attribute vec3 a_position;\nattribute vec4 a_color;\nattribute vec3 a_normal;\nattribute vec2 a_tex_coord;\nuniform vec3 u_camera;\nuniform mat4 u_m_matrix;\nuniform mat4 u_mvp_matrix;\nuniform vec4 u_ambient_color;\nvarying vec2 v_tex_coord;\nvarying vec4 v_model_color;\n");
        SurfaceRenderer surfaceRenderer = (SurfaceRenderer) this.target;
        StringBuilder sb2 = new StringBuilder();
        int i2 = 0;
        // The first passes emit per-surface uniforms. Once i2 reaches the surface count, the else
        // branch builds all the remaining source and returns, so the loop body runs size plus one
        // times.
        while (true) {
            ArrayList arrayList = surfaceRenderer.surfaces;
            int i3 = 0;
            if (i2 < arrayList.size()) {
                appendFormat(sb2, "uniform bool u_surface%d_;\n", Integer.valueOf(i2));
                appendFormat(sb2, "uniform float u_s%d_shininess;\n", Integer.valueOf(i2));
                sb2.append("\n");
                i2++;
            } else {
                ArrayList arrayList2 = surfaceRenderer.surfaces;
                ArrayList arrayList3 = surfaceRenderer.pendingEffects;
                if (arrayList3 != null) {
                    // Per-light uniforms and varyings; the same light varyings are declared again
                    // in the fragment shader so values can pass between the stages.
                    for (int i4 = 0; i4 < arrayList3.size(); i4++) {
                        appendFormat(sb2, "uniform bool u_light%d_;\n", Integer.valueOf(i4));
                        appendFormat(sb2, "uniform bool u_l%d_is_point_light;\n", Integer.valueOf(i4));
                        appendFormat(sb2, "uniform vec4 u_l%d_color;\n", Integer.valueOf(i4));
                        appendFormat(sb2, "uniform vec3 u_l%d_pos_or_dir;\n", Integer.valueOf(i4));
                        appendFormat(sb2, "varying vec4 v_l%d_diffuse;\n", Integer.valueOf(i4));
                        appendFormat(sb2, "varying vec4 v_l%d_specular;\n", Integer.valueOf(i4));
                        sb2.append("\n");
                    }
                }
                sb.append(sb2.toString());
                sb.append("void diffuse_color(in vec3 vecNormal, in vec3 vecLight, in vec4 lightColor, inout vec4 diffuse) {\n     float nDotViewPosition = max(0.0, dot(vecNormal, vecLight));\n     diffuse = lightColor * nDotViewPosition;\n}\n");
                sb.append("void specular_color(in vec3 normal, in vec3 vecLight, in vec3 vecEye, in float shininess, in vec4 lightColor, inout vec4 specular) {\n     vec3 vecHalf = normalize(vecLight + vecEye);\n     float nDotViewHalfVector = dot(normal, vecHalf);\n     float powerFactor = max(0.0, pow(nDotViewHalfVector, shininess));\n     specular = lightColor * powerFactor;\n}\n");
                sb.append("void light(in vec3 normal, in bool isPointLight, in vec3 lightLocOrDir, in vec4 lightColor, in float shininess, inout vec4 diffuse, inout vec4 specular) {\n     vec3 newPos = (u_m_matrix * vec4(a_position, 1)).xyz;\n     vec3 normalTarget = a_position + normal;\n     vec3 vecNormal = normalize((u_m_matrix * vec4(normalTarget, 1)).xyz - newPos);\n     vec3 vecEye = normalize(u_camera - newPos);\n     vec3 vecLight = normalize(isPointLight ? (lightLocOrDir - newPos) : lightLocOrDir * vec3(-1, -1, -1));\n     diffuse_color(vecNormal, vecLight, lightColor, diffuse);\n     specular_color(vecNormal, vecLight, vecEye, shininess, lightColor, specular);\n}\n");
                sb.append("void main() {\n     gl_Position = u_mvp_matrix * vec4(a_position, 1);\n     v_tex_coord = a_tex_coord;\n     v_model_color = a_color;\n     vec4 d = vec4(0, 0, 0, 0);\n     vec4 s = vec4(0, 0, 0, 0);\n");
                StringBuilder sb3 = new StringBuilder();
                while (i3 < arrayList2.size()) {
                    // The else chain means only the first surface whose flag is set runs its
                    // lighting. With two surfaces, main reads if (u_surface0_) {...} else if
                    // (u_surface1_) {...}.
                    if (i3 > 0) {
                        sb3.append("     else \n");
                    }
                    appendFormat(sb3, "    if (u_surface%d_) {\n", Integer.valueOf(i3));
                    ArrayList arrayList4 = surfaceRenderer.pendingEffects;
                    if (arrayList4 != null) {
                        int i5 = 0;
                        while (i5 < arrayList4.size()) {
                            StringBuilder sb4 = new StringBuilder();
                            appendFormat(sb4, "    if (u_light%d_) {\n", Integer.valueOf(i5));
                            sb4.append("         light(normalize(a_normal),\n");
                            appendFormat(sb4, "        u_l%d_is_point_light,\n", Integer.valueOf(i5));
                            appendFormat(sb4, "        u_l%d_pos_or_dir,\n", Integer.valueOf(i5));
                            appendFormat(sb4, "        u_l%d_color,\n", Integer.valueOf(i5));
                            // Shininess uses the surface index i3, while every other name here
                            // uses the light index i5. For example, surface 1 with light 0 reads
                            // u_s1_shininess with u_l0_color.
                            appendFormat(sb4, "        u_s%d_shininess,d,s);\n", Integer.valueOf(i3));
                            // d and s are shared by all lights, so each light's result is copied
                            // into its own varying right after its call, before the next light
                            // overwrites them.
                            appendFormat(sb4, "        v_l%d_diffuse = d;\n", Integer.valueOf(i5));
                            appendFormat(sb4, "        v_l%d_specular = s;\n", Integer.valueOf(i5));
                            sb4.append("     }\n");
                            sb3.append(sb4.toString());
                            i5++;
                        }
                    }
                    sb3.append("     }\n");
                    i3++;
                }
                sb.append(sb3.toString());
                sb.append("}\n");
                String sb5 = sb.toString();
                // The fragment shader starts with mediump precision and declares u_ambient_color
                // again, since the vertex shader's declaration does not carry over.
                StringBuilder sb6 = new StringBuilder("precision mediump float;\nuniform vec4 u_ambient_color;\n");
                StringBuilder sb7 = new StringBuilder();
                for (int i6 = 0; i6 < arrayList2.size(); i6++) {
                    appendFormat(sb7, "uniform bool u_surface%d_;\n", Integer.valueOf(i6));
                    appendFormat(sb7, "uniform sampler2D u_s%d_t_body;\n", Integer.valueOf(i6));
                    // Each surface element is cast to WindowAnimSurfaceRenderer and gets one
                    // sampler per entry in its layers list. For example, surface 0 with two layers
                    // adds u_s0_t0 and u_s0_t1.
                    for (int i7 = 0; i7 < ((WindowAnimSurfaceRenderer) arrayList2.get(i6)).layers.size(); i7++) {
                        appendFormat(sb7, "uniform sampler2D u_s%d_t%d;\n", Integer.valueOf(i6), Integer.valueOf(i7));
                    }
                }
                sb7.append("");
                ArrayList arrayList5 = surfaceRenderer.pendingEffects;
                if (arrayList5 != null) {
                    for (int i8 = 0; i8 < arrayList5.size(); i8++) {
                        appendFormat(sb7, "uniform bool u_light%d_;\n", Integer.valueOf(i8));
                        appendFormat(sb7, "varying vec4 v_l%d_diffuse;\n", Integer.valueOf(i8));
                        appendFormat(sb7, "varying vec4 v_l%d_specular;\n", Integer.valueOf(i8));
                    }
                }
                sb6.append(sb7.toString());
                sb6.append("varying vec2 v_tex_coord;\nvarying vec4 v_model_color;\n");
                StringBuilder sb8 = new StringBuilder();
                StringBuilder sb9 = new StringBuilder();
                sb8.append("vec4 t_color() {\n     vec4 color = vec4(1.0);\n");
                // sb9 collects one s{i}_t_color helper per surface, each sampling that surface's
                // body texture, while sb8 builds t_color, which picks the first enabled surface.
                for (int i9 = 0; i9 < arrayList2.size(); i9++) {
                    appendFormat(sb9, "vec4 s%d_t_color() {\n", Integer.valueOf(i9));
                    appendFormat(sb9, "    return texture2D(u_s%d_t_body, v_tex_coord.st);\n", Integer.valueOf(i9));
                    sb9.append("}\n");
                    if (i9 > 0) {
                        sb8.append(" else \n");
                    }
                    appendFormat(sb8, "    if (u_surface%d_) {\n", Integer.valueOf(i9));
                    appendFormat(sb8, "        color = s%d_t_color();\n", Integer.valueOf(i9));
                    sb8.append("     }\n");
                }
                sb8.append("     return color;\n");
                sb8.append("}\n");
                // The helpers are put in front of t_color so each is defined before t_color calls
                // it, as GLSL requires.
                sb8.insert(0, sb9);
                sb8.append("vec4 l_color(vec4 color) {\n");
                sb8.append("     vec4 r = vec4(0.0);\n");
                ArrayList arrayList6 = surfaceRenderer.pendingEffects;
                if (arrayList6 != null) {
                    for (int i10 = 0; i10 < arrayList6.size(); i10++) {
                        appendFormat(sb8, "    if (u_light%d_) {\n", Integer.valueOf(i10));
                        // %1$d reuses the single argument, so both varyings get the same index,
                        // for example v_l2_diffuse and v_l2_specular.
                        appendFormat(sb8, "        r = r + (color * v_l%d_diffuse + color * v_l%1$d_specular);\n", Integer.valueOf(i10));
                        sb8.append("     }\n");
                    }
                }
                sb8.append("     return r;\n");
                sb8.append("}\n");
                sb6.append(sb8.toString());
                // The final colour is the texture colour times the model colour, scaled by the
                // ambient colour, plus the summed light terms from l_color.
                sb6.append("vec4 frag_color() {\n     vec4 c = t_color() * v_model_color;\n     return c * u_ambient_color + l_color(c);\n}\n");
                sb6.append("void main() {\n     vec4 c = frag_color();\n     gl_FragColor = c;\n}\n");
                String sb10 = sb6.toString();
                surfaceRenderer.vertexShaderSource = sb5;
                surfaceRenderer.fragmentShaderSource = sb10;
                // After the new sources are stored, initialized is cleared and a DispatchRunnable4
                // in mode 2 is queued through addRunOnDraw.
                surfaceRenderer.initialized = false;
                surfaceRenderer.addRunOnDraw(new DispatchRunnable4(2, surfaceRenderer));
                return surfaceRenderer;
            }
        }
    }

    @Override
    public void openAppList() {
        AppListView appListView = (AppListView) this.target;
        Context context = appListView.context;
        ChoseAppsActivity.startForResult((Activity) context, appListView.selectedApps, "", context.getString(R.string.tab_app_list), 70);
    }

    /**
     * Synchronized on this instance. It removes the listener from the type-28 LinkedHashSet and
     * changes nothing if the listener is absent; getClass makes a null listener throw first.
     */
    public synchronized void removeCallback(Listener3 listener) {
        listener.getClass();
        ((LinkedHashSet) this.target).remove(listener);
    }

    @Override
    public Object get() {
        switch (this.type) {
            case 12:
                Context context = (Context) ((ValueProvider) this.target).get();
                String packageName = context.getPackageName();
                if (packageName == null) {
                    ProvidesChecks.reportNull("Cannot return null from a non-@Nullable @Provides method");
                    packageName = null;
                }
                return packageName;
            default:
                CornerShape cornerShape = (CornerShape) this.target;
                ProviderResult result = (ProviderResult) cornerShape.value;
                ViewHelpers.requireNonNullProvides(result);
                return result;
        }
    }

    @Override
    public void showWrongPassword() {
        ToastHelper2.makeText(((AppListView) this.target).context, R.string.input_pwd_wrong, 0).show();
    }

    @Override
    public void applySetting(String str, float f) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 7:
                ColorEditBottomSheetFragment colorEditBottomSheetFragment = (ColorEditBottomSheetFragment) obj;
                str.getClass();
                switch (str) {
                    case "move_x":
                        // Slider values centred on 50 become offsets centred on zero. For example,
                        // 75 gives (75-50)/100 = 0.25 and 0 gives -0.5.
                        colorEditBottomSheetFragment.getColorInfo().setOffsetX((f - 50.0f) / 100.0f);
                        break;
                    case "move_y":
                        colorEditBottomSheetFragment.getColorInfo().setOffsetY((f - 50.0f) / 100.0f);
                        break;
                    case "radius":
                        colorEditBottomSheetFragment.getColorInfo().setRadius(f);
                        break;
                    case "angle":
                        // A slider value of 180 maps to angle 0, so 90 becomes -90.
                        colorEditBottomSheetFragment.getColorInfo().setAngle(f - 180.0f);
                        break;
                    case "position_1":
                        // A start-point array of any length other than 2 is replaced by a zeroed
                        // two-element array, so index 0 is in range. The other point keeps its
                        // value only when the array already had length 2.
                        if (colorEditBottomSheetFragment.getColorInfo().getStartPoints().length != 2) {
                            colorEditBottomSheetFragment.getColorInfo().setStartPoints(new float[2]);
                        }
                        colorEditBottomSheetFragment.getColorInfo().getStartPoints()[0] = (f - 50.0f) / 100.0f;
                        break;
                    case "position_2":
                        if (colorEditBottomSheetFragment.getColorInfo().getStartPoints().length != 2) {
                            colorEditBottomSheetFragment.getColorInfo().setStartPoints(new float[2]);
                        }
                        // Same rule as position_1, writing index 1 instead.
                        colorEditBottomSheetFragment.getColorInfo().getStartPoints()[1] = (f - 50.0f) / 100.0f;
                        break;
                }
                colorEditBottomSheetFragment.getColorInfo().toString();
                return;
            default:
                LogoBlurBottomSheetFragment logoBlurBottomSheetFragment = (LogoBlurBottomSheetFragment) obj;
                str.getClass();
                switch (str) {
                    case "vertical_dist":
                        // Blur offsets are shifted by 50 but not divided, so 80 gives 30.
                        logoBlurBottomSheetFragment.getBlur().setOffsetY(f - 50.0f);
                        return;
                    case "angle":
                        logoBlurBottomSheetFragment.getBlur().setAngle(f - 180.0f);
                        return;
                    case "scale":
                        Blur blur = logoBlurBottomSheetFragment.getBlur();
                        // Scale is a percentage with a floor of 0.1: 5 gives 0.05, which is raised
                        // to 0.1, while 150 gives 1.5.
                        float f2 = f / 100.0f;
                        if (f2 < 0.1f) {
                            f2 = 0.1f;
                        }
                        blur.setSize(f2);
                        return;
                    case "horizon_dist":
                        logoBlurBottomSheetFragment.getBlur().setOffsetX(f - 50.0f);
                        return;
                    default:
                        return;
                }
        }
    }

    @Override
    public WindowInsetsBox onApplyWindowInsets(View view, WindowInsetsBox windowInsetsBox) {
        int i = this.type;
        boolean z = true;
        Object obj = this.target;
        switch (i) {
            case 3:
                AppBarLayout appBarLayout = (AppBarLayout) obj;
                WeakHashMap weakHashMap = ViewAnimatorCompat.tagMap;
                WindowInsetsBox windowInsetsBox2 = null;
                // The app bar stores the insets only while it fits system windows, and null
                // otherwise, so equal insets can still count as a change when that setting flips.
                if (appBarLayout.getFitsSystemWindows()) {
                    windowInsetsBox2 = windowInsetsBox;
                }
                if (!Objects.equals(appBarLayout.g, windowInsetsBox2)) {
                    appBarLayout.g = windowInsetsBox2;
                    // Drawing stays on only when field v is non-null and the top inset is
                    // positive.
                    appBarLayout.setWillNotDraw(appBarLayout.v == null || appBarLayout.getTopInset() <= 0);
                    appBarLayout.requestLayout();
                }
                return windowInsetsBox;
            case 9: {
                InsetsCompat insetsCompat = windowInsetsBox.impl;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) obj;
                if (!Objects.equals(coordinatorLayout.n, windowInsetsBox)) {
                    coordinatorLayout.n = windowInsetsBox;
                    // A positive top inset is recorded and keeps drawing on; with no top inset,
                    // drawing is turned off only if there is also no background.
                    boolean hasTopInset = windowInsetsBox.getTop() > 0;
                    coordinatorLayout.o = hasTopInset;
                    coordinatorLayout.setWillNotDraw((hasTopInset || coordinatorLayout.getBackground() != null) ? false : z);
                    if (!insetsCompat.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i2 = 0; i2 < childCount; i2++) {
                            View childAt = coordinatorLayout.getChildAt(i2);
                            WeakHashMap weakHashMap3 = ViewAnimatorCompat.tagMap;
                            if (childAt.getFitsSystemWindows() && ((androidx.coordinatorlayout.widget.c) childAt.getLayoutParams()).a != null && insetsCompat.isConsumed()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return windowInsetsBox;
            }
            default:
                ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) obj;
                // The Rect is created on first use and reused for every later call.
                if (scrimInsetsFrameLayout.b == null) {
                    scrimInsetsFrameLayout.b = new Rect();
                }
                InsetsCompat insetsImpl = windowInsetsBox.impl;
                // Copies the insets' left, top, right and bottom into the Rect before passing them
                // to e.
                scrimInsetsFrameLayout.b.set(windowInsetsBox.getLeft(), windowInsetsBox.getTop(), windowInsetsBox.getRight(), windowInsetsBox.getBottom());
                scrimInsetsFrameLayout.e(windowInsetsBox);
                // willNotDraw stays true unless the system insets are non-empty and field a is
                // set.
                if (!insetsImpl.getSystemInsets().equals(InsetsCheck.NONE) && scrimInsetsFrameLayout.a != null) {
                    z = false;
                }
                scrimInsetsFrameLayout.setWillNotDraw(z);
                WeakHashMap weakHashMap2 = ViewAnimatorCompat.tagMap;
                scrimInsetsFrameLayout.postInvalidateOnAnimation();
                // Unlike the other two cases, this returns the result of consumeSystemInsets
                // rather than the incoming insets.
                return insetsImpl.consumeSystemInsets();
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Attach, detach, measure, focus, visibility and layout calls forward to their own access$
        // methods in the same way.
        AdNativeComponentView.access$301((AdNativeComponentView) this.target);
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onDetachedFromWindow() {
        AdNativeComponentView.access$401((AdNativeComponentView) this.target);
    }

    @Override
    public void onError(Throwable th) {
        int i = this.type;
    }

    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onMeasure(int i, int i2) {
        AdNativeComponentView.access$101((AdNativeComponentView) this.target, i, i2);
    }

    @Override
    public void onSuccess() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 10:
                try {
                    Activity activity = ((CustomizationPickerFragment) obj).getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 17:
                PickerState pickerState = (PickerState) obj;
                if (pickerState.callback != null) {
                    boolean r = ScreenMetrics.getInstance().forContext(pickerState.rootView.getContext()).isLargeScreen();
                    pickerState.rootView.post(new PostAction(this, r, 1));
                    return;
                }
                return;
            case 18:
                IconDecoratorPresenter iconDecoratorPresenter = (IconDecoratorPresenter) obj;
                if (iconDecoratorPresenter.callback != null) {
                    boolean r2 = ScreenMetrics.getInstance().forContext(iconDecoratorPresenter.sectionView.getContext()).isLargeScreen();
                    iconDecoratorPresenter.sectionView.post(new PostAction(this, r2, 3));
                    return;
                }
                return;
            default:
                IconPickerFragment iconPickerFragment = (IconPickerFragment) obj;
                if (iconPickerFragment.callback != null) {
                    boolean r3 = ScreenMetrics.getInstance().forContext(iconPickerFragment.rootView.getContext()).isLargeScreen();
                    iconPickerFragment.rootView.post(new PostAction(this, r3, 5));
                    return;
                }
                return;
        }
    }

    @Override
    public void onVisibilityChanged(View view, int i) {
        AdNativeComponentView.access$701((AdNativeComponentView) this.target, view, i);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        AdNativeComponentView.access$601((AdNativeComponentView) this.target, z);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        AdNativeComponentView.access$001((AdNativeComponentView) this.target, layoutParams);
    }

    @Override
    public void setMeasuredDimension(int i, int i2) {
        AdNativeComponentView.access$201((AdNativeComponentView) this.target, i, i2);
    }

    @Override
    public void addView(View view) {
        // The four addView overloads each forward to a separately numbered access$ method that
        // matches their arguments.
        AdNativeComponentView.access$901((AdNativeComponentView) this.target, view);
    }

    @Override
    public void addView(View view, int i) {
        AdNativeComponentView.access$1001((AdNativeComponentView) this.target, view, i);
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams layoutParams) {
        AdNativeComponentView.access$1101((AdNativeComponentView) this.target, view, layoutParams);
    }

    @Override
    public void addView(View view, int i, int i2) {
        AdNativeComponentView.access$1201((AdNativeComponentView) this.target, view, i, i2);
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }
}
