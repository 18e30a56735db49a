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

/**
 * One holder for many roles. The type picks the role, and each method casts target to the class
 * its role stored. Calling a method that belongs to another role throws ClassCastException.
 */
public class ObjectHolder
    implements q23, ce5, a23, lb0, a70, cf0, SuccessContinuation, NavigationCallback, uh1, bq1, hz1, OptionsCallback, vz2
{
    public static ObjectHolder instance;
    public static final Object lock;
    public final int type;
    public Object target;
    /** Type 8 (a scheme colour option's preview info): the preview colours of its tile. */
    public Object data;

    static {
        lock = new Object();
    }

    public ObjectHolder(Context context) {
        type = 1;
        target = WallpaperManager.getInstance(context.getApplicationContext());
    }

    public ObjectHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public ObjectHolder(Context context, Uri contentUri) {
        type = 15;
        ContentProviderClient client =
            context.getContentResolver().acquireUnstableContentProviderClient(contentUri);
        target = client;
    }

    /**
     * Type 24 starts with 16 slots. Type 26 is the int heap used by offer/pollMin. The default is
     * the per-view map read by getFloatValue.
     */
    public ObjectHolder(int id) {
        type = id;
        switch (id) {
            case 24:
                target = new FieldInfoArray(new gb3[16]);
                break;
            case 25:
                target =
                    (Build.VERSION.SDK_INT >= 28) ? new pm3() : new w83(6);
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
     * This constructor leaves target null.
     */
    public ObjectHolder(int id, boolean value) {
        type = id;
    }

    public static void requireEmpty(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            throw ss0.i(iterator);
        }
    }

    public static String buildCacheFileName(String key, ri1 extension, boolean isTempFile) {
        String substr = key.replaceAll("\\W+", "");
        StringBuilder sb = new StringBuilder("lottie_cache_");
        sb.append(substr);
        String ext = extension.a;
        if (isTempFile) {
            // The temp marker goes before the extension. With ".json", the name ends in
            // ".temp.json".
            ext = ".temp".concat(ext);
        }
        sb.append(ext);
        return sb.toString();
    }

    /**
     * Only the first call creates the instance, so the flag and context seen then decide the class
     * for the rest of the process. The application context is stored, not the caller's.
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

    public void setWallpaperStream(ByteArrayInputStream stream, int length) throws
        IOException {
        ((WallpaperManager) target).setStream(stream);
    }

    // Removes the largest value from the max-heap, together with any duplicates of it.
    public int pollMin() {
        // The returned value is the heap root, the largest element.
        ArrayList heap = (ArrayList) this.target;
        int size = heap.size();
        if (size <= 0) {
            ContentRenderer.s("Set is empty");
            throw null;
        }
        int min = ((Number) heap.get(0)).intValue();
        // offer filters only the root and one end element, so equal values can sit deeper in the
        // heap. Looping until the root differs drops every copy.
        while (!heap.isEmpty() && ((Number) heap.get(0)).intValue() == min) {
            heap.set(0, kotlin.collections.CollectionsKt.last(heap));
            heap.remove(heap.size() - 1);
            int size2 = heap.size();
            int index = 0;
            // Only indices below size/2 have a left child. With 5 items, j = 2, and slots 0 and 1
            // have children (1,2) and (3,4).
            int j = heap.size() >>> 1;
            while (index < j) {
                int value = ((Number) heap.get(index)).intValue();
                int rightIndex = (index + 1) * 2;
                int leftIndex = rightIndex - 1;
                int leftValue = ((Number) heap.get(leftIndex)).intValue();
                boolean hasRight = rightIndex < size2;
                // On a tie, the left child is taken. The right child is used only when strictly
                // larger.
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

    public File copyToCacheFile(String key, InputStream inputStream, ri1 extension) throws
        IOException {
        // Bytes are written under the temp name. The caller gets that file back and decides what
        // to rename it to.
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
            // The input stream is closed even when opening the output file fails.
            inputStream.close();
        }
        return cacheFile;
    }

    @Override
    public void a(r13 menu, boolean switchMenu) {
        ((PopupController) target).q(menu);
    }

    // Inserts a value into the max-heap unless it equals the first or the last stored value.
    public void offer(int value) {
        ArrayList heap = (ArrayList) this.target;
        if (!heap.isEmpty()) {
            int currentValue = ((Number) heap.get(0)).intValue();
            if (currentValue == value || ((Number) PathBuilder.j(1, heap)).intValue() == value) {
                return;
            }
        }
        // size is the slot of the new element. Parents move down into the hole, and the value is
        // written once at the end.
        int size = heap.size();
        heap.add(value);
        while (true) {
            int k3 = size + 1;
            // Parent of slot k is (k+1)/2 - 1. For example, slot 4 has parent (5>>>1) - 1 = 1.
            int index = (k3 >>> 1) - 1;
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

    @Override
    public void back(String name) {
        for (AppChangeListener listener :
            (ArrayList<AppChangeListener>) ((FavoriteStore) target).listeners) {
            ((AllAppsContainerView) listener).onAppInstallChange();
        }
    }

    public MultiRoleHost build() {
        // target stays null until validateProducts accepts a non-empty list of one product type.
        if ((zzca) target == null) {
            ErrorLogger.l("Product list must be set to a non empty list.");
            return null;
        }
        return new MultiRoleHost(this);
    }

    @Override
    public void close() {
        try {
            ContentProviderClient client = (ContentProviderClient) target;
            if (client == null) {
                return;
            }
            // ContentProviderClient is AutoCloseable from API 24. Older platforms use release().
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
            // Any Throwable, checked or not, escapes unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onGameEvent() {
        ((Hextris) target).handleGameEvent();
    }

    @Override
    public void e(r13 menu, MenuItem item) {
        ((h80) target).f.removeCallbacksAndMessages(menu);
    }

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

    @Override
    public Object get() {
        switch (type) {
            case 14:
                gk1 app =
                    (gk1) ((eb3) target).a;
                app.getClass();
                AppInfoProvider instance = AppInfoProvider.instance;
                return AppInfoProvider.createApplicationInfo(app);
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

    @Override
    public Cursor query(Uri uri, String[] projection, String[] queryArgs) {
        ContentProviderClient client = (ContentProviderClient) this.target;
        // acquireUnstableContentProviderClient gives null when no provider matches the URI, so
        // queries then return null.
        if (client == null) {
            return null;
        }
        try {
            // queryArgs fill the single "query = ?" placeholder. A provider crash surfaces as
            // RemoteException and yields null.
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

    @Override
    public void k(r13 key, b23 option) {
        h80 host = (h80) this.target;
        Handler handler = host.f;
        // A null token clears every pending callback on the handler before the new one is
        // scheduled.
        handler.removeCallbacksAndMessages(null);
        ArrayList items = host.h;
        int size = items.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            // Matches by reference, not equals. An unknown key schedules nothing, after the
            // earlier clearing.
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
        // The key is the token, so e() with the same menu cancels this callback before its 200 ms
        // delay ends.
        handler.postAtTime(
            new f80(
                this,
                next,
                option,
                key,
                0), key, now);
    }

    public boolean handleAll(nv2 request, mj2 response, si state, boolean flag) {
        FieldInfoArray array = (FieldInfoArray) this.target;
        int count = array.c;
        if (count > 0) {
            Object[] items = array.a;
            boolean success = false;
            int index = 0;
            do {
                // l() runs on every item before success is checked, so no item is skipped after a
                // true. The result is true if any item returned true.
                if (((gb3) items[index]).l(request, response, state, flag) || success) {
                    success = true;
                }
            } while (++index < count);
            return success;
        }
        return false;
    }

    @Override
    public boolean m(r13 menu) {
        Window.Callback callback = ((PopupController) target).l.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    public void removeInvalid(si state) {
        FieldInfoArray array = (FieldInfoArray) this.target;
        // Walks from the last index down to 0.
        for (int i = array.c - 1; -1 < i; i--) {
            gb3 item =
                (gb3) array.a[i];
            if (item.f.b == 0) {
                array.t(i);
            }
        }
    }

    public bp0 registerWindowLayoutListener(Object windowInfoTracker,
        KClass callback,
        Activity activity,
        ih1 executor) {
        try {
            ap0 invocationHandler = new ap0(callback, executor);
            // Consumer is loaded through this loader, so the proxy type matches the parameter type
            // of the reflected add method.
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
            Method method =
                trackerClass.getMethod(
                    "addWindowLayoutInfoListener",
                    Activity.class,
                    cons);
            method.invoke(windowInfoTracker, activity, proxy);
            Class<?> trackerClass2 = windowInfoTracker.getClass();
            Class<?> cons2 = loader.loadClass("java.util.function.Consumer");
            cons2.getClass();
            Method method2 =
                trackerClass2.getMethod(
                    "removeWindowLayoutInfoListener",
                    cons2);
            // Removal must use this same proxy instance, so it is kept together with the remove
            // method and tracker.
            return new bp0(method2, windowInfoTracker, proxy);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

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

    public void writeLongAsFloatAndByte(long textUnit) {
        // The tag byte comes first. A reader must read it before deciding whether a float follows.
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
        // The float is written only when the unit type differs from 0L.
        if (ox4.a(nx4.b(textUnit), 0L)) {
            return;
        }
        writeFloat(nx4.c(textUnit));
    }

    @Override
    public Task then(Object prev) {
        de4 settings = (de4) prev;
        si updater = (si) this.target;
        // A null result completes at once without touching the loader.
        if (settings == null) {
            return Tasks.forResult(null);
        }
        wt0 loader = (wt0) updater.c;
        wt0.a(loader);
        loader.m.S(null, (TaskExecutor) loader.e.b);
        loader.q.trySetResult(null);
        return Tasks.forResult(null);
    }

    public float getFloatValue(View view, String attributeName) {
        HashMap constraintMap = (HashMap) this.target;
        if (constraintMap.containsKey(view)) {
            HashMap measures = (HashMap) constraintMap.get(view);
            if (measures != null && measures.containsKey(attributeName)) {
                float[] values = (float[]) measures.get(attributeName);
                // Returns NaN when the view is absent, the attribute is absent, or the array is
                // empty. Only element 0 is used.
                if (values != null && values.length > 0) {
                    return values[0];
                }
            }
        }

        return Float.NaN;
    }

    public File getNetworkCacheDir() {
        Listener listener = (Listener) target;
        File dir = new File(((Context) listener.b).getCacheDir(), "lottie_network_cache");
        // A plain file at this path is deleted so the directory can be created in its place. The
        // results of delete and mkdirs are ignored.
        if (dir.isFile()) {
            dir.delete();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public void removeFinishedTasks() {
        FieldInfoArray array = (FieldInfoArray) this.target;
        int i = 0;
        while (i < array.c) {
            gb3 task = (gb3) array.a[i];
            // i advances only in the else branch. After t(i), the same index is checked again.
            if (!task.e.m) {
                task.D();
                array.t(i);
            } else {
                i++;
                task.y();
            }
        }
    }

    public void validateProducts(ArrayList productList) {
        if (!productList.isEmpty()) {
            HashSet hashSet = new HashSet();
            Iterator iterator = productList.iterator();
            while (iterator.hasNext()) {
                zs3 product = (zs3) iterator.next();
                // "play_pass_subs" entries are left out of the check. Every other entry must share
                // one product type, or target is left unchanged.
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
     * The unchecked cast lets checked exceptions propagate without being declared. Callers write
     * "throw rethrow(...)" so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
