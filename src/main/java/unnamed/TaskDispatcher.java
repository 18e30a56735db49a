/*
 * Packs many unrelated zero-argument actions into one Producer: each instance stores a case number
 * and one target object, and invoke switches on the number, casts the target, and runs that
 * action. The actions include scope and task cancellation, state toggles and resets, ripple
 * delegate management, a focus search over modifier node trees, child placement bookkeeping, a
 * native shared counter file and frame awaiter resumption. Branches that only have side effects
 * return UnitResult.INSTANCE, and the rest return what they read or build. Every branch shares one
 * error path, which rethrows any throwable unchanged through a generic cast.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.datastore.core.NativeSharedCounter;

import com.example.application.usetime.AppStatsApplicationActivity;
import com.galnerel.edit.studio.images.ImageSelectFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Each instance binds one case number to one receiver for its whole life, so every call to invoke
 * reruns that same branch; any number outside 0 to 28 falls through to the default branch.
 */
public final class TaskDispatcher extends LambdaBase implements Producer {
    /**
     * Selects the branch in invoke; it is set once at construction and never changes.
     */
    public final int caseId;
    /**
     * The only input to every branch; each case casts it to the type its action needs, so a
     * mismatched pairing fails with ClassCastException when invoke runs, not at construction.
     */
    public final Object target;

    /**
     * Fixes the case to 3 and stores the check object as the target; frameNanos is not kept.
     */
    public TaskDispatcher(AndroidVersionCheck versionCheck, long frameNanos) {
        super(0);
        this.caseId = 3;
        this.target = versionCheck;
    }

    public TaskDispatcher(int caseId, Object target) {
        super(0);
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Runs the branch chosen by caseId; callers see the original exception type rather than a
     * wrapper, because every throwable, checked or not, leaves through rethrowUnchecked.
     */
    @Override
    public final Object invoke() {
        try {
            switch (this.caseId) {
                case 0:
                    // Cancels the component's scope with a null cause.
                    ScopeUtils.cancel(((ScopedComponent) this.target).scope, null);
                    return UnitResult.INSTANCE;
                case 1: {
                    ParcelableSnapshotMutableState state = ((SliderNode) this.target).draggingStateInternal;
                    // Writing back the negation toggles the flag, so two calls in a row restore
                    // the original value.
                    state.setValue(!(Boolean) state.getValue());
                    return UnitResult.INSTANCE;
                }
                case 2:
                    // Reads the source on every call and hands the raw value to NodeOps.toResult
                    // for conversion.
                    return NodeOps.toResult(((StateSource) this.target).read());
                case 3:
                    return ((VersionCheckResult) this.target).value;
                case 4:
                    return ((AppStatsApplicationActivity) this.target).getViewModelStore();
                case 5: {
                    ObservedNode node = (ObservedNode) this.target;
                    NodeOwner owner = node.owner;
                    ((NodeOwnerImpl) owner).onNodeChanged(node);
                    return UnitResult.INSTANCE;
                }
                case 6: {
                    StatusHolder holder = (StatusHolder) this.target;
                    IdleStatus idle = IdleStatus.INSTANCE;
                    // Resets the status to the idle singleton whatever it held before.
                    holder.state.setValue(idle);
                    return UnitResult.INSTANCE;
                }
                case 7:
                    // Builds a new wrapper on every call, passing the source and 0.0F.
                    return new WeightedSource((BaseSource) this.target, 0.0F);
                case 8: {
                    ThemedRippleNode rippleNode = (ThemedRippleNode) this.target;
                    // A null configuration here leads to removing any existing delegate below.
                    RippleConfig config = (RippleConfig) NodeUtils.currentValueOf(rippleNode, RippleLocals.CONFIGURATION);
                    RippleDelegate delegate = rippleNode.rippleDelegate;
                    // Three outcomes: no configuration with a delegate removes and forgets it; a
                    // configuration without a delegate creates and attaches one; any other
                    // combination changes nothing, so repeated calls never stack delegates.
                    if (config == null) {
                        if (delegate != null) {
                            rippleNode.removeDelegate(delegate);
                            rippleNode.rippleDelegate = null;
                        }
                    } else if (delegate == null) {
                        RippleColorSource colorSource = new RippleColorSource(rippleNode);
                        SwitchLambda alphaSource = new SwitchLambda(8, rippleNode);
                        InteractionStream interactions = rippleNode.interactions;
                        boolean bounded = rippleNode.bounded;
                        float radius = rippleNode.radius;
                        RippleParams defaults = RippleDefaults.VALUE;
                        RippleDelegate created;
                        // The flag picks which of the two implementations is built; both get the
                        // same interactions, bounded flag, radius, color source and alpha source.
                        if (RippleFlags.commonImplementation) {
                            created = new CommonRippleNode(interactions, bounded, radius, colorSource, alphaSource);
                        } else {
                            created = new PlatformRippleNode(interactions, bounded, radius, colorSource, alphaSource);
                        }
                        rippleNode.addDelegate(created);
                        // Keeping the reference lets a later call with no configuration find and
                        // remove exactly this delegate.
                        rippleNode.rippleDelegate = created;
                    }
                    return UnitResult.INSTANCE;
                }
                case 9: {
                    PendingTask task = ((JobOwner) this.target).task;
                    // Only an existing task is cancelled; with none, the call does nothing.
                    if (task != null) {
                        task.cancel(CancelCause.INSTANCE);
                    }
                    return UnitResult.INSTANCE;
                }
                case 10: {
                    Object lock = ActiveFiles.LOCK;
                    File file = (File) this.target;
                    // PATHS is shared, so removal happens under LOCK; keying by the absolute path
                    // means a relative File removes the entry recorded for its resolved location.
                    synchronized (lock) {
                        ActiveFiles.PATHS.remove(file.getAbsolutePath());
                    }
                    return UnitResult.INSTANCE;
                }
                case 11:
                    ((FocusTarget) this.target).focusProperties();
                    return UnitResult.INSTANCE;
                // Tries to grant focus starting at the requester's node: a focusable FocusTarget
                // gets requestFocus, a non-focusable one hands off to findChildForDirection with
                // direction 7, and delegating nodes are expanded into delegates carrying the 0x400
                // kind bit.
                case 12: {
                    ModifierNode requester = (FocusRequesterNode) this.target;
                    FocusEnterCallback onFound = FocusEnterCallback.INSTANCE;
                    ModifierNode current = requester.node;
                    NodeVector pending = null;
                    // Stays false unless a step below assigns it; it is returned boxed as this
                    // case's value.
                    boolean result = false;
                    // Looks for a focus target among the node's own delegates first, then among its children.
                    while (true) {
                        Boolean granted;
                        // Leaving this block normally means granted holds a non-null answer, which
                        // becomes the result; every other exit breaks the outer loop and keeps the
                        // current result.
                        found: {
                            // current becomes null once the requester's own delegates are used up,
                            // so the search moves on to the requester's children.
                            if (current == null) {
                                ModifierNode self = requester.node;
                                if (self.isAttached) {
                                    // The explicit stack gives depth-first order: popping from the
                                    // end examines the last pushed subtree first.
                                    NodeVector stack = new NodeVector(new ModifierNode[16]);
                                    ModifierNode child = self.child;
                                    if (child == null) {
                                        VectorUtils.addChildren(stack, self);
                                    } else {
                                        stack.add(child);
                                    }
                                    search: while (stack.isNotEmpty()) {
                                        ModifierNode branch = (ModifierNode) stack.removeAt(stack.size - 1);
                                        // A subtree whose aggregate kind set lacks the 0x400 bit
                                        // has no matching node in it, so only its children are
                                        // queued and the rest of its chain is skipped.
                                        if ((branch.aggregateKindSet & 0x400) == 0) {
                                            VectorUtils.addChildren(stack, branch);
                                            continue;
                                        }
                                        // Walks the child chain to the first node whose own kind
                                        // set has the bit; only that node's delegates are
                                        // inspected before control returns to the stack.
                                        for (; branch != null; branch = branch.child) {
                                            if ((branch.kindSet & 0x400) != 0) {
                                                NodeVector delegates = null;
                                                while (branch != null) {
                                                    if (branch instanceof FocusTarget) {
                                                        FocusTarget focusTarget = (FocusTarget) branch;
                                                        if (focusTarget.focusProperties().canFocus) {
                                                            granted = NodeUtils.requestFocus(focusTarget);
                                                            if (granted != null) {
                                                                // A non-null answer goes on to the shared result
                                                                // assignment; a null answer ends the whole search
                                                                // with result still false.
                                                                break found;
                                                            }
                                                            break search;
                                                        }
                                                        result = NodeOps.findChildForDirection(focusTarget, 7, onFound);
                                                        break search;
                                                    }
                                                    // One matching delegate is followed directly; with
                                                    // two or more, they are saved in a lazily created
                                                    // vector. Example: delegates A (bit), B (no bit) and
                                                    // C (bit) give matches 2, leave the vector holding A
                                                    // then C, and the next branch comes from
                                                    // VectorUtils.pop.
                                                    if ((branch.kindSet & 0x400) != 0 && branch instanceof DelegatingNode) {
                                                        ModifierNode delegate = ((DelegatingNode) branch).firstDelegate;
                                                        int matches = 0;
                                                        for (; delegate != null; delegate = delegate.child) {
                                                            if ((delegate.kindSet & 0x400) != 0) {
                                                                if (++matches == 1) {
                                                                    branch = delegate;
                                                                } else {
                                                                    if (delegates == null) {
                                                                        delegates = new NodeVector(new ModifierNode[16]);
                                                                    }
                                                                    if (branch != null) {
                                                                        delegates.add(branch);
                                                                        branch = null;
                                                                    }
                                                                    delegates.add(delegate);
                                                                }
                                                            }
                                                        }
                                                        if (matches == 1) {
                                                            continue;
                                                        }
                                                    }
                                                    // When the node matched nothing or several
                                                    // delegates, the next candidate comes from the saved
                                                    // vector; once that yields null the inner loop ends.
                                                    branch = VectorUtils.pop(delegates);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                    // Reaching here means the stack emptied or the search stopped
                                    // without a grant, so result keeps false unless
                                    // findChildForDirection set it.
                                    break;
                                }
                                // The child search needs an attached node; a detached requester
                                // node reaches this error, and the case then returns null instead
                                // of a Boolean.
                                Errors.illegalState("visitChildren called on an unattached node");
                                return null;
                            }
                            // A node that is not a focus target cannot take focus itself, so only
                            // its matching delegates are followed, in the same way as in the child
                            // search.
                            if (!(current instanceof FocusTarget)) {
                                if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                    ModifierNode delegate = ((DelegatingNode) current).firstDelegate;
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 0x400) != 0) {
                                            if (++matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (pending == null) {
                                                    pending = new NodeVector(new ModifierNode[16]);
                                                }
                                                if (current != null) {
                                                    pending.add(current);
                                                    current = null;
                                                }
                                                pending.add(delegate);
                                            }
                                        }
                                    }
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // With zero matches, or after several were saved, the next node
                                // comes from pending; when that yields null, the next pass
                                // switches to the child search.
                                current = VectorUtils.pop(pending);
                                continue;
                            }
                            FocusTarget focusTarget = (FocusTarget) current;
                            // A target that cannot take focus passes the choice to
                            // findChildForDirection, whose answer becomes the result and ends the
                            // search.
                            if (!focusTarget.focusProperties().canFocus) {
                                result = NodeOps.findChildForDirection(focusTarget, 7, onFound);
                                break;
                            }
                            granted = NodeUtils.requestFocus(focusTarget);
                            if (granted == null) {
                                break;
                            }
                        }
                        // Unboxes the answer requestFocus gave, which can be true or false.
                        result = granted.booleanValue();
                        break;
                    }
                    return result;
                }
                case 13:
                    // Returns the held list itself on every call.
                    return (List) this.target;
                case 14: {
                    List list;
                    try {
                        // invoke() may throw this checked exception without declaring it
                        if (false) {
                            throw (SSLPeerUnverifiedException) null;
                        }
                        // Evaluates the wrapped producer on every call; an
                        // SSLPeerUnverifiedException from it yields the empty list, while other
                        // exceptions reach the outer handler.
                        list = (List) ((Producer) this.target).invoke();
                    } catch (SSLPeerUnverifiedException e) {
                        list = EmptyListValue.INSTANCE;
                    }
                    return list;
                }
                case 15:
                    return (ImageSelectFragment) this.target;
                case 16:
                    // getValue runs on every call, then the resolved holder's view model store is
                    // returned.
                    return ((ViewModelStoreHolder) ((LazyRef) this.target).getValue()).getViewModelStore();
                case 17: {
                    // "input_method" is the value of Context.INPUT_METHOD_SERVICE, so the result
                    // is the InputMethodManager of the view's context.
                    Object systemService = ((View) ((ViewRef) this.target).view).getContext().getSystemService("input_method");
                    return (InputMethodManager) systemService;
                }
                case 18: {
                    NodeState nodeState = ((TreeNode) this.target).nodeState;
                    // Requests a remeasure on the main pass and, when the node has one, on its
                    // lookahead pass; the null check covers nodes without one.
                    nodeState.measurePass.remeasureRequested = true;
                    LookaheadPass lookahead = nodeState.lookaheadPass;
                    if (lookahead != null) {
                        lookahead.remeasureRequested = true;
                    }
                    return UnitResult.INSTANCE;
                }
                case 19: {
                    // Runs one placement of a node's children in four steps: reset each child's
                    // placement record, clear alignment usage for this pass, let the measure
                    // result place the children, then compare orders and commit usage.
                    MeasurePass pass = (MeasurePass) this.target;
                    NodeState nodeState = pass.nodeState;
                    TreeNode node = nodeState.node;
                    // Place order numbering restarts at zero for this pass.
                    nodeState.nextPlaceOrder = 0;
                    NodeVector children = nodeState.node.children();
                    int count = children.size;
                    if (count > 0) {
                        Object[] content = children.content;
                        int index = 0;
                        do {
                            MeasurePass childPass = ((TreeNode) content[index]).nodeState.measurePass;
                            childPass.previousPlaceOrder = childPass.placeOrder;
                            // Integer.MAX_VALUE is the reset value; a child still reporting it
                            // after placement is marked not placed further down.
                            childPass.placeOrder = Integer.MAX_VALUE;
                            childPass.isPlaced = false;
                            // usageState 2 moves to 3 before placement; every other value is left
                            // as it was.
                            if (childPass.usageState == 2) {
                                childPass.usageState = 3;
                            }
                        } while (++index < count);
                    }
                    NodeVector trackedChildren = node.children();
                    int trackedCount = trackedChildren.size;
                    if (trackedCount > 0) {
                        Object[] content = trackedChildren.content;
                        int index = 0;
                        do {
                            ((TreeNode) content[index]).nodeState.measurePass.alignments.usedDuringPass = false;
                        } while (++index < trackedCount);
                    }
                    // Placement runs only after every reset, so the comparisons below see orders
                    // from this pass alone.
                    pass.innerCoordinator().measureResult().placeChildren();
                    NodeVector placedChildren = node.children();
                    int placedCount = placedChildren.size;
                    if (placedCount > 0) {
                        Object[] content = placedChildren.content;
                        int index = 0;
                        do {
                            TreeNode child = (TreeNode) content[index];
                            // Example: a child at order 2 in the last pass that now reports 3
                            // triggers order invalidation and a relayout request on the parent; a
                            // child that still reports 2 triggers nothing.
                            if (child.nodeState.measurePass.previousPlaceOrder != child.placeOrder()) {
                                node.invalidateOrder();
                                node.requestRelayout();
                                if (child.placeOrder() == Integer.MAX_VALUE) {
                                    child.nodeState.measurePass.markNotPlaced();
                                }
                            }
                        } while (++index < placedCount);
                    }
                    NodeVector finalChildren = node.children();
                    int finalCount = finalChildren.size;
                    if (finalCount > 0) {
                        Object[] content = finalChildren.content;
                        int index = 0;
                        do {
                            AlignmentTracker alignments = ((TreeNode) content[index]).nodeState.measurePass.alignments;
                            // Copies this pass's usage into previouslyUsed only after placement,
                            // so the next pass has it to compare against.
                            alignments.previouslyUsed = alignments.usedDuringPass;
                        } while (++index < finalCount);
                    }
                    return UnitResult.INSTANCE;
                }
                case 20:
                    // Builds a new view of the registry paired with the empty map on every call.
                    return new RegistryView((Registry) this.target, EmptyMapValue.INSTANCE);
                case 21:
                    ((CancelListener) this.target).onCancel();
                    return UnitResult.INSTANCE;
                case 22: {
                    // Returns the largest current value among the group's items, or 0.0F for an
                    // empty list. Float.compare below replaces only on a strictly larger value, so
                    // ties keep the earliest item: values 0.2, 0.7 and 0.7 pick the second item
                    // and return 0.7.
                    ArrayList items = (ArrayList) ((ItemGroup) this.target).items;
                    Object best = null;
                    if (!items.isEmpty()) {
                        best = items.get(0);
                        float bestValue = ((WeightedItem) best).source.currentValue();
                        int lastIndex = items.size() - 1;
                        if (1 <= lastIndex) {
                            int index = 1;
                            while (true) {
                                Object candidate = items.get(index);
                                float value = ((WeightedItem) candidate).source.currentValue();
                                if (Float.compare(bestValue, value) < 0) {
                                    best = candidate;
                                    bestValue = value;
                                }
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                    WeightedItem item = (WeightedItem) best;
                    // The winner's value is read again rather than reusing bestValue, so a source
                    // that changed since the scan returns its newer value.
                    return item != null ? item.source.currentValue() : 0.0F;
                }
                case 23: {
                    // The native library must be loaded before any NativeSharedCounter call below.
                    System.loadLibrary("datastore_shared_counter");
                    File file = (File) new FileLocationLambda((StoreFileConfig) this.target, 0).invoke();
                    ParcelFileDescriptor descriptor = null;
                    SharedCounterHandle counter;
                    try {
                        // MODE_CREATE makes the file if it is absent, and read-write access is
                        // what the truncate and map calls below work on.
                        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
                        int fd = descriptor.getFd();
                        NativeSharedCounter nativeCounter = SharedCounterHandle.NATIVE;
                        // A nonzero result from truncation and, below, a negative handle are both
                        // turned into IOException.
                        if (nativeCounter.nativeTruncateFile(fd) != 0) {
                            throw new IOException("Failed to truncate counter file");
                        }
                        long handle = nativeCounter.nativeCreateSharedCounter(fd);
                        if (handle < 0L) {
                            throw new IOException("Failed to mmap counter file");
                        }
                        counter = new SharedCounterHandle(handle);
                    } catch (Throwable error) {
                        if (descriptor != null) {
                            descriptor.close();
                        }
                        throw error;
                    }
                    // On success the descriptor is closed once the native handle exists; the
                    // counter is built from the handle alone.
                    descriptor.close();
                    return counter;
                }
                case 24:
                    ((DisposableItem) this.target).dispose();
                    return UnitResult.INSTANCE;
                case 25:
                    return (ContextHolder) ((CompositionHost) this.target).contextHolder;
                case 26:
                    return ((ComponentNode) this.target).build();
                case 27: {
                    PopupWindowLayout layout = (PopupWindowLayout) this.target;
                    Coordinates coordinates = PopupWindowLayout.parentCoordinates(layout);
                    // True only when the popup has parent coordinates, they are attached, and the
                    // content size is known; any missing piece gives false.
                    return coordinates != null && coordinates.isAttached() && layout.getPopupContentSize_bOM6tXw() != null;
                }
                case 28:
                    return this.resumeFrameAwaiter();
                default:
                    // Any other caseId, negatives included, reads the state reference and returns
                    // its value.
                    return (ResolvedValue) ((StateRef) this.target).getValue();
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Under the host lock it takes the waiting awaiter, then checks the run state; a state
     * comparing at or below ShuttingDown throws a CancellationException whose cause is the host's
     * close cause. A taken awaiter is resumed with UnitResult outside the lock. Because
     * takeAwaiter runs before the check, shutdown still removes the awaiter without resuming it.
     */
    private Object resumeFrameAwaiter() {
        try {
            RecomposerHost host = (RecomposerHost) this.target;
            FrameAwaiter awaiter;
            synchronized (host.lock) {
                awaiter = host.takeAwaiter();
                if (((RecomposerRunStateInternal) host.runState.getValue()).compareTo(RecomposerRunStateInternal.ShuttingDown) <= 0) {
                    Throwable cause = host.closeCause;
                    Throwable error = new CancellationException("Recomposer shutdown; frame clock awaiter will never resume");
                    error.initCause(cause);
                    throw error;
                }
            }

            if (awaiter != null) {
                UnitResult unit = UnitResult.INSTANCE;
                ((ResumableFrameAwaiter) awaiter).resumeWith(unit);
            }

            return UnitResult.INSTANCE;
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * The cast to the type parameter is erased at run time, so the throwable is rethrown as it is,
     * checked exceptions included; the RuntimeException return type lets callers write throw
     * rethrowUnchecked(e) even though the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
