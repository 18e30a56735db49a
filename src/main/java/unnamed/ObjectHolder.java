/*
 * Wraps one target object whose kind is fixed by the chosen constructor and recorded in type, and
 * every method casts target to the kind it needs, so a holder must only receive calls that match
 * how it was built. The same class serves several roles: wallpaper-access singleton, varint and
 * UTF-8 writer over a ByteBuffer, int max-heap kept in an ArrayList, cache-file helper, menu,
 * inset and picker callbacks, compare-and-set state updater and one-owner lock over a HolderEntry.
 * After construction the only methods that read type are get, then, onError and toString.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.android.customization.model.iconback.IconBackOption;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomappbar.BottomAppBar;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.reflect.KClass;

import launcher.pie.H5game.game.Hextris;
import launcher.pie.launcher.allapps.AllAppsContainerView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.SparseArray;
import android.widget.EditText;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorOption;
import com.android.customization.model.color.ColorOptionsController;
import com.android.customization.model.color.ColorPickHueView;
import com.android.customization.model.color.ColorPickSatView;
import com.android.customization.model.color.ColorPickerBottomSheetFragment;
import com.android.customization.model.color.OnColorChangeListener;
import com.android.customization.model.mask.IconMaskOption;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galnerel.edit.studio.bean.Background;
import com.galnerel.edit.studio.fragment.BackgroundShapeBottomSheetFragment;
import java.io.FileInputStream;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ReadOnlyBufferException;
import com.elmetra.ext.H5GameBrowser;
import launcher.pie.launcher.R;
import org.json.JSONObject;

public class ObjectHolder
    implements q23, ce5, a23, lb0, a70, cf0, SuccessContinuation, NavigationCallback, uh1, bq1, hz1, OptionsCallback, vz2,
    MenuCallback, PresenterCallback, ColorSelectionListener, DistanceFunction, OptionsLoadCallback, ScaleChangeListener, ValueProvider,
    ValueChangeListener, InsetsListener, CompletionListener, LoadErrorCallback
{
    /**
     * Holder returned by getInstance; it is assigned only while null and under lock, so later
     * calls get the same object.
     */
    public static ObjectHolder instance;
    /**
     * Single monitor for both getInstance and getWallpaperHolder, so first-time creation of
     * instance and of wrapperInstance is serialized together.
     */
    public static final Object lock;
    public final int type;
    /**
     * Object this holder acts on; its class comes from the constructor or a later assignment
     * (validateProducts, getShared), and each method casts it to the class it expects, so calling
     * a method meant for another role fails with ClassCastException when target is non-null.
     */
    public Object target;
    /** Type 8 (a scheme colour option's preview info): the preview colours of its tile. */
    public Object data;
    /**
     * Shared instance of type 2 whose target stays null.
     */
    public static final ObjectHolder EMPTY = new ObjectHolder(2, false);
    /**
     * volatile so that getShared's unlocked first read sees a fully built holder, SparseArray
     * target included, once another thread has published it.
     */
    public static volatile ObjectHolder sharedInstance = null;
    /**
     * Wallpaper holder returned by getWallpaperHolder; getWallpaperHolder never reads or fills
     * instance, so the two singletons are independent.
     */
    public static ObjectHolder wrapperInstance = null;

    static {
        lock = new Object();
    }

    /**
     * Type 1: wraps the WallpaperManager obtained for the application context, so the holder keeps
     * no reference to the passed-in context, which may be shorter-lived.
     */
    public ObjectHolder(Context context) {
        type = 1;
        target = WallpaperManager.getInstance(context.getApplicationContext());
    }

    /**
     * Stores type and target exactly as given; the caller picks the holder's role by the pair it
     * passes.
     */
    public ObjectHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 15: acquireUnstableContentProviderClient gives null when no provider answers for
     * contentUri, and query and close both treat a null client as nothing to do.
     */
    public ObjectHolder(Context context, Uri contentUri) {
        type = 15;
        ContentProviderClient client =
            context.getContentResolver().acquireUnstableContentProviderClient(contentUri);
        target = client;
    }

    /**
     * Type 24 starts with 16 slots. Type 26 is the int heap used by offer/pollMin. The default is
     * the per-view map read by getFloatValue. Types 17, 27, 28 and 19 are the state cell, the hue
     * map, the depth-sorted node set and the accessibility node provider.
     */
    public ObjectHolder(int id) {
        type = id;
        switch (id) {
            case 17:
                this.target = KotlinIntrinsics.stateFlowOf(InvalidIndex.INVALID);
                return;
            case 28: {
                Lazies.lazyOf(LazyMode.NONE, Initializers.INITIALIZER);
                NodeDepthComparator comparator = new NodeDepthComparator(6);
                // Depth-ordered node set used by add, remove and toString for type 28.
                this.target = new ComparatorTreeSet(comparator);
                return;
            }
            case 27: {
                Integer wide = 120;
                Integer narrow = 20;
                this.target = KotlinIntrinsics.mapOf(new kotlin.Pair[]{new kotlin.Pair(0, wide), new kotlin.Pair(21, wide), new kotlin.Pair(51, narrow),
                        new kotlin.Pair(121, 45), new kotlin.Pair(151, narrow), new kotlin.Pair(191, 15), new kotlin.Pair(271, narrow),
                        new kotlin.Pair(321, wide), new kotlin.Pair(360, wide)});
                return;
            }
            case 19:
                // Picks the node provider class by platform level; either one is handed this
                // holder at construction.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.target = new NodeProviderApi26(this);
                } else {
                    this.target = new NodeProviderApi19(this);
                }
                return;
            case 24:
                target = new FieldInfoArray(new gb3[16]);
                break;
            case 25:
                target =
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ? new pm3() : new w83(6);
                break;
            case 26:
                target = new ArrayList<>();
                break;
            default:
                target = new HashMap();
                break;
        }
    }

    /**
     * Sets only the type and leaves target null; EMPTY keeps it null, while getShared assigns a
     * SparseArray right after construction.
     */
    public ObjectHolder(int id, boolean value) {
        type = id;
    }

    /**
     * Returns normally only for an empty list; with any element present it throws the result of
     * ss0.i(iterator).
     */
    public static void requireEmpty(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            throw ss0.i(iterator);
        }
    }

    /**
     * Strips every run of non-word characters from key, prefixes the result and appends the
     * extension text, with .temp inserted before it for temporary files. Example: key "my file-2"
     * with extension text ".json" and isTempFile true gives "lottie_cache_myfile2.temp.json". Keys
     * that differ only in non-word characters map to the same name.
     */
    public static String buildCacheFileName(String key, ri1 extension, boolean isTempFile) {
        String substr = key.replaceAll("\\W+", "");
        StringBuilder sb = new StringBuilder("lottie_cache_");
        sb.append(substr);
        String ext = extension.a;
        if (isTempFile) {
            ext = ".temp".concat(ext);
        }
        sb.append(ext);
        return sb.toString();
    }

    /**
     * Creates the shared holder on the first call, choosing ExtendedObjectHolder when
     * FeatureFlags2.isEnabled() and a plain type 1 wallpaper holder otherwise. The flag is read
     * only at creation, so later changes do not swap the instance, and the whole check runs under
     * lock, so concurrent first calls create one object.
     */
    public static ObjectHolder getInstance(Context context) {
        ObjectHolder instance;
        synchronized (lock) {
            if (ObjectHolder.instance == null) {
                if (FeatureFlags2.isEnabled()) {
                    ObjectHolder.instance = new ExtendedObjectHolder(context.getApplicationContext());
                } else {
                    ObjectHolder.instance = new ObjectHolder(context.getApplicationContext());
                }
            }
            instance = ObjectHolder.instance;
        }
        return instance;
    }

    /**
     * Hands the stream to WallpaperManager.setStream; an IOException from it reaches the caller.
     */
    public void setWallpaperStream(ByteArrayInputStream stream, int length) throws
        IOException {
        ((WallpaperManager) target).setStream(stream);
    }

    // Removes the largest value from the max-heap, together with any duplicates of it.
    public int pollMin() {
        ArrayList heap = (ArrayList) this.target;
        int size = heap.size();
        // An empty heap reports "Set is empty" and fails instead of returning a value.
        if (size <= 0) {
            ContentRenderer.s("Set is empty");
            throw null;
        }
        int min = ((Number) heap.get(0)).intValue();
        // Removal repeats while the root still equals the value read first, so all copies of the
        // top value leave together. Example: [9,5,9,1] returns 9 and leaves [5,1]. The first pass
        // moves 1 to the root and sifts it below the right-hand 9, and the second pass removes
        // that 9.
        while (!heap.isEmpty() && ((Number) heap.get(0)).intValue() == min) {
            // Moves the last element into the root slot and drops the tail, then sifts it down;
            // the children of index k sit at 2k+1 and 2k+2.
            heap.set(0, kotlin.collections.CollectionsKt.last(heap));
            heap.remove(heap.size() - 1);
            int heapSize = heap.size();
            int index = 0;
            // Only indexes below size/2 have a left child, so sifting stops at that bound;
            // heapSize guards the right child, which the last parent may lack.
            int j = heap.size() >>> 1;
            while (index < j) {
                int value = ((Number) heap.get(index)).intValue();
                int rightIndex = (index + 1) * 2;
                int leftIndex = rightIndex - 1;
                int leftValue = ((Number) heap.get(leftIndex)).intValue();
                boolean hasRight = rightIndex < heapSize;
                // Takes the left child when there is no right one or the right is not larger, so
                // ties go left. The chosen child moves up only if it exceeds the sinking value;
                // otherwise heap order already holds and sifting ends.
                if (!hasRight || ((Number) heap.get(rightIndex)).intValue() <= leftValue) {
                    if (leftValue > value) {
                        heap.set(index, leftValue);
                        heap.set(leftIndex, value);
                        index = leftIndex;
                        continue;
                    }
                    break;
                }
                int rightValue = ((Number) heap.get(rightIndex)).intValue();
                if (rightValue > value) {
                    heap.set(index, rightValue);
                    heap.set(rightIndex, value);
                    index = rightIndex;
                } else {
                    break;
                }
            }
        }
        return min;
    }

    /**
     * Writes the stream to a .temp-named file in the network cache directory in 1024-byte chunks
     * and returns that file. This method owns both streams: nested finally blocks close the output
     * file first and then inputStream, so both are closed even when reading or writing throws, and
     * the IOException still reaches the caller.
     */
    public File copyToCacheFile(String key, InputStream inputStream, ri1 extension) throws
        IOException {
        String cacheFileName = buildCacheFileName(key, extension, true);
        File cacheFile = new File(getNetworkCacheDir(), cacheFileName);
        try {
            FileOutputStream outputStream = new FileOutputStream(cacheFile);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return cacheFile;
    }

    /**
     * Forwards the closed menu to PopupController.notifyActionMenuClosed.
     */
    @Override
    public void a(r13 menu, boolean switchMenu) {
        ((PopupController) target).notifyActionMenuClosed(menu);
    }

    // Inserts a value into the max-heap unless it equals the first or the last stored value.
    public void offer(int value) {
        ArrayList heap = (ArrayList) this.target;
        // Only the two checked positions are compared, so a value equal to some inner element is
        // still inserted.
        if (!heap.isEmpty()) {
            int currentValue = ((Number) heap.get(0)).intValue();
            if (currentValue == value || ((Number) PathBuilder.j(1, heap)).intValue() == value) {
                return;
            }
        }
        // Appends the value and sifts it up. size is the new slot's index and (size+1)/2-1 its
        // parent; each smaller parent shifts down one level before the value is written into its
        // final slot. Example: offering 12 to [9,5] moves 9 to index 2 and stores 12 at the root,
        // giving [12,5,9]. Offering 7 instead stops at once, giving [9,5,7].
        int size = heap.size();
        heap.add(value);
        while (true) {
            int k3 = size + 1;
            int index = (k3 >>> 1) - 1;
            // Stops at the root, where the parent index works out to -1 and must not be read.
            if (size <= 0) {
                break;
            }
            int parentValue = ((Number) heap.get(index)).intValue();
            if (value <= parentValue) {
                break;
            }
            heap.set(size, parentValue);
            size = index;
        }
        heap.set(size, value);
    }

    /**
     * Calls onAppInstallChange on every registered listener of the FavoriteStore; each listener
     * must be an AllAppsContainerView or the cast fails.
     */
    @Override
    public void back(String name) {
        for (AppChangeListener listener :
            (ArrayList<AppChangeListener>) ((FavoriteStore) target).listeners) {
            ((AllAppsContainerView) listener).onAppInstallChange();
        }
    }

    /**
     * target normally comes from validateProducts; while it is still null, build logs and returns
     * null instead of a MultiRoleHost, so callers must check the result.
     */
    public MultiRoleHost build() {
        if ((zzca) target == null) {
            ErrorLogger.l("Product list must be set to a non empty list.");
            return null;
        }
        return new MultiRoleHost(this);
    }

    /**
     * Does nothing for a null client. A client that implements AutoCloseable, as
     * ContentProviderClient does on newer platform levels, is closed; otherwise release() frees
     * it. Any Throwable, checked or not, leaves through rethrow unchanged.
     */
    @Override
    public void close() {
        try {
            ContentProviderClient client = (ContentProviderClient) target;
            if (client == null) {
                return;
            }
            if (client instanceof AutoCloseable) {
                ((AutoCloseable) client).close();
            } else {
                if (client instanceof ExecutorService) {
                    LocaleHelper.k((ExecutorService) client);
                    return;
                }
                client.release();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onGameEvent() {
        ((Hextris) target).handleGameEvent();
    }

    /**
     * Removes only the callbacks posted with this menu as token, which is the token k uses, so a
     * pending delayed action for that menu is dropped.
     */
    @Override
    public void e(r13 menu, MenuItem item) {
        ((h80) target).f.removeCallbacksAndMessages(menu);
    }

    /**
     * With no option selected the offset is dropped; otherwise it is stored on the option and
     * PickerState.refresh(state) runs. setOffsetX and setMaskScale follow the same pattern for
     * their own field.
     */
    @Override
    public void setOffsetY(float offset) {
        PickerState state = (PickerState) this.target;
        IconBackOption option = state.option;
        if (option != null) {
            option.offsetY = offset;
            PickerState.refresh(state);
        }
    }

    @Override
    public void g(Typeface typeface) {
        vd0 callback = (vd0) this.target;
        if (callback.m(typeface)) {
            callback.i(false);
        }
    }

    /**
     * Factory keyed on type. Types 16, 22 and the default construct a new object on each call,
     * type 14 returns what createApplicationInfo gives, and type 23 returns the stored Connection
     * after Checks.requireProvided. For type 14, app.getClass() acts as a null check, throwing
     * NullPointerException before any info is created.
     */
    @Override
    public Object get() {
        switch (type) {
            case 14:
                gk1 app =
                    (gk1) ((eb3) target).a;
                app.getClass();
                AppInfoProvider instance = AppInfoProvider.instance;
                return AppInfoProvider.createApplicationInfo(app);
            case 16:
                Context context = (Context) ((ContextHolder) this.target).context;
                return new FavoriteStore(context);
            case 22:
                Dependency key = (Dependency) ((DependencyHolder) this.target).value;
                return new ComponentFactory(key);
            case 23:
                Connection erq = (Connection) ((ConnectionHolder) this.target).value;
                Checks.requireProvided(erq);
                return erq;
            default:
                md4 logger = (md4) ((ps3) target).get();
                return new dd4(logger);
        }
    }

    @Override
    public void setOffsetX(float offset) {
        PickerState state = (PickerState) this.target;
        IconBackOption option = state.option;
        if (option != null) {
            option.offsetX = offset;
            PickerState.refresh(state);
        }
    }

    /**
     * Runs a query whose selection "query = ?" binds queryArgs and has no sort order. A null
     * client or a RemoteException from the provider both yield null, so callers must check for
     * null.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String[] queryArgs) {
        ContentProviderClient client = (ContentProviderClient) this.target;
        if (client == null) {
            return null;
        }
        try {
            return client.query(uri, projection, "query = ?", queryArgs, null, null);
        } catch (RemoteException ignored) {
            return null;
        }
    }

    @Override
    public void setMaskScale(float scale) {
        PickerState state = (PickerState) this.target;
        IconBackOption option = state.option;
        if (option != null) {
            option.maskScale = scale;
            PickerState.refresh(state);
        }
    }

    /**
     * Clears every pending callback on the handler, then finds the entry whose b is key. If none
     * matches, nothing is posted. Otherwise an f80 carrying the following entry (null when key's
     * entry is last), option and key is posted to run 200 ms from now, with key as token so e can
     * cancel it. Example: with entries for menus A and B and key B, the posted action carries
     * null.
     */
    @Override
    public void k(r13 key, b23 option) {
        h80 host = (h80) this.target;
        Handler handler = host.f;
        handler.removeCallbacksAndMessages(null);
        ArrayList items = host.h;
        int size = items.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (key == ((g80) items.get(index)).b) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        g80 next =
            (index + 1 < items.size()) ? (g80) items.get(index + 1) : null;
        long now = SystemClock.uptimeMillis() + 200;
        handler.postAtTime(
            new f80(
                this,
                next,
                option,
                key,
                0), key, now);
    }

    /**
     * Calls l on every entry in slots 0 to c-1 and returns whether any call returned true. The
     * call sits left of || success, so it still runs on entries after the first true result;
     * swapping the operands would skip them. With c of 0 nothing runs and the result is false.
     */
    public boolean handleAll(nv2 request, mj2 response, si state, boolean flag) {
        FieldInfoArray array = (FieldInfoArray) this.target;
        int count = array.c;
        if (count > 0) {
            Object[] items = array.a;
            boolean success = false;
            int index = 0;
            do {
                if (((gb3) items[index]).l(request, response, state, flag) || success) {
                    success = true;
                }
            } while (++index < count);
            return success;
        }
        return false;
    }

    /**
     * Reports the menu as opened to the window callback, if there is one, under the same feature
     * id used in onOpenSubMenu; returns true even when no callback exists.
     */
    @Override
    public boolean m(r13 menu) {
        Window.Callback callback = ((PopupController) target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    /**
     * Visits indexes from c-1 down to 0 and passes each entry whose f.b is 0 to t(i); going
     * downward means any shifting that t(i) causes touches only indexes already visited.
     */
    public void removeInvalid(si state) {
        FieldInfoArray array = (FieldInfoArray) this.target;
        for (int i = array.c - 1; -1 < i; i--) {
            gb3 item =
                (gb3) array.a[i];
            if (item.f.b == 0) {
                array.t(i);
            }
        }
    }

    /**
     * Registers a listener with windowInfoTracker by reflection, using the Consumer interface as
     * loaded by the target ClassLoader. A dynamic proxy implementing Consumer routes its calls to
     * an ap0 built from callback and executor, and the proxy is passed with activity to
     * addWindowLayoutInfoListener. The returned bp0 holds removeWindowLayoutInfoListener, the
     * tracker and the same proxy, so removal later uses the identical object that was added. Any
     * failure from loading, lookup or invocation is rethrown unchanged.
     */
    public bp0 registerWindowLayoutListener(Object windowInfoTracker,
        KClass callback,
        Activity activity,
        ih1 executor) {
        try {
            ap0 invocationHandler = new ap0(callback, executor);
            ClassLoader loader = (ClassLoader) target;
            Class consumerClass = loader.loadClass("java.util.function.Consumer");
            consumerClass.getClass();
            Object proxy =
                Proxy.newProxyInstance(
                    loader,
                    new Class[]{consumerClass},
                    invocationHandler);
            proxy.getClass();
            Class<?> trackerClass = windowInfoTracker.getClass();
            Class<?> cons = loader.loadClass("java.util.function.Consumer");
            cons.getClass();
            Method addMethod =
                trackerClass.getMethod(
                    "addWindowLayoutInfoListener",
                    Activity.class,
                    cons);
            addMethod.invoke(windowInfoTracker, activity, proxy);
            Class<?> trackerClass2 = windowInfoTracker.getClass();
            Class<?> cons2 = loader.loadClass("java.util.function.Consumer");
            cons2.getClass();
            Method removeMethod =
                trackerClass2.getMethod(
                    "removeWindowLayoutInfoListener",
                    cons2);
            return new bp0(removeMethod, windowInfoTracker, proxy);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Example: with k0 set, a stored r0 of 0 and a left inset of 24, the left side counts as
     * changed and 24 is stored; both animators are cancelled and I() and H() run. A repeat call
     * with 24 finds no change and returns at once. Both paths return the insets as received.
     */
    @Override
    public WindowInsetsBox p(View view, WindowInsetsBox insets, de5 relativePadding) {
        BottomAppBar bar = (BottomAppBar) target;
        boolean firstEnabled = bar.j0;
        int thirdChanged = 0;
        if (firstEnabled) {
            // The bottom inset is stored but never counts as a change.
            bar.p0 = insets.getBottom();
        }

        boolean secondEnabled = bar.k0;
        int secondChanged = 0;
        if (secondEnabled) {
            secondChanged = bar.r0;
            if (secondChanged != insets.getLeft())
                secondChanged = 1;
            else
                secondChanged = 0;
            bar.r0 = insets.getLeft();
        }

        boolean thirdEnabled = bar.l0;
        if (thirdEnabled) {
            thirdChanged = bar.q0;
            if (thirdChanged != insets.getRight()) {
                thirdChanged = 1;
            } else {
                thirdChanged = 0;
            }

            bar.q0 = insets.getRight();
        }

        // Animators are cancelled and layout redone only when the left or right inset changed from
        // its stored value.
        if (secondChanged == 0 && thirdChanged == 0) {
            return insets;
        } else {
            Animator firstAnimator = bar.a0;
            if (firstAnimator != null) {
                firstAnimator.cancel();
            }

            Animator secondAnimator = bar.W;
            if (secondAnimator != null) {
                secondAnimator.cancel();
            }

            bar.I();
            bar.H();
            return insets;
        }
    }

    public void writeByte(byte b) {
        ((Parcel) this.target).writeByte(b);
    }

    public void writeFloat(float value) {
        ((Parcel) target).writeFloat(value);
    }

    /**
     * The tag byte is 1 or 2 when ox4.a matches the unit from nx4.b against the second or third
     * constant, and 0 otherwise. The float from nx4.c follows except when the unit matches the
     * first constant. Both writes go to the same Parcel in this order, so a reader must read them
     * back in the same order.
     */
    public void writeLongAsFloatAndByte(long textUnit) {
        long unitType = nx4.b(textUnit);
        int i = 0;
        if (ox4.a(unitType, 0L)) {
            i = 0;
        } else if (ox4.a(unitType, 0x100000000L)) {
            i = 1;
        } else if (ox4.a(unitType, 0x200000000L)) {
            i = 2;
        }
        writeByte((byte) i);
        if (ox4.a(nx4.b(textUnit), 0L)) {
            return;
        }
        writeFloat(nx4.c(textUnit));
    }

    /**
     * For type 15 the settings result decides: null gives a completed null task, and anything else
     * gives a task that finishes when CrashCore.sendPending(core) and the report submission on the
     * background executor both finish. Other types cast prev to de4. A null value again gives a
     * completed null task; otherwise wt0.a runs on the loader, m.S is called with its executor, q
     * receives a null result, and a completed task is returned.
     */
    @Override
    public Task then(Object prev) {
        if (type == 15) {
            SettingsData settings = (SettingsData) prev;
            CrashCore core = ((SettingsTask) this.target).core;
            return settings == null ? Tasks.forResult(null) : Tasks.whenAll(CrashCore.sendPending(core), core.reportManager.submit(null, (TaskExecutor) core.executors.background));
        }
        de4 settings = (de4) prev;
        si updater = (si) this.target;
        if (settings == null) {
            return Tasks.forResult(null);
        }
        wt0 loader = (wt0) updater.c;
        wt0.a(loader);
        loader.m.S(null, (TaskExecutor) loader.e.b);
        loader.q.trySetResult(null);
        return Tasks.forResult(null);
    }

    /**
     * Looks up view, then attributeName, and returns the first float stored there. A missing view
     * or attribute, a null map or array, or an empty array all give Float.NaN; since NaN never
     * equals itself, callers must test the result with Float.isNaN.
     */
    public float getFloatValue(View view, String attributeName) {
        HashMap constraintMap = (HashMap) this.target;
        if (constraintMap.containsKey(view)) {
            HashMap measures = (HashMap) constraintMap.get(view);
            if (measures != null && measures.containsKey(attributeName)) {
                float[] values = (float[]) measures.get(attributeName);
                if (values != null && values.length > 0) {
                    return values[0];
                }
            }
        }

        return Float.NaN;
    }

    /**
     * Returns the network cache folder inside the app's cache directory. A plain file sitting at
     * that path is deleted first, then the folder is created along with any missing parents;
     * copyToCacheFile writes into it.
     */
    public File getNetworkCacheDir() {
        Listener listener = (Listener) target;
        File dir = new File(((Context) listener.b).getCacheDir(), "lottie_network_cache");
        if (dir.isFile()) {
            dir.delete();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Entries whose e.m is false get D() and are passed to t(i); the rest get y(). i advances only
     * for kept entries, so that if t(i) moves the next entry into slot i, that entry is still
     * visited.
     */
    public void removeFinishedTasks() {
        FieldInfoArray array = (FieldInfoArray) this.target;
        int i = 0;
        while (i < array.c) {
            gb3 task = (gb3) array.a[i];
            if (!task.e.m) {
                task.D();
                array.t(i);
            } else {
                i++;
                task.y();
            }
        }
    }

    /**
     * An empty list is only logged. Otherwise the distinct b values of the products are collected,
     * skipping "play_pass_subs". More than one distinct value is logged and leaves target
     * unchanged; a single one stores zzca.r(productList) as target for build. Example: products
     * with b of A, A and play_pass_subs pass, while A and B do not.
     */
    public void validateProducts(ArrayList productList) {
        if (!productList.isEmpty()) {
            HashSet hashSet = new HashSet();
            Iterator iterator = productList.iterator();
            while (iterator.hasNext()) {
                zs3 product = (zs3) iterator.next();
                if (!"play_pass_subs".equals(product.b)) {
                    hashSet.add(product.b);
                }
            }
            if (hashSet.size() > 1) {
                ErrorLogger.l("All products should be of the same product type.");
                return;
            }
            target = zzca.r(productList);
            return;
        }
        ErrorLogger.l("Product list cannot be empty.");
    }

    /**
     * Type 7: builds one row of ArcSegment objects per slice between consecutive offsets, so
     * offsets of length n give n-1 slices and need at least n-1 entries in box and n rows in
     * points. Each segment of slice i joins x,y pair j of points[i] to pair j of points[i+1] over
     * offsets[i] to offsets[i+1], using the mode chosen below.
     */
    public ObjectHolder(int[] box, float[] offsets, float[][] points) {
        this.type = 7;
        int slices = offsets.length - 1;
        ArcSegment[][] work = new ArcSegment[slices][];
        int svals = 1;
        int tvals = 1;

        for (int i = 0; i < slices; i++) {
            int type = box[i];
            // svals is the mode of this slice, tvals remembers the last vertical/horizontal start
            switch (type) {
                case 0:
                    svals = 3;
                    break;
                case 1:
                    svals = tvals = 1;
                    break;
                case 2:
                    svals = tvals = 2;
                    break;
                // Alternates from the last 1 or 2 mode: box {1,3,3} gives modes 1, 2, 1. Codes 0,
                // 4 and 5 leave the alternation state untouched, and unknown codes reuse the
                // previous slice's mode.
                case 3:
                    tvals = (tvals == 1) ? 2 : 1;
                    svals = tvals;
                    break;
                case 4:
                    svals = 4;
                    break;
                case 5:
                    svals = 5;
                    break;
                default:
                    break;
            }
            float[] cpoints = points[i];
            int nquads = cpoints.length / 2;
            if (cpoints.length % 2 != 0) {
                nquads++;
            }
            ArcSegment[] row = new ArcSegment[nquads];
            for (int j = 0; j < nquads; j++) {
                row[j] = new ArcSegment(svals, offsets[i], offsets[i + 1], points[i][j * 2], points[i][(j * 2) + 1], points[i + 1][j * 2], points[i + 1][(j * 2) + 1]);
            }
            work[i] = row;
        }
        this.target = work;
    }

    /**
     * Wraps bytes 0 to len-1 of src, so writes start at index 0 and land in src itself;
     * writeRawByte raises BufferFullException once len bytes are written.
     */
    public ObjectHolder(byte[] src, int len) {
        this.type = 1;
        ByteBuffer wrap = ByteBuffer.wrap(src, 0, len);
        this.target = wrap;
        wrap.order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Type 10: points at the settings JSON file in the store's files directory; readCachedSettings
     * reads it back and treats a missing file as no settings.
     */
    public ObjectHolder(FileStore builder) {
        this.type = 10;
        this.target = new File((File) builder.filesDir, "com.crashlytics.settings.json");
    }

    public ObjectHolder(EditText edit) {
        this.type = 21;
        this.target = new TextInputHelper(edit, 12);
    }

    /**
     * Type 15 here makes then() take the SettingsTask branch.
     */
    public ObjectHolder(SettingsTask settingsTask, String name) {
        this.type = 15;
        this.target = settingsTask;
    }

    /**
     * Creates the wallpaper holder under the same lock as getInstance: on API 24 and later an
     * ExtendedObjectHolder with appContext set to the application context, and before that a plain
     * type 1 holder. The platform check runs only at creation.
     */
    public static ObjectHolder getWallpaperHolder(Context context) {
        ObjectHolder holder;
        synchronized (lock) {
            if (wrapperInstance == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Context applicationContext = context.getApplicationContext();
                    ExtendedObjectHolder modern = new ExtendedObjectHolder(applicationContext);
                    modern.appContext = applicationContext;
                    wrapperInstance = modern;
                } else {
                    wrapperInstance = new ObjectHolder(context.getApplicationContext());
                }
            }
            holder = wrapperInstance;
        }
        return holder;
    }

    private void onIgnoredError(Throwable th) {
    }

    /**
     * Size of a tag plus an int32 value. Nonnegative values take their varint size. Negative ones
     * are sign-extended to 64 bits, as writeInt32 writes them, so they always take 10 bytes.
     * Example: field 1 with value 300 gives 1 + 2 = 3, and with -1 it gives 1 + 10 = 11.
     */
    public static int computeInt32Size(int fieldNumber, int value) {
        int tagSize = computeRawVarint32Size(fieldNumber << 3);
        if (value >= 0) {
            return tagSize + computeRawVarint32Size(value);
        }
        return tagSize + 10;
    }

    /**
     * Each mask clears the lowest 7, 14, 21 and so on up to 56 bits, so the first zero test tells
     * how many 7-bit groups the value needs; a set sign bit makes it 10. Example: 200 fails the
     * 7-bit test and passes the 14-bit one, giving 2 bytes after the tag.
     */
    public static int computeInt64Size(int fieldNumber, long value) {
        int tagSize = computeRawVarint32Size(fieldNumber << 3);
        int valueSize = 3;
        if ((-128 & value) == 0) {
            return tagSize + 1;
        }
        if ((-16384 & value) == 0) {
            return tagSize + 2;
        }
        if ((-2097152 & value) == 0) {
            return tagSize + 3;
        }
        if (((-268435456) & value) == 0) {
            valueSize = 4;
        } else if (((-34359738368L) & value) == 0) {
            valueSize = 5;
        } else if (((-4398046511104L) & value) == 0) {
            valueSize = 6;
        } else if (((-562949953421312L) & value) == 0) {
            valueSize = 7;
        } else if (((-72057594037927936L) & value) == 0) {
            valueSize = 8;
        } else if ((value & Long.MIN_VALUE) == 0) {
            valueSize = 9;
        } else {
            valueSize = 10;
        }
        return tagSize + valueSize;
    }

    /**
     * Computes the message's serialized size once and caches it in cachedSize for writeMessage to
     * reuse, then adds the tag size and the size of the length prefix. Example: field 2 with a
     * 130-byte body gives 1 + 2 + 130 = 133.
     */
    public static int computeMessageSize(int fieldNumber, ProtoMessage message) {
        int tagSize = computeRawVarint32Size(fieldNumber << 3);
        int size = message.computeSerializedSize();
        message.cachedSize = size;
        return computeRawVarint32Size(size) + size + tagSize;
    }

    /**
     * Bytes a varint needs for an int read as unsigned, one byte per 7 significant bits: 127 takes
     * 1, 128 and 300 take 2, and any negative value takes 5.
     */
    public static int computeRawVarint32Size(int value) {
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if (((-2097152) & value) == 0) {
            return 3;
        }
        if ((value & (-268435456)) == 0) {
            return 4;
        }
        return 5;
    }

    // Writes the text as UTF-8 into output starting at index and returns the end position.
    public static int encodeUtf8ToArray(CharSequence charSequence, byte[] output, int index, int maxSize) {
        char charAt;
        int length = charSequence.length();
        // i is the exclusive end index the output may reach, index plus maxSize.
        int i = index + maxSize;
        int i3 = 0;
        // Fast path copies leading ASCII characters at one byte each; if the whole text is ASCII
        // and fits, index+length is returned at once.
        while (i3 < length) {
            int i4 = i3 + index;
            if (i4 >= i || (charAt = charSequence.charAt(i3)) >= 128) {
                break;
            }
            output[i4] = (byte) charAt;
            i3++;
        }
        if (i3 == length) {
            return index + length;
        }
        // From here i5 is the next output index, starting just after the ASCII prefix; its final
        // value is the absolute index returned.
        int i5 = index + i3;
        while (i3 < length) {
            char charAt3 = charSequence.charAt(i3);
            // Each branch emits 1, 2, 3 or 4 bytes and first checks that many bytes are free
            // before the limit; a character that does not fit at its width falls through to
            // Errors.writeFailed.
            if (charAt3 < 128 && i5 < i) {
                output[i5] = (byte) charAt3;
                i5++;
            } else if (charAt3 < 2048 && i5 <= i - 2) {
                int i6 = i5 + 1;
                output[i5] = (byte) ((charAt3 >>> 6) | 960);
                i5 += 2;
                output[i6] = (byte) ((charAt3 & 0x3f) | 128);
            } else if ((charAt3 < 55296 || 57343 < charAt3) && i5 <= i - 3) {
                int i7 = i5 + 1;
                output[i5] = (byte) ((charAt3 >>> 12) | 480);
                int i8 = i7 + 1;
                output[i7] = (byte) (((charAt3 >>> 6) & 0x3f) | 128);
                int i9 = i8 + 1;
                output[i8] = (byte) ((charAt3 & 0x3f) | 128);
                i5 = i9;
            } else if (i5 <= i - 4) {
                int i10 = i3 + 1;
                if (i10 != charSequence.length()) {
                    char charAt4 = charSequence.charAt(i10);
                    if (Character.isSurrogatePair(charAt3, charAt4)) {
                        int codePoint = Character.toCodePoint(charAt3, charAt4);
                        int i11 = i5 + 1;
                        output[i5] = (byte) ((codePoint >>> 18) | 240);
                        output[i11] = (byte) (((codePoint >>> 12) & 0x3f) | 128);
                        int i12 = i11 + 1;
                        output[i12] = (byte) (((codePoint >>> 6) & 0x3f) | 128);
                        int i13 = i12 + 1;
                        output[i13] = (byte) ((codePoint & 0x3f) | 128);
                        i3 = i10 + 1;
                        i5 = i13 + 1;
                        continue;
                    }
                    i3 = i10;
                }
                Assert.failAtIndex(i3 - 1, "Unpaired surrogate at index ");
                return 0;
            } else {
                Errors.writeFailed(charAt3, i5);
                return 0;
            }
            i3++;
        }
        return i5;
    }

    /**
     * Read-only buffers are refused before anything is written. Array-backed buffers are filled
     * through encodeUtf8ToArray in one pass and their position is moved past the bytes, with an
     * array overrun turned into BufferOverflowException carrying the cause. Other buffers receive
     * bytes through put, which throws BufferOverflowException itself when room runs out.
     */
    public static void encodeUtf8(String str, ByteBuffer byteBuffer) {
        if (byteBuffer.isReadOnly()) {
            throw new ReadOnlyBufferException();
        }
        if (byteBuffer.hasArray()) {
            try {
                // The index returned is an absolute array index, so arrayOffset is subtracted to
                // turn it back into a buffer position.
                byteBuffer.position(encodeUtf8ToArray(str, byteBuffer.array(), byteBuffer.arrayOffset() + byteBuffer.position(), byteBuffer.remaining()) - byteBuffer.arrayOffset());
                return;
            } catch (ArrayIndexOutOfBoundsException e) {
                BufferOverflowException bufferOverflowException = new BufferOverflowException();
                bufferOverflowException.initCause(e);
                throw bufferOverflowException;
            }
        }
        int length = str.length();
        for (int i2 = 0; i2 < length; i2++) {
            char charAt2 = str.charAt(i2);
            if (charAt2 < 128) {
                byteBuffer.put((byte) charAt2);
            } else if (charAt2 < 2048) {
                byteBuffer.put((byte) ((charAt2 >>> 6) | 960));
                byteBuffer.put((byte) ((charAt2 & 0x3f) | 128));
            } else if (charAt2 >= 55296 && 57343 >= charAt2) {
                int next = i2 + 1;
                if (next != str.length()) {
                    char charAt3 = str.charAt(next);
                    if (Character.isSurrogatePair(charAt2, charAt3)) {
                        int codePoint = Character.toCodePoint(charAt2, charAt3);
                        byteBuffer.put((byte) ((codePoint >>> 18) | 240));
                        byteBuffer.put((byte) (((codePoint >>> 12) & 0x3f) | 128));
                        byteBuffer.put((byte) (((codePoint >>> 6) & 0x3f) | 128));
                        byteBuffer.put((byte) ((codePoint & 0x3f) | 128));
                        i2 = next;
                        continue;
                    }
                    i2 = next;
                }
                Assert.failAtIndex(i2 - 1, "Unpaired surrogate at index ");
                return;
            } else {
                byteBuffer.put((byte) ((charAt2 >>> 12) | 480));
                byteBuffer.put((byte) (((charAt2 >>> 6) & 0x3f) | 128));
                byteBuffer.put((byte) ((charAt2 & 0x3f) | 128));
            }
        }
    }

    // Number of bytes the text takes when encoded as UTF-8.
    public static int encodedUtf8Length(String str) {
        int length = str.length();
        int i = 0;
        // The count starts at one byte per char, and the ASCII prefix skipped here adds nothing
        // more.
        while (i < length) {
            if (str.charAt(i) >= 128) {
                break;
            }
            i++;
        }
        int i2 = length;
        while (i < length) {
            char charAt2 = str.charAt(i);
            if (charAt2 < 2048) {
                // (127 - c) >>> 31 is 1 exactly when c is above 127, adding the second byte of a
                // two-byte character without a branch.
                i2 += (127 - charAt2) >>> 31;
                i++;
                continue;
            }
            // From the first char of 2048 or above, this inner loop finishes the count: such chars
            // add 2 more bytes, and a valid surrogate pair adds 2 over its two chars, giving 4 in
            // all. Example: "aé€" gives 3 + 1 + 2 = 6.
            int length2 = str.length();
            int i3 = 0;
            while (i < length2) {
                char charAt3 = str.charAt(i);
                if (charAt3 < 2048) {
                    i3 += (127 - charAt3) >>> 31;
                } else {
                    i3 += 2;
                    if (55296 <= charAt3 && charAt3 <= 57343) {
                        // codePointAt gives a value below 65536 when the surrogate is unpaired,
                        // and that case is passed to Checks.illegalArgument.
                        if (Character.codePointAt(str, i) < 65536) {
                            Checks.illegalArgument(Texts.withIndex(i, "Unpaired surrogate at index "));
                            return 0;
                        }
                        i++;
                    }
                }
                i++;
            }
            i2 += i3;
            break;
        }
        // A total below the char count can only come from int overflow, so the true value is
        // passed on with 2^32 added.
        if (i2 >= length) {
            return i2;
        }
        Unreachable.lengthOverflow(i2 + 4294967296L);
        return 0;
    }

    /**
     * Double-checked lazy creation: the unlocked read is cheap after the first call, the locked
     * recheck stops concurrent first callers from creating two holders, and target is set before
     * the holder is published to the volatile field.
     */
    public static ObjectHolder getShared() {
        if (sharedInstance == null) {
            synchronized (ObjectHolder.class) {
                if (sharedInstance == null) {
                    ObjectHolder instance = new ObjectHolder(0, false);
                    instance.target = new SparseArray();
                    sharedInstance = instance;
                }
            }
        }
        return sharedInstance;
    }

    public ParcelFileDescriptor openFileDescriptor(int pos) {
        return null;
    }

    public int findIndex(int pos) {
        return -1;
    }

    public boolean performAction(int arg1, int arg2, Bundle arg3) {
        return false;
    }

    /**
     * Returns the parsed JSON from the settings file, or null when the file is missing or reading
     * or parsing throws; such failures are logged, not passed on. closeQuietly runs in finally on
     * every path, with null when no stream was opened.
     */
    public JSONObject readCachedSettings() {
        JSONObject jSONObject = null;
        Log.isLoggable("FirebaseCrashlytics", 3);
        FileInputStream fileInputStream = null;
        try {
            File settingsFile = (File) this.target;
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            } else {
                fileInputStream = new FileInputStream(settingsFile);
                jSONObject = new JSONObject(Toasts.readText(fileInputStream));
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            Toasts.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        }

        return jSONObject;
    }

    /**
     * Only attached nodes may leave the depth-ordered set; an unattached node raises an
     * illegal-state error rather than returning false. The result is whether the set held the
     * node.
     */
    public boolean remove(GraphNode node) {
        if (node.isAttached()) {
            return ((ComparatorTreeSet) this.target).remove(node);
        } else {
            KotlinIntrinsics.throwIllegalState("DepthSortedSet.remove called on an unattached node");
            throw null;
        }
    }

    /**
     * Sets the wallpaper from the bitmap and returns 1 once setBitmap returns; an IOException from
     * the manager reaches the caller.
     */
    public int setBitmap(Bitmap arg3, int offset, boolean length) throws IOException {
        ((WallpaperManager) this.target).setBitmap(arg3);
        return 1;
    }

    /**
     * Replaces the callback and its name on the browser together, so a later call overwrites the
     * whole previous pair.
     */
    public void setCallback(String cmp, GameCallback arg3) {
        H5GameBrowser profile = (H5GameBrowser) this.target;
        profile.gameCallback = arg3;
        profile.callbackName = cmp;
    }

    public int setStream(InputStream arg3, boolean arg4, int arg5) throws IOException {
        ((WallpaperManager) this.target).setStream(arg3);
        return 1;
    }

    /**
     * Marks value released but clears the holder slot only if value is the one holding it, so a
     * stale release cannot evict a newer holder. notifyAll wakes any thread waiting on this
     * holder's monitor.
     */
    public synchronized void release(HolderEntry value) {
        value.released = true;
        HolderEntry current = (HolderEntry) this.target;
        if (current.holder == value) {
            current.holder = null;
        }
        notifyAll();
    }

    /**
     * Succeeds when the slot is empty or already held by value, storing value; fails without
     * waiting when another entry holds it. Example: A acquires, B then gets false, and after
     * release(A) B gets true. It locks the same monitor as release.
     */
    public boolean tryAcquire(HolderEntry value) {
        synchronized (this) {
            HolderEntry current = (HolderEntry) this.target;
            HolderEntry currentPrev = current.holder;
            if (currentPrev != value && currentPrev != null) {
                return false;
            }
            current.holder = value;
            ((Object) this).notifyAll();
            return true;
        }
    }

    public void updateState(LoadState state) {
        // getClass() throws NullPointerException for a null state before the cell is touched.
        state.getClass();
        StateCell store = (StateCell) this.target;
        Object current;
        LoadState next;
        // Compare-and-set loop: the new state replaces an idle or INVALID value, or a ranked value
        // of lower priority. A continue jumps to the while test with next still equal to current,
        // so compareAndSet(current, current) keeps the value and ends the loop, unless another
        // thread changed the cell meanwhile, in which case the decision is retried. Example: a
        // stored rank 3 is replaced by rank 5 but kept against another rank 3.
        do {
            current = store.getValue();
            next = (LoadState) current;
            if (!(next instanceof IdleState) && !KotlinIntrinsics.areEqual(next, InvalidIndex.INVALID)) {
                if (!(next instanceof RankedState)) {
                    // a final state is kept as it is, anything else is unexpected
                    if (next instanceof FinalState) {
                        continue;
                    }
                    Unreachable.fail();
                    return;
                }
                if (state.priority <= next.priority) {
                    continue;
                }
            }
            next = state;
        } while (!store.compareAndSet(current, next));
    }

    /**
     * Writes the tag with wire type 0, then the value; a negative int is sign-extended into a
     * 10-byte 64-bit varint, matching computeInt32Size. Example: field 1 with value 1 writes bytes
     * 8 and 1.
     */
    public void writeInt32(int fv, int sv) throws BufferFullException {
        writeRawVarint32(fv << 3);
        if (sv >= 0) {
            writeRawVarint32(sv);
        } else {
            writeRawVarint64((long) sv);
        }
    }

    /**
     * Writes the tag with wire type 2, the body length, then the body through writeTo. A
     * cachedSize left by computeMessageSize is reused and a negative one is computed here, so the
     * cached length must still match the message's current contents.
     */
    public void writeMessage(int i, ProtoMessage message) throws IOException {
        writeRawVarint32((i << 3) | 2);
        if (message.cachedSize < 0) {
            message.cachedSize = message.computeSerializedSize();
        }
        writeRawVarint32(message.cachedSize);
        message.writeTo(this);
    }

    /**
     * Fails with BufferFullException carrying position and limit when no room is left; bytes
     * written before stay in the buffer, so a failed multi-byte write leaves a partial value
     * behind.
     */
    public void writeRawByte(int i) throws BufferFullException {
        byte b = (byte) i;
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        if (!byteBuffer.hasRemaining()) {
            throw new BufferFullException(byteBuffer.position(), byteBuffer.limit());
        }
        byteBuffer.put(b);
    }

    /**
     * Emits 7 bits at a time, low group first, setting bit 128 on every byte but the last; the
     * unsigned shift makes a negative int end after five bytes. Example: 300 writes 172, then 2.
     */
    public void writeRawVarint32(int i) throws BufferFullException {
        while ((i & -128) != 0) {
            writeRawByte((i & 0x7f) | 128);
            i >>>= 7;
        }
        writeRawByte(i);
    }

    /**
     * Same scheme for longs; a negative value takes ten bytes, which writeInt32 relies on for
     * negative ints.
     */
    public void writeRawVarint64(long j) throws BufferFullException {
        while (((-128) & j) != 0) {
            writeRawByte((((int) j) & 0x7f) | 128);
            j >>>= 7;
        }
        writeRawByte((int) j);
    }

    /**
     * Writes the tag with wire type 2, the UTF-8 byte count, then the bytes. Buffer overflow is
     * reported as BufferFullException, which is rethrown unchanged without being declared.
     */
    public void writeString(int fieldNumber, String str) {
        try {
            writeRawVarint32((fieldNumber << 3) | 2);
            ByteBuffer byteBuffer = (ByteBuffer) this.target;
            try {
                int prefixSize = computeRawVarint32Size(str.length());
                // when the length prefix size is known up front, reserve it and write the text in place
                if (prefixSize == computeRawVarint32Size(str.length() * 3)) {
                    // Reserving works because the encoded size lies between length and 3 × length
                    // bytes, so when both ends need the same prefix size the real count fits the
                    // reserved bytes exactly. Example: 40 chars give a one-byte prefix for both 40
                    // and 120, so one byte is skipped, the text is written, and the real count is
                    // written back into that byte.
                    int position = byteBuffer.position();
                    if (byteBuffer.remaining() >= prefixSize) {
                        byteBuffer.position(position + prefixSize);
                        encodeUtf8(str, byteBuffer);
                        int end = byteBuffer.position();
                        byteBuffer.position(position);
                        writeRawVarint32(end - position - prefixSize);
                        byteBuffer.position(end);
                        return;
                    }
                    throw new BufferFullException(position + prefixSize, byteBuffer.limit());
                }
                // Otherwise the exact byte count is computed first, at the cost of a second pass
                // over the text. Example: 100 chars need one prefix byte but 300 would need two,
                // so this path is taken.
                writeRawVarint32(encodedUtf8Length(str));
                encodeUtf8(str, byteBuffer);
            } catch (BufferOverflowException e) {
                BufferFullException fullException = new BufferFullException(byteBuffer.position(), byteBuffer.limit());
                fullException.initCause(e);
                throw fullException;
            }
        } catch (BufferFullException e) {
            throw rethrow(e);
        }
    }

    /**
     * A submenu is handled through its root menu's panel: the panel-closed notice goes out with
     * the root menu and closePanel gets true. A root menu passes allMenusAreClosing instead. With
     * no matching panel, or no panels at all, nothing happens.
     */
    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        PopupController popup = (PopupController) this.target;
        MenuModel rootMenu = menu.getRootMenu();
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }

        PanelState panel = null;
        int count = popup.panels != null ? popup.panels.length : 0;

        for (int index = 0; index < count; ++index) {
            PanelState candidate = popup.panels[index];
            if (candidate != null && candidate.menu == menu) {
                panel = candidate;
                break;
            }
        }

        if (panel != null) {
            if (isSubMenu) {
                popup.callOnPanelClosed(panel.featureId, panel, rootMenu);
                popup.closePanel(panel, true);
            } else {
                popup.closePanel(panel, allMenusAreClosing);
            }
        }
    }

    /**
     * Splits the color into hue, saturation and value. The hue view receives only the saturation
     * and the saturation view the whole array; both are invalidated, and the listener, if set,
     * gets the original int. Both views must be initialized first, or an uninitialized-property
     * error is raised. Example: pure red gives {0, 1, 1}.
     */
    @Override
    public void onColorSelected(int selectedColor) {
        float[] hsv = new float[]{0.0F, 0.0F, 0.0F};
        Color.colorToHSV(selectedColor, hsv);
        ColorPickHueView hub = ((ColorPickerBottomSheetFragment) this.target).colorHubView;
        if (hub == null) {
            KotlinIntrinsics.throwUninitialized("colorHubView");
            throw null;
        } else {
            hub.setSat(hsv[1]);
            ColorPickSatView satView = ((ColorPickerBottomSheetFragment) this.target).colorSatView;
            if (satView == null) {
                KotlinIntrinsics.throwUninitialized("colorSatView");
                throw null;
            } else {
                satView.setHsv(hsv);
                View view = ((ColorPickerBottomSheetFragment) this.target).colorHubView;
                if (view == null) {
                    KotlinIntrinsics.throwUninitialized("colorHubView");
                    throw null;
                } else {
                    view.invalidate();
                    view = ((ColorPickerBottomSheetFragment) this.target).colorSatView;
                    if (view == null) {
                        KotlinIntrinsics.throwUninitialized("colorSatView");
                        throw null;
                    } else {
                        view.invalidate();
                        OnColorChangeListener listener = ((ColorPickerBottomSheetFragment) this.target).colorListener;
                        if (listener != null) {
                            listener.onColorChanged(selectedColor);
                        }

                    }
                }
            }
        }
    }

    @Override
    public double distance(Sample p) {
        return ScreenMetrics.evaluate(p.value, (List) this.target);
    }


    /**
     * Sorts freshly loaded color options into the controller's scheme, seed and custom lists,
     * rebuilds the displayed list, and posts a refresh to the controller's handler.
     */
    @Override
    public void onOptionsLoaded(List originalOptions) {
        ColorOptionsController container = (ColorOptionsController) this.target;
        HashMap options = container.optionsByTag;
        ArrayList list = container.displayedOptions;
        boolean extendedOption = container.extendedOption;
        ColorDefaultOption colorCustomOption = container.defaultOption;
        Context context = container.context;
        if (originalOptions != null) {
            originalOptions.size();
        }
        IconPackUtils.getThemeKey(context);
        IconPackUtils.getThemeKey(context).equals("com.welrovan.theme.S26_lg");
        ArrayList mutableOriginOptions = new ArrayList();
        ArrayList seedOptions = new ArrayList();
        ArrayList customOptions = new ArrayList();
        // When IconPackUtils.isSupported is false and the given theme key is active, only the
        // default option is offered. originalOptions is ignored, even when null; the icon pack
        // name preference is rewritten, SourceType is disabled with errors swallowed, and the
        // applied state is set true.
        if (!IconPackUtils.isSupported(context) && IconPackUtils.getThemeKey(context).equals("com.welrovan.theme.S26_lg")) {
            // The default option joins the custom list when the load_custom_color resource or
            // extendedOption is true, and the scheme list otherwise; the main path below uses the
            // same rule.
            if (context.getResources().getBoolean(R.bool.load_custom_color) || extendedOption) {
                customOptions.add(colorCustomOption);
            } else {
                mutableOriginOptions.add(colorCustomOption);
            }

            container.schemeOptions = mutableOriginOptions;
            container.seedOptions = seedOptions;
            container.customOptions = customOptions;
            AppLogger logger = AppLogger.INSTANCE;
            logger.tag("ColorSectionController");
            Logger3.logCount(container.customOptions.size());
            list.clear();
            list.add(colorCustomOption);
            container.optionsReady = true;
            PreferenceStore.of(context).putStringAndCommit("icon_pack_prefs", "icon_pack_name", "");

            try {
                SourceType.from(context).setEnabled(false);
            } catch (Exception e) {
                e.toString();
            }

            ThemeViewModel viewModel = container.viewModel;
            if (viewModel != null) {
                viewModel.getAppliedState().i(Boolean.TRUE);
            }

            container.handler.post(new DispatchRunnable6(10, new AccessibilityVirtualHelper(0, container)));
            return;
        }

        if (context.getResources().getBoolean(R.bool.load_custom_color) || extendedOption) {
            customOptions.add(colorCustomOption);
        } else {
            mutableOriginOptions.add(colorCustomOption);
        }

        HashMap hashmap = new HashMap();
        ArrayList tags = new ArrayList();
        // The main path needs a non-null list. Options go by class into the scheme, seed or custom
        // lists, and any other class is dropped. With extendedOption, custom options are also
        // grouped by tag in first-seen order.
        for (ColorOption opt : (List<ColorOption>) originalOptions) {
            if (opt instanceof SchemeColorOption) {
                mutableOriginOptions.add(opt);
            } else if (opt instanceof ColorSeedTileOption) {
                seedOptions.add(opt);
            } else if (opt instanceof ColorCustomOption) {
                customOptions.add(opt);
                if (extendedOption) {
                    String tag = ((ColorCustomOption) opt).getTag();
                    if (tags.contains(tag)) {
                        ((ArrayList) hashmap.get(tag)).add(opt);
                    } else {
                        ArrayList arrayList = new ArrayList();
                        hashmap.put(tag, arrayList);
                        arrayList.add(opt);
                        tags.add(tag);
                    }
                }
            }
        }

        // Appends each tag with its position to the controller, merges the groups into
        // optionsByTag and puts the default option first in the first tag's group, which needs at
        // least one tagged custom option. Example: customs C1(x), C2(y), C3(x) give tags [x, y],
        // indexes [0, 1] and groups x: [default, C1, C3], y: [C2].
        if (extendedOption) {
            for (int j = 0; j < tags.size(); ++j) {
                container.tags.add((String) tags.get(j));
                container.tagIndexes.add(Integer.valueOf(j));
            }

            options.putAll(hashmap);
            ((ArrayList) options.get(tags.get(0))).add(0, colorCustomOption);
        }

        container.schemeOptions = mutableOriginOptions;
        container.seedOptions = seedOptions;
        container.customOptions = customOptions;
        customOptions.size();
        list.clear();
        // buildOptions receives the value optionsReady had before it is set true here.
        boolean aspectRatio = container.optionsReady;
        container.optionsReady = true;
        list.addAll(container.buildOptions(container.schemeOptions, container.seedOptions, container.customOptions, aspectRatio));
        container.handler.post(new DispatchRunnable6(10, new AccessibilityVirtualHelper(0, container)));
    }

    /**
     * An item counts as handled when the toolbar's G.a accepts it, or else when the menu listener
     * forwards it to the window callback with feature id 0 and that call returns true. With no
     * click listener or no menu listener, the result is false.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        MenuItemClickListener call = ((ActionMenuView) this.target).A;
        if (call != null) {
            Toolbar toolbar = (Toolbar) ((ToolbarClickBridge) call).toolbar;
            boolean handled;
            if (toolbar.G.a(item)) {
                handled = true;
            } else {
                ToolbarMenuListener listener = toolbar.I;
                handled = listener != null ? ((ToolbarWrapper) ((Logger3) listener).callback).windowCallback.onMenuItemSelected(0, item) : false;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onScaleStarted(float acceleration) {
    }

    @Override
    public void onScaleFinished(float progress) {
    }

    /**
     * Only the first mask option receives the scale; with no options the value is dropped and no
     * refresh runs.
     */
    @Override
    public void onScaleChanged(float scale) {
        IconPickerFragment fragment = (IconPickerFragment) this.target;
        if (fragment.options.size() > 0) {
            ((IconMaskOption) ((ArrayList) fragment.options).get(0)).scale = scale;
            IconPickerFragment.refresh(fragment);
        }

    }

    @Override
    public void onValueChanged(String type, float value) {
        BackgroundShapeBottomSheetFragment fragment = (BackgroundShapeBottomSheetFragment) this.target;
        // Maps a control value onto the background. Angle 90 becomes rotation -90. horizon_dist
        // and vertical_dist map 50 to offset 0 and 100 to 0.5. Scale 150 becomes size 1.5, and
        // anything below 0.1 is raised to 0.1, so 5 gives 0.1. Unknown keys change nothing.
        switch (type) {
            case "angle":
                fragment.getBackground().setRotation(value - 180.0F);
                break;
            case "horizon_dist":
                fragment.getBackground().getOffset().setDx((value - 50.0F) / 100.0F);
                break;
            case "scale":
                float val = value / 100.0F;
                Background settings = fragment.getBackground();
                if (val < 0.1F) {
                    val = 0.1F;
                }

                settings.setSize(val);
                break;
            case "vertical_dist":
                fragment.getBackground().getOffset().setDy((value - 50.0F) / 100.0F);
        }

        fragment.getBackground().toString();
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        PresenterCallback call = ((ActionMenuView) this.target).v;
        if (call != null) {
            call.onMenuModeChange(menu);
        }

    }

    /**
     * Only a root menu on a controller with an action bar, a window callback and no destroyed flag
     * triggers the opened notice; every call returns true.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        PopupController popup = (PopupController) this.target;
        if (menu == menu.getRootMenu() && popup.hasActionBar) {
            Window.Callback callback = popup.window.getCallback();
            if (callback != null && !popup.destroyed) {
                // MenuModel is no platform Menu; the window callback is told of the feature alone.
                callback.onMenuOpened(108, null);
            }
        }

        return true;

    }

    /**
     * Attached nodes are inserted in the order NodeDepthComparator defines; an unattached node
     * raises an illegal-state error.
     */
    public void add(GraphNode p) {
        if (p.isAttached()) {
            ((ComparatorTreeSet) this.target).add(p);
        } else {
            KotlinIntrinsics.throwIllegalState("DepthSortedSet.add called on an unattached node");
            throw null;
        }
    }

    public void addExtraData(int param, NodeInfo res, String status, Bundle resultData) {
    }

    /**
     * Replaces the sheet's status-bar padding listener with one built from the new insets: the old
     * one is removed from the behavior's callback list, and the new one gets the window and is
     * added once, thanks to the contains check. The insets are returned as received.
     */
    @Override
    public WindowInsetsBox onApplyWindowInsets(View view, WindowInsetsBox insets) {
        BottomSheetDialog dialog = (BottomSheetDialog) this.target;
        StatusBarPaddingListener statusPadding = dialog.insetsCallback;
        if (statusPadding != null) {
            BottomSheetBehavior sheet = dialog.behavior;
            sheet.X.remove(statusPadding);
        }

        statusPadding = new StatusBarPaddingListener(dialog.sheetView, insets);
        dialog.insetsCallback = statusPadding;
        statusPadding.setWindow(dialog.getWindow());
        BottomSheetBehavior behavior = dialog.behavior;
        StatusBarPaddingListener current = dialog.insetsCallback;
        ArrayList callbacks = behavior.X;
        if (!callbacks.contains(current)) {
            callbacks.add(current);
        }

        return insets;
    }

    /**
     * Only a type 14 holder logs, and only for a non-null error; other types ignore the error.
     */
    @Override
    public void onError(Throwable error) {
        switch (this.type) {
            case 14:
                if (error != null) {
                    Log.e("ColorSectionController", "Error loading theme bundles", error);
                }
                break;
        }
    }

    /**
     * Does nothing without a callback. Otherwise it reads the enabled flag for the view's context
     * on the calling thread and posts a PostAction carrying it to the view, so the follow-up runs
     * on the view's thread.
     */
    @Override
    public void onSuccess() {
        PickerSection elements = (PickerSection) this.target;
        if (elements.callback != null) {
            boolean enabled = ScreenMetrics.getInstance().forContext(elements.view.getContext()).isEnabled();
            View view = elements.view;
            view.post(new PostAction(this, enabled, 2));
        }
    }

    public NodeInfo createNodeInfo(int pid) {
        return null;
    }


    /**
     * Type 28 prints the node set's contents; every other type uses Object.toString.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 28:
                return ((ComparatorTreeSet) this.target).toString();
            default:
                return super.toString();
        }
    }

    public NodeInfo findFocus(int pid) {
        return null;
    }

    /**
     * Current value of the state cell that updateState changes by compare-and-set.
     */
    public LoadState getState() {
        return (LoadState) ((StateCell) this.target).getValue();
    }

    /**
     * Throws any Throwable unchanged, checked ones included, without wrapping: T is inferred as an
     * unchecked type at call sites and the cast is erased. The RuntimeException return type lets
     * callers write throw rethrow(e), so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
