/*
 * Bundles many unrelated callback and helper roles into one object. Each constructor fixes an
 * integer kind and a target object, and each method casts target to the type its role needs and
 * works on it. A method must be called on a wrapper built for that role, or the cast fails with
 * ClassCastException. Roles include forwarding ad frame layout calls, grouping icon pack options,
 * queues of pending requests, animation file loading, canvas transforms, protobuf group writing
 * and preference copying.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import com.android.wallpaper.picker.CustomizationPickerFragment;
import com.android.wallpaper.widget.SeparatedTabLayout;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import j$.util.Objects;
import j$.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipInputStream;

import launcher.pie.launcher.R;

/**
 * kind is read only by onError, onSuccess, onApplyWindowInsets and toString; the other methods
 * rely on target alone.
 */
public class PolymorphicWrapper implements MenuCallback, AdComponentViewParentApi, TransitionCallback, FabSize, ErrorCallback, AnalyticsEventListener, WindowInsetsListener, Provider, ErrorCallback2 {
    public static volatile PolymorphicWrapper instance;
    /**
     * Kind-1 instance whose target is a nine-element float array; toString names it "Bradford".
     */
    public static final PolymorphicWrapper BRADFORD_ADAPTATION;

    static {
        BRADFORD_ADAPTATION = new PolymorphicWrapper(1, new float[]{0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f});
    }

    /**
     * Fallback info factory for the default branch of the int constructor, used when the
     * reflective factory lookup throws.
     */
    public static final BasicInfoFactory DEFAULT_INSTANCE = new BasicInfoFactory(1);
    public static final ModeHelper MODE_HELPER = new ModeHelper(11);
    /**
     * Role selector, fixed at construction.
     */
    public final int kind;
    /**
     * Object the role works on; its type depends on the constructor used, and kind 19 leaves it
     * null.
     */
    public Object target;

    /**
     * Kind 3: the context is wrapped in a ContextHolder.
     */
    public PolymorphicWrapper(Context context) {
        this.kind = 3;
        this.target = new ContextHolder(context);
    }

    /**
     * Kind 0: only the holder is kept, and loadAnimation reads it back as its ObjectHolder.
     */
    public PolymorphicWrapper(ObjectHolder holder, LegacySchemaBuilder builder) {
        this.kind = 0;
        this.target = holder;
    }

    /**
     * Kind 13: after the null check, the output is linked back to this wrapper, and writeMessage
     * hands that link to the schema as the place to write into.
     */
    public PolymorphicWrapper(ProtoOutput output) {
        this.kind = 13;
        ArgChecks.checkNotNull(output, "output");
        this.target = output;
        output.wrapper = this;
    }

    /**
     * Kind 9: the flag is held in a new AtomicBoolean.
     */
    public PolymorphicWrapper(boolean flag) {
        this.kind = 9;
        this.target = new AtomicBoolean(flag);
    }

    public PolymorphicWrapper(Context context, GestureDetector.OnGestureListener listener) {
        this.kind = 27;
        this.target = new GestureDetector(context, listener, null);
    }

    public PolymorphicWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 29: API 25 and later get ContentInfoApi25, and older releases get ContentInfoBase with
     * an extra constant argument.
     */
    public PolymorphicWrapper(Uri uri, ClipDescription description, Uri fallbackUri) {
        this.kind = 29;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.target = new ContentInfoApi25(uri, description, fallbackUri);
        } else {
            this.target = new ContentInfoBase(uri, description, fallbackUri, 10);
        }
    }

    /**
     * On close, a submenu also closes its parent's root menu. The event is then passed to the
     * target's e callback when one is set.
     */
    @Override
    public void onCloseMenu(MenuModel request, boolean flag) {
        if (request instanceof SubMenuModel) {
            ((SubMenuModel) request).parentMenu.getRootMenu().close(false);
        }
        MenuCallback next = ((androidx.appcompat.widget.b) this.target).e;
        if (next != null) {
            next.onCloseMenu(request, flag);
        }
    }

    /**
     * This and the other AdComponentFrameLayout overrides pass the call unchanged to the wrapped
     * layout through its static access helpers.
     */
    @Override
    public void addView(View view, int index, ViewGroup.LayoutParams params) {
        AdComponentFrameLayout.access$801((AdComponentFrameLayout) this.target, view, index, params);
    }

    @Override
    public void onStateChanged(int index) {
    }

    @Override
    public void bringChildToFront(View view) {
        AdComponentFrameLayout.access$501((AdComponentFrameLayout) this.target, view);
    }

    @Override
    public void onSelected(int index) {
    }

    /**
     * Rebuilds the section titles and per-section option lists, picks the active option, refreshes
     * the adapter, adds tabs if none exist yet and returns the pager to its first page. A null
     * list fails at the first size call.
     */
    @Override
    public void onOptionsLoaded(List list) {
        PackOption action;
        list.size();
        IconPackPresenter presenter = (IconPackPresenter) this.target;
        ArrayList keys = presenter.sectionTitles;
        // Both collections are cleared so that a repeated load does not keep entries from an
        // earlier one.
        keys.clear();
        HashMap actionsByKey = presenter.optionsBySection;
        actionsByKey.clear();
        PackOption iconMixAction = null;
        for (int i = 0; i < list.size(); i++) {
            action = (PackOption) list.get(i);
            // A LeadingOption is held back and placed at the front of the next regular option's
            // bucket. If two come in a row, only the later one is kept, and one with no later
            // regular option goes nowhere. Example: [L, A(g1), B(g2), C(g1)] gives titles [g1,
            // g2], with g1 = [L, A, C] and g2 = [B].
            if (action instanceof LeadingOption) {
                iconMixAction = action;
            } else {
                String key = action.group;
                ArrayList bucket = (ArrayList) actionsByKey.get(key);
                // A group seen for the first time adds its title, so tab order follows first
                // appearance in the list.
                if (bucket == null) {
                    bucket = new ArrayList();
                    keys.add(key);
                    actionsByKey.put(key, bucket);
                }
                if (iconMixAction != null) {
                    bucket.add(iconMixAction);
                    iconMixAction = null;
                }
                bucket.add(action);
            }
        }
        actionsByKey.size();
        // The first option whose isActive returns true wins; if none does, activeOption keeps its
        // earlier value.
        for (PackOption option : (List<PackOption>) list) {
            if (option.isActive(presenter.iconPackManager)) {
                presenter.activeOption = option;
                break;
            }
        }
        presenter.adapter.notifyDataSetChanged();
        // Tabs are added only when the layout has none, so a later load keeps the existing tabs.
        if (presenter.tabLayout.getTabCount() == 0) {
            for (int tabIndex = 0; tabIndex < keys.size(); tabIndex++) {
                SeparatedTabLayout tabLayout = presenter.tabLayout;
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText((CharSequence) keys.get(tabIndex));
                tabLayout.addTab(tab, tabIndex);
            }
        }
        presenter.viewPager.setCurrentItem(0, false);
    }

    /** Takes a loaded option list (posted by RunnableTask kind 25) as the load's result. */
    public void accept(ArrayList list) {
        onOptionsLoaded(list);
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.target).A;
    }

    @Override
    public void onProgress(int index, float position) {
    }

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(-2, -2);
    }

    /**
     * The holder's value is passed to Checks.requireProvided before being returned; a value that
     * is not a Dependency fails the cast.
     */
    @Override
    public Object get() {
        Dependency provided = (Dependency) ((DependencyHolder) this.target).value;
        Checks.requireProvided(provided);
        return provided;
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getMeasuredHeight();
    }

    /**
     * Measured width, less twice the collapsed padding, plus the values getPaddingStart and
     * getPaddingEnd return. For example, 200 − 2 × 16 + 12 + 12 = 192.
     */
    @Override
    public int getWidth() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) this.target;
        return (fab.getMeasuredWidth() - (fab.getCollapsedPadding() * 2)) + fab.z + fab.A;
    }

    @Override
    public int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.target).z;
    }

    @Override
    public void addView(View view) {
        AdComponentFrameLayout.access$901((AdComponentFrameLayout) this.target, view);
    }

    @Override
    public void addView(View view, int index) {
        AdComponentFrameLayout.access$1001((AdComponentFrameLayout) this.target, view, index);
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams params) {
        AdComponentFrameLayout.access$1101((AdComponentFrameLayout) this.target, view, params);
    }

    @Override
    public void addView(View view, int width, int height) {
        AdComponentFrameLayout.access$1201((AdComponentFrameLayout) this.target, view, width, height);
    }

    /**
     * Continuations are copied into an array first, so the cancel loop runs over a fixed snapshot
     * of size entries rather than over arr itself. Afterwards arr is expected to be empty, and any
     * leftover request is reported through Logger2.checkFailed.
     */
    public void cancelRequests(CancellationException cause) {
        FieldInfoArray arr = (FieldInfoArray) this.target;
        int count = arr.size;
        RequestContinuation[] requests = new RequestContinuation[count];
        int i = 0;
        for (int j = 0; j < count; j++) {
            requests[j] = ((PendingRequest) arr.content[j]).continuation;
        }
        for (; i < count; i++) {
            requests[i].cancel(cause);
        }
        if (!arr.isEmpty()) {
            Logger2.checkFailed("uncancelled requests present");
        }
    }

    /**
     * The int constructor chooses the target by kind. 11 gets a 16-slot FieldInfoArray (the type
     * cancelRequests and resumeAll read), 18 a HashMap (the type copyArrayValues writes into), 19
     * nothing, 21 a ConcurrentHashMap, and every other value a composite info factory.
     */
    public PolymorphicWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                PendingRequest[] kps = new PendingRequest[16];
                this.target = new FieldInfoArray(kps);
                return;
            case 18:
                this.target = new HashMap();
                return;
            case 19:
                return;
            case 21:
                this.target = new ConcurrentHashMap(16);
                return;
            default:
                InfoFactory factory;
                try {
                    // The protobuf DescriptorMessageInfoFactory singleton is looked up by
                    // reflection. If the class or method is absent or the call throws,
                    // DEFAULT_INSTANCE is used instead.
                    factory = (InfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception e) {
                    factory = DEFAULT_INSTANCE;
                }
                // GENERATED is listed first, ahead of the reflective or fallback factory.
                InfoFactory[] cs = {BasicInfoFactory.GENERATED, factory};
                CompositeInfoFactory composite = new CompositeInfoFactory();
                composite.factories = cs;
                Charset charset = ProtoInternal.CHARSET;
                this.target = composite;
                return;
        }
    }

    private void ignoreFailure(Throwable cause) {
    }

    private void logFailure(Throwable cause) {
    }

    @Override
    public void onAttachedToWindow() {
        AdComponentFrameLayout.access$201((AdComponentFrameLayout) this.target);
    }

    @Override
    public void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301((AdComponentFrameLayout) this.target);
    }

    /**
     * Kinds 15 and 17 ignore errors; every other kind logs the throwable with a fixed tag and
     * message.
     */
    @Override
    public void onError(Throwable throwable) {
        switch (this.kind) {
            case 15:
            case 17:
                return;
            default:
                String str = "IconPackSectionCtrl";
                StringBuilder sb = new StringBuilder();
                sb.append("Error loading options");
                Log.e(str, sb.toString(), throwable);
                return;
        }
    }

    @Override
    public void onMeasure(int width, int height) {
        AdComponentFrameLayout.access$101((AdComponentFrameLayout) this.target, width, height);
    }

    /**
     * Kind 15 posts a ColorSectionTask, carrying the section view's current dark flag, to the
     * section's handler. Any other kind treats target as a picker fragment and finishes its
     * activity if one is attached.
     */
    @Override
    public void onSuccess() {
        switch (this.kind) {
            case 15:
                com.android.customization.model.color.ColorOptionsController section = (com.android.customization.model.color.ColorOptionsController) ((ActivityHolder) this.target).section;
                // Nothing is posted while the listener or the section view is null.
                if (section.listener != null && section.sectionView != null) {
                    boolean dark = DisplayInfo.getInstance().from(section.sectionView.getContext()).isDark();
                    section.handler.post(new ColorSectionTask(this, dark, 0));
                    return;
                }
                return;
            default:
                // Any Exception, including a failed cast, is swallowed, so this branch returns
                // quietly.
                try {
                    Activity activity = ((CustomizationPickerFragment) this.target).getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }

    @Override
    public void onVisibilityChanged(View view, int visibility) {
        AdComponentFrameLayout.access$701((AdComponentFrameLayout) this.target, view, visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        AdComponentFrameLayout.access$601((AdComponentFrameLayout) this.target, hasWindowFocus);
    }

    /**
     * Resumes each pending continuation with Unit in index order, then clears the array. The range
     * is built from 0 to size − 1, and a negative last skips the loop; with last 2, indices 0, 1
     * and 2 are resumed.
     */
    public void resumeAll() {
        FieldInfoArray arr = (FieldInfoArray) this.target;
        int i = 0;
        int last = new StepRange(0, arr.size - 1, 1).last;
        if (last >= 0) {
            while (true) {
                ((PendingRequest) arr.content[i]).continuation.resumeWith(Unit.INSTANCE);
                if (i == last) {
                    break;
                }
                i++;
            }
        }
        arr.clear();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        AdComponentFrameLayout.access$001((AdComponentFrameLayout) this.target, params);
    }

    @Override
    public void setMeasuredDimension(int width, int height) {
        AdComponentFrameLayout.access$401((AdComponentFrameLayout) this.target, width, height);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "Bradford";
            default:
                return super.toString();
        }
    }

    /**
     * Parses an animation either straight from the stream or through a cache file. Without
     * loadDestination the stream is parsed directly with no cache key. With one, the stream is
     * first copied to a cache file through the holder and then parsed from that file under
     * cacheKey.
     */
    public AnimationResult loadAnimation(String cacheKey, InputStream stream, String assetName, String loadDestination) throws IOException {
        ObjectHolder holder = (ObjectHolder) this.target;
        AnimationResult result;
        ri1 type;
        // A null assetName is treated as JSON.
        if (assetName == null) {
            assetName = "application/json";
        }
        // Zip format applies when assetName contains application/zip or when cacheKey, cut at its
        // first '?', ends in .lottie. For example, anim.lottie?v=2 splits to anim.lottie and is
        // read as zip.
        if (assetName.contains("application/zip") || cacheKey.split("\\?")[0].endsWith(".lottie")) {
            iv2.a();
            type = ri1.ZIP;
            if (loadDestination == null) {
                ZipInputStream zipStream = new ZipInputStream(stream);
                result = AnimationCache.fromZipStream(zipStream, null);
            } else {
                File file = holder.copyToCacheFile(cacheKey, stream, type);
                FileInputStream fileStream = new FileInputStream(file);
                result = AnimationCache.fromZipStream(new ZipInputStream(fileStream), cacheKey);
            }
        } else {
            iv2.a();
            type = ri1.JSON;
            if (loadDestination == null) {
                result = AnimationCache.fromJsonStream(stream, null);
            } else {
                File file = holder.copyToCacheFile(cacheKey, stream, type);
                FileInputStream fileStream = new FileInputStream(new File(file.getAbsolutePath()));
                result = AnimationCache.fromJsonStream(fileStream, cacheKey);
            }
        }
        // Only a successful parse with a cache destination renames the file. Its name is rebuilt
        // from cacheKey and type, and .temp is removed from the path before the rename. A failed
        // rename is only logged, and the result is still returned.
        if (loadDestination != null && result.value != null) {
            String cacheFileName = ObjectHolder.buildCacheFileName(cacheKey, type, true);
            File tempFile = new File(holder.getNetworkCacheDir(), cacheFileName);
            String path = tempFile.getAbsolutePath().replace(".temp", "");
            File renamedFile = new File(path);
            boolean renamed = tempFile.renameTo(renamedFile);
            renamedFile.toString();
            iv2.a();
            if (!renamed) {
                iv2.b("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + renamedFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    /**
     * When FontLoadTracker reports load state 1, a constant true state is returned. Otherwise a
     * snapshot state starting at false is created, a LoadStateCallback holding it and this wrapper
     * is registered with the tracker, and that state is returned.
     */
    public StateValue observeState() {
        FontLoadTracker handle = FontLoadTracker.getInstance();
        if (handle.getLoadState() == 1) {
            return new ConstantState(true);
        }
        ParcelableSnapshotMutableState state = NetworkUtils.createState(Boolean.FALSE, ComposeConstants.STRUCTURAL_POLICY);
        LoadStateCallback observer = new LoadStateCallback(state, this);
        handle.registerCallback(observer);
        return state;
    }

    /**
     * Passes the event bundle to the target's logEvent with two fixed string arguments.
     */
    @Override
    public void onEvent(Bundle event) {
        ((AnalyticsLogger) ((AnalyticsInterface) this.target)).logEvent("clx", "_ae", event);
    }

    /**
     * Returns false with no changes when request is the same object as the target's c. Otherwise
     * request must be a SubMenuModel: its item id is stored in the target's y, and the target's e
     * callback decides the result if set, else the answer is false.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel request) {
        androidx.appcompat.widget.b actionMenu = (androidx.appcompat.widget.b) this.target;
        if (request == actionMenu.c) {
            return false;
        }
        actionMenu.y = ((SubMenuModel) request).item.id;
        MenuCallback callback = actionMenu.e;
        if (callback != null) {
            return callback.onOpenSubMenu(request);
        }
        return false;
    }

    /**
     * Shrinks the drawing size by the insets and shifts the canvas origin by left and top. For
     * example, 100 × 50 with insets 10, 5, 10, 5 becomes 80 × 40, translated by (10, 5). A
     * negative width or height goes to ErrorLogger.illegalArgument, and neither size nor canvas
     * changes.
     */
    public void adjustOffset(float left, float top, float right, float bottom) {
        DrawContext owner = (DrawContext) this.target;
        DrawCanvas matrix = owner.getCanvas();
        long size = ContentRenderer.packSize(Geometry.getWidth(owner.getSize()) - (right + left), Geometry.getHeight(owner.getSize()) - (bottom + top));
        if (Geometry.getWidth(size) >= 0.0f && Geometry.getHeight(size) >= 0.0f) {
            owner.setSize(size);
            matrix.translate(left, top);
            return;
        }
        ErrorLogger.illegalArgument("Width and height must be greater than or equal to zero");
    }

    /**
     * Kind 7 places the action-mode view below the system window insets and keeps a status guard
     * view in step with it. Every other kind stores the insets on a CollapsingToolbarLayout.
     */
    @Override
    public WindowInsetsBox onApplyWindowInsets(View view, WindowInsetsBox windowInsets) {
        WindowInsetsBox next;
        switch (this.kind) {
            case 7:
                WindowInsetsBox windowInsets2 = windowInsets;
                // The incoming top inset is kept so that the insets are rebuilt only if the top
                // value changes.
                int oldTop = windowInsets.getTop();
                PopupController popup = (PopupController) this.target;
                Context context = popup.context;
                int newTop = windowInsets2.getTop();
                View anchor = popup.actionModeView;
                boolean visible = false;
                // Margins are changed only for an action-mode view with margin layout params;
                // otherwise only the guard's visibility and the returned insets are handled.
                if (anchor != null && anchor.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) popup.actionModeView.getLayoutParams();
                    if (popup.actionModeView.isShown()) {
                        // Both rects are allocated once and reused on later calls.
                        if (popup.insetsRect == null) {
                            popup.insetsRect = new Rect();
                            popup.localInsetsRect = new Rect();
                        }
                        Rect inRect = popup.insetsRect;
                        Rect outRect = popup.localInsetsRect;
                        // inRect starts as the raw insets. The compute step below may adjust it in
                        // place before its values become the margins, and on older releases it
                        // stays raw if the hidden method could not be found or invoked.
                        inRect.set(windowInsets.getLeft(), windowInsets.getTop(), windowInsets.getRight(), windowInsets.getBottom());
                        ViewGroup parent = popup.subDecor;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            boolean fetched = FitWindowsReflection.fetched;
                            ViewApi29.computeSystemWindowInsets(parent, inRect, outRect);
                        } else {
                            // Look up the hidden computeFitSystemWindows method once and cache it
                            if (!FitWindowsReflection.fetched) {
                                FitWindowsReflection.fetched = true;
                                try {
                                    FitWindowsReflection.computeMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                                    if (!FitWindowsReflection.computeMethod.isAccessible()) {
                                        FitWindowsReflection.computeMethod.setAccessible(true);
                                    }
                                } catch (NoSuchMethodException e) {
                                }
                            }
                            Method compute = FitWindowsReflection.computeMethod;
                            if (compute != null) {
                                try {
                                    compute.invoke(parent, inRect, outRect);
                                } catch (Exception e2) {
                                }
                            }
                        }
                        int topMargin = inRect.top;
                        int leftMargin = inRect.left;
                        int rightMargin = inRect.right;
                        ViewGroup rootView = popup.subDecor;
                        WeakHashMap weakHashMap = TagMaps.tags;
                        WindowInsetsBox rootWindowInsets = ViewApi23.getRootWindowInsets(rootView);
                        boolean marginsSet = false;
                        // Missing root insets count as zero left and right insets for the guard.
                        int leftInset = rootWindowInsets == null ? 0 : rootWindowInsets.getLeft();
                        int rightInset = rootWindowInsets == null ? 0 : rootWindowInsets.getRight();
                        // marginsSet records a change, so setLayoutParams is called only when a
                        // margin actually differs.
                        if (layoutParams.topMargin != topMargin || layoutParams.leftMargin != leftMargin || layoutParams.rightMargin != rightMargin) {
                            layoutParams.topMargin = topMargin;
                            layoutParams.leftMargin = leftMargin;
                            layoutParams.rightMargin = rightMargin;
                            marginsSet = true;
                        }
                        // A guard is created the first time the top margin is positive. An
                        // existing guard instead has its height and side margins updated, and only
                        // when one of them differs.
                        if (topMargin > 0 && popup.statusGuard == null) {
                            popup.statusGuard = new View(context);
                            // Visibility is set again further down.
                            popup.statusGuard.setVisibility(View.GONE);
                            // Full width, height equal to the top margin, at the top left, inset by
                            // the root's left and right insets.
                            FrameLayout.LayoutParams guardParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutParams.topMargin, Gravity.TOP | Gravity.LEFT);
                            guardParams.leftMargin = leftInset;
                            guardParams.rightMargin = rightInset;
                            popup.subDecor.addView(popup.statusGuard, -1, guardParams);
                        } else if (popup.statusGuard != null) {
                            ViewGroup.MarginLayoutParams statusLp = (ViewGroup.MarginLayoutParams) popup.statusGuard.getLayoutParams();
                            if (statusLp.height != layoutParams.topMargin || statusLp.leftMargin != leftInset || statusLp.rightMargin != rightInset) {
                                statusLp.height = layoutParams.topMargin;
                                statusLp.leftMargin = leftInset;
                                statusLp.rightMargin = rightInset;
                                popup.statusGuard.setLayoutParams(statusLp);
                            }
                        }
                        // visible is true whenever a guard exists, even if the top margin has
                        // since dropped to zero.
                        View guard = popup.statusGuard;
                        if (guard != null) {
                            visible = true;
                        }
                        // Colour is chosen only while the guard is not yet visible. The
                        // light-status-bar flag picks the light guard colour.
                        if (visible && guard.getVisibility() != View.VISIBLE) {
                            View statusGuard = popup.statusGuard;
                            if ((statusGuard.getWindowSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
                                statusGuard.setBackgroundColor(context.getColor(R.color.abc_decor_view_status_guard_light));
                            } else {
                                statusGuard.setBackgroundColor(context.getColor(R.color.abc_decor_view_status_guard));
                            }
                        }
                        // Outside overlay mode a shown guard takes up the top inset, so the top
                        // passed on becomes 0.
                        if (!popup.overlayActionMode && visible) {
                            newTop = 0;
                        }
                        if (marginsSet) {
                            popup.actionModeView.setLayoutParams(layoutParams);
                        }
                    } else if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0;
                        popup.actionModeView.setLayoutParams(layoutParams);
                    }
                }
                // This runs on every path, so when there is no shown action-mode view, an existing
                // guard is hidden.
                View guard = popup.statusGuard;
                if (guard != null) {
                    guard.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
                if (oldTop != newTop) {
                    next = windowInsets2.replaceInsets(windowInsets2.getLeft(), newTop, windowInsets2.getRight(), windowInsets2.getBottom());
                } else {
                    next = windowInsets2;
                }
                return TagMaps.applyInsets(view, next);
            default:
                // The toolbar keeps the insets only while it fits system windows, and null
                // otherwise. It relayouts only when that stored value changes, and the system
                // insets are reported as consumed either way.
                CollapsingToolbarLayout toolbar = (CollapsingToolbarLayout) this.target;
                WeakHashMap weakHashMap2 = TagMaps.tags;
                WindowInsetsBox applied = windowInsets;
                if (!toolbar.getFitsSystemWindows()) {
                    applied = null;
                }
                if (!Objects.equals(toolbar.A, applied)) {
                    toolbar.A = applied;
                    toolbar.requestLayout();
                }
                return windowInsets.impl.consumeSystemInsets();
        }
    }

    /**
     * Scales about the pivot unpacked from the long: move the origin to the pivot, scale, then
     * move back, so the pivot stays fixed. For example, pivot (50, 50) with scale 2 maps (60, 50)
     * to (70, 50).
     */
    public void rotateAround(float scaleX, float scaleY, long pivot) {
        DrawCanvas matrix = ((DrawContext) this.target).getCanvas();
        matrix.translate(OffsetBits.getX(pivot), OffsetBits.getY(pivot));
        matrix.scale(scaleX, scaleY);
        matrix.translate(-OffsetBits.getX(pivot), -OffsetBits.getY(pivot));
    }

    public void translate(float x, float y) {
        ((DrawContext) this.target).getCanvas().translate(x, y);
    }

    /**
     * Writes the message as a protobuf group: a start-group tag (wire type 3) for the field, then
     * the body through the schema into the wrapper linked to the output, then an end-group tag
     * (wire type 4).
     */
    public void writeMessage(int fieldType, Object value, WriteSchema type) throws IOException {
        ProtoOutput output = (ProtoOutput) this.target;
        ProtoMessage message = (ProtoMessage) value;
        output.writeTag(fieldType, 3);
        type.writeTo(message, output.wrapper);
        output.writeTag(fieldType, 4);
    }

    /**
     * Copies each preference into the target map. Null values are kept, boxed scalars, strings and
     * boxed arrays are stored as the same object, and each primitive array is converted to its
     * boxed form; for example, int[] {1, 2} becomes Integer[] {1, 2}.
     */
    public void copyArrayValues(HashMap prefs) {
        int i;
        for (Map.Entry entry : (Set<Map.Entry>) prefs.entrySet()) {
            String valueKey = (String) entry.getKey();
            Object rawValue = entry.getValue();
            HashMap copiedPrefs = (HashMap) this.target;
            if (rawValue == null) {
                copiedPrefs.put(valueKey, null);
                continue;
            }
            Class type = rawValue.getClass();
            // Class checks are exact, so short, char, their arrays and any other type fall through
            // to the failure branch.
            if (type == Boolean.class || type == Byte.class || type == Integer.class || type == Long.class || type == Float.class || type == Double.class || type == String.class || type == Boolean[].class || type == Byte[].class || type == Integer[].class || type == Long[].class || type == Float[].class || type == Double[].class || type == String[].class) {
                copiedPrefs.put(valueKey, rawValue);
                continue;
            } else if (type == boolean[].class) {
                boolean[] value = (boolean[]) rawValue;
                String str = WorkData.TAG;
                Boolean[] outArray = new Boolean[value.length];
                for (i = 0; i < value.length; i++) {
                    outArray[i] = value[i];
                }
                copiedPrefs.put(valueKey, outArray);
            } else if (type == byte[].class) {
                byte[] value = (byte[]) rawValue;
                String str2 = WorkData.TAG;
                Byte[] outArray = new Byte[value.length];
                for (i = 0; i < value.length; i++) {
                    outArray[i] = value[i];
                }
                copiedPrefs.put(valueKey, outArray);
            } else if (type == int[].class) {
                int[] value = (int[]) rawValue;
                String str3 = WorkData.TAG;
                Integer[] outArray = new Integer[value.length];
                for (i = 0; i < value.length; i++) {
                    outArray[i] = value[i];
                }
                copiedPrefs.put(valueKey, outArray);
            } else if (type == long[].class) {
                long[] value = (long[]) rawValue;
                String str4 = WorkData.TAG;
                Long[] outArray = new Long[value.length];
                for (i = 0; i < value.length; i++) {
                    outArray[i] = value[i];
                }
                copiedPrefs.put(valueKey, outArray);
            } else if (type == float[].class) {
                float[] value = (float[]) rawValue;
                String str5 = WorkData.TAG;
                Float[] outArray = new Float[value.length];
                for (i = 0; i < value.length; i++) {
                    outArray[i] = value[i];
                }
                copiedPrefs.put(valueKey, outArray);
            } else if (type == double[].class) {
                double[] value = (double[]) rawValue;
                String str6 = WorkData.TAG;
                Double[] outArray = new Double[value.length];
                for (i = 0; i < value.length; i++) {
                    outArray[i] = value[i];
                }
                copiedPrefs.put(valueKey, outArray);
            } else {
                // On an unsupported type the method stops and leaves entries already copied in the
                // map; HashMap iteration order decides which entries those are.
                Unreachable.fail("Key ", valueKey, " has invalid type ", type);
                return;
            }
        }
    }
}
