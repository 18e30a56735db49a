/*
 * Packs many unrelated deferred actions into one class. The constructor fixes a selector and a
 * payload, and each invoke call runs the branch for that selector, casting the payload to the type
 * that branch expects. Branches return a Boolean, UnitValue.INSTANCE when they only have side
 * effects, or a computed value such as a view-model store, a float score or a grouped map. The
 * object stores nothing between calls, so every invoke repeats its work.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import com.example.application.usetime.AppsDetailActivity;
import com.midelor.autotest.ui.BaseAutotestActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Zero-argument lambda whose body is picked by {@code selector} and applied to {@code payload}.
 */
public final class DispatchLambda extends LambdaBase implements yt1 {
    public final Object payload;
    /**
     * The payload must be of the type cast by the branch that selector picks; any other type makes
     * invoke fail with ClassCastException.
     */
    public final int selector;

    public DispatchLambda(int selector, Object payload) {
        super(0);
        this.selector = selector;
        this.payload = payload;
    }

    /**
     * Selectors 0 through 28 have explicit cases. Any other value, negative ones included, reaches
     * the default branch.
     */
    public final Object invoke() {
        try {
            switch (this.selector) {
                case 0:
                    ((ActionHolder) this.payload).action.invoke();
                    // The action's own result is discarded; this branch always returns TRUE.
                    return Boolean.TRUE;
                case 1:
                    RuntimeHelpers.refreshIfFlagged((Refreshable) this.payload);
                    return UnitValue.INSTANCE;
                case 2:
                    return ContentRenderer.render(((ContentSource) this.payload).getContent());
                case 3:
                    ((ClearableRef) this.payload).value = null;
                    return UnitValue.INSTANCE;
                case 4:
                    return ((AppsDetailActivity) this.payload).getViewModelStore();
                case 5:
                    ((InvalidatableNode) this.payload).invalidate();
                    return UnitValue.INSTANCE;
                case 6:
                    return ((BaseAutotestActivity) this.payload).getViewModelStore();
                case 7:
                    return ((DeferredValue) this.payload).resolve();
                case 8:
                    LocalValue localValue = (LocalValue) LocalAccess.read((LocalConsumerNode) this.payload, LocalKeys.KEY);
                    return Toasts.DEFAULT;
                case 9:
                    AttachableOwner attachable = (AttachableOwner) this.payload;
                    // Only attached nodes are updated; a detached node falls through to UnitValue
                    // with no call.
                    if (attachable.node.isAttached) {
                        ToastHelper.update(attachable);
                    }
                    return UnitValue.INSTANCE;
                case 10:
                    return (List) this.payload;
                case 11:
                    return (WindowHolder) ((TaskDispatcher) this.payload).invoke();
                case 12:
                    WindowHolder holder = (WindowHolder) ((uk2) this.payload).getValue();
                    // instanceof is false for null, so a null holder also falls back to
                    // EmptyExtras.INSTANCE.
                    ExtrasProvider extrasProvider = holder instanceof ExtrasProvider ? (ExtrasProvider) holder : null;
                    return extrasProvider != null ? extrasProvider.getDefaultViewModelCreationExtras() : EmptyExtras.INSTANCE;
                case 13:
                    return KotlinIntrinsics.resolve(((ContextHolder) this.payload).context());
                case 14:
                    // The service lookup uses the context of the View held in the ValueBox; the
                    // cast fails if that value is not a View.
                    Object systemService = ((View) ((ValueBox) this.payload).value).getContext().getSystemService("input_method");
                    return (InputMethodManager) systemService;
                case 15:
                    ObserverEntry entry = (ObserverEntry) this.payload;
                    entry.target().detach(entry.key);
                    return UnitValue.INSTANCE;
                case 16:
                    return ((StateOwner) this.payload).state.snapshot();
                case 17:
                    // A new connection is built on every call, with false passed as the fullEditor
                    // flag.
                    return new BaseInputConnection(((InputHost) this.payload).view, false);
                case 18:
                    ((Stoppable) this.payload).onStop();
                    return UnitValue.INSTANCE;
                case 19:
                    return new PackedValue(((PackedSource) this.payload).packedValue);
                case 20:
                    // Collect the attached scopes of all pending entries, clear the queues, then invalidate each once.
                    ObservationTracker tracker = (ObservationTracker) this.payload;
                    ObjectVector nodeValues = tracker.pendingNodeValues;
                    ObjectVector nodes = tracker.pendingNodes;
                    ObjectVector groupValues = tracker.pendingGroupValues;
                    tracker.scheduled = false;
                    HashSet hashSet = new HashSet();
                    ObjectVector groups = tracker.pendingGroups;
                    // groups and groupValues are parallel vectors: index i2 of groupValues holds
                    // the observed objects for group i2. The size check guards the do-while, which
                    // would otherwise run once even on an empty queue.
                    int i = groups.size;
                    if (i > 0) {
                        Object[] objArr = groups.content;
                        int i2 = 0;
                        do {
                            GroupNode myInfo = (GroupNode) objArr[i2];
                            ValueHolder observedObjects = (ValueHolder) groupValues.content[i2];
                            HitNode node = (HitNode) myInfo.entry.target;
                            // Entries whose node is detached are skipped, yet they are still
                            // cleared below, so they are dropped rather than kept for a later
                            // pass.
                            if (node.isAttached) {
                                ObservationTracker.collect(node, observedObjects, hashSet);
                            }
                            i2++;
                        } while (i2 < i);
                    }
                    groups.clear();
                    groupValues.clear();
                    // Same walk over single nodes, each paired by index with its entry in
                    // nodeValues.
                    int i3 = nodes.size;
                    if (i3 > 0) {
                        Object[] objArr2 = nodes.content;
                        int index = 0;
                        do {
                            HitNode visitedScopesUntil = (InvalidatableNode) objArr2[index];
                            ValueHolder observedObjects2 = (ValueHolder) nodeValues.content[index];
                            if (visitedScopesUntil.isAttached) {
                                ObservationTracker.collect(visitedScopesUntil, observedObjects2, hashSet);
                            }
                            index++;
                        } while (index < i3);
                    }
                    nodes.clear();
                    nodeValues.clear();
                    // Invalidation starts only after all four vectors are cleared, so these calls
                    // see empty pending queues.
                    Iterator it = hashSet.iterator();
                    while (it.hasNext()) {
                        ((InvalidatableNode) it.next()).invalidate();
                    }
                    return UnitValue.INSTANCE;
                case 21:
                    if (((ArrayList) ((ServiceContainer) this.payload).items).isEmpty()) {
                        // An empty list yields 0.0f instead of a score.
                        return 0.0f;
                    }
                    Object first = ((ArrayList) ((ServiceContainer) this.payload).items).get(0);
                    // Linear scan for the largest score, seeded with the first item. With a single
                    // item the loop is skipped and that item's score is returned.
                    float best = ((ScoredItem) first).holder.score.floatValue();
                    int last = ((ArrayList) ((ServiceContainer) this.payload).items).size() - 1;
                    if (1 <= last) {
                        Object bestItem = first;
                        float f = best;
                        int i4 = 1;
                        while (true) {
                            Object item = ((ArrayList) ((ServiceContainer) this.payload).items).get(i4);
                            float candidate = ((ScoredItem) item).holder.score.floatValue();
                            // An item replaces the current best only when its score is strictly
                            // larger, so ties keep the earlier item. Float.compare ranks NaN above
                            // every number, so a NaN score wins. Example: scores 0.2, 0.9, 0.5
                            // give 0.9.
                            if (Float.compare(f, candidate) < 0) {
                                bestItem = item;
                                f = candidate;
                            }
                            if (i4 == last) {
                                break;
                            }
                            i4++;
                        }
                        first = bestItem;
                    }
                    ScoredItem scored = (ScoredItem) first;
                    return scored != null ? scored.holder.score.floatValue() : 0.0f;
                case 22:
                    // Invalidates the parent editor's layer and does nothing when the parent is
                    // null.
                    WallpaperEditor wallpaperEditor = ((WallpaperEditor) this.payload).parent;
                    if (wallpaperEditor != null) {
                        wallpaperEditor.invalidateLayer();
                    }
                    return UnitValue.INSTANCE;
                case 23:
                    zt1 function1 = (zt1) this.payload;
                    LayerScope scope = WallpaperEditor.layerScope;
                    function1.invoke(scope);
                    // The outline is rebuilt after the block runs, from the scope's shape, size,
                    // layout direction and density, so any changes the block makes to those fields
                    // are reflected.
                    scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density);
                    return UnitValue.INSTANCE;
                case 24:
                    ((BackInvokedObserver) this.payload).dispatch();
                    return UnitValue.INSTANCE;
                case 25:
                    ArrayList arrayList = ((KeyedItems) this.payload).items;
                    l73 map = new l73(arrayList.size());
                    int size = arrayList.size();
                    for (int i5 = 0; i5 < size; i5++) {
                        KeyedItem keyedItem = (KeyedItem) arrayList.get(i5);
                        Object value = keyedItem;
                        // An item with key 3 and no objectKey is stored under Integer 3. With an
                        // objectKey it is stored under a CompositeKey of both values.
                        Object mapKey = keyedItem.objectKey != null ? new CompositeKey(keyedItem.key, keyedItem.objectKey) : Integer.valueOf(keyedItem.key);
                        int slot = map.d(mapKey);
                        // A negative lookup result marks the key as absent. Its complement ~slot
                        // is then used as the index for writing both key and value.
                        boolean absent = slot < 0;
                        Object existing = absent ? null : map.c[slot];
                        if (existing != null) {
                            // A stored List is appended to in place only if it is not a zf2, or is
                            // also an IndexedCollection; any other stored value is paired with the
                            // new item through listOfTwo. Example: three items share key 7. The
                            // first is stored alone, the second forms a pair, and the third goes
                            // through this List check.
                            if ((existing instanceof List) && (!(existing instanceof zf2) || (existing instanceof IndexedCollection))) {
                                List list = RuntimeHelpers.asMutableList(existing);
                                list.add(value);
                                value = list;
                            } else {
                                value = KotlinIntrinsics.listOfTwo(existing, value);
                            }
                        }
                        int i6 = absent ? ~slot : slot;
                        if (absent) {
                            map.b[i6] = mapKey;
                            map.c[i6] = value;
                        } else {
                            map.c[i6] = value;
                        }
                    }
                    return new ScatterMultiMapHolder(map);
                case 26:
                    File file = (File) ((FileSource) this.payload).invoke();
                    Object result = null;
                    // Only the file's extension is checked here.
                    if (FileNames.extension(file).equals("preferences_pb")) {
                        result = file.getAbsoluteFile();
                    } else {
                        // If Log2.illegalState returns instead of throwing, the branch returns
                        // null.
                        Log2.illegalState("File extension for file: ", file, " does not match required extension for Preferences file: preferences_pb");
                    }
                    return result;
                case 27:
                    // Classes are loaded through the payload's loader. A missing class or method
                    // throws, and that exception leaves through the catch below rather than
                    // producing FALSE.
                    Class<?> loadClass = ((ClassLoader) ((ClassLoaderHolder) this.payload).loader).loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    Method declaredMethod = loadClass.getDeclaredMethod("getWindowExtensions", new Class[0]);
                    Class<?> loadClass2 = ((ClassLoader) ((ClassLoaderHolder) this.payload).loader).loadClass("androidx.window.extensions.WindowExtensions");
                    // Returns TRUE only when getWindowExtensions is public and its return type is
                    // exactly WindowExtensions; because equals is used, a subtype does not count.
                    if (!declaredMethod.getReturnType().equals(loadClass2) || !Modifier.isPublic(declaredMethod.getModifiers())) {
                        return Boolean.FALSE;
                    }
                    return Boolean.TRUE;
                case 28:
                    InitializedValue ref = (InitializedValue) this.payload;
                    ValueTransformer transformer = ref.transformer;
                    Object current = ref.value;
                    // Without an initialized value, the branch reports the error and returns null
                    // instead of calling the transformer.
                    if (current == null) {
                        ErrorLogger.illegalState("Value should be initialized");
                        return null;
                    }
                    // The transformer receives both the holder itself and its current value.
                    return transformer.apply(ref, current);
                default:
                    return (float) ((u84) this.payload).n.a.f();
            }
        } catch (Throwable t) {
            // sneakyThrow never returns normally. The throw in front only lets the compiler treat
            // this path as ending, so every throwable, checked ones included, leaves unchanged.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (e.g. from reflective class loading) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
