/*
 * Plays one of many roles chosen by the kind code. Each interface method casts target to the
 * single type that its role needs, so calling it on an instance built for another role fails with
 * a cast or null error. The roles include driving a drawer, scoring, sizing a collapsed floating
 * action button, leaving the kid zone, routing slider values to a shadow, reacting to success per
 * kind, and owning a simple lock. Others are encoding nested messages through a linked
 * StreamEncoder and reporting uncaught exceptions. The int-only constructor creates a default
 * target for a few kinds and a HashSet for the rest; the other constructors take or build the
 * target themselves.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.android.customization.model.color.ColorOptionsController;
import com.android.wallpaper.picker.CustomizationPickerFragment;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.galnerel.edit.studio.fragment.LongShadowBottomSheetFragment;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import launcher.pie.H5game.game.Plane;
import launcher.pie.kidzone.KidZoneActivity;
import launcher.pie.kidzone.KidZoneService;
import launcher.pie.launcher.R;

public final class TaskHolder implements DrawerCommand, ScoreFunction, ErrorCallback, ButtonSize, GameListener, ValueProvider, SuccessCallback, PasswordListener, SliderListener, ItemCallback {
    /**
     * Volatile, so a reference written by one thread is seen by others.
     */
    public static volatile TaskHolder instance;

    // Selects which role this instance plays and what target holds.
    public final int kind;
    public Object target;

    /**
     * Kind 28 leaves target null, so it suits only methods that never read target. Any kind not
     * listed gets a fresh HashSet, which snapshot requires.
     */
    public TaskHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                target = new AtomicInteger(0);
                break;
            case 8:
                target = new ExpiringCache(ExpiryDefaults.DEFAULT);
                break;
            case 18:
                // Builds a map from the nine KeyValue pairs below, whose keys rise from 0 to 360.
                target = CollectionHelpers.mapOfPairs(new KeyValue[]{
                        new KeyValue(0, 18),
                        new KeyValue(41, 15),
                        new KeyValue(61, 10),
                        new KeyValue(101, 12),
                        new KeyValue(131, 15),
                        new KeyValue(181, 18),
                        new KeyValue(251, 15),
                        new KeyValue(301, 12),
                        new KeyValue(360, 12)
                });
                break;
            case 22:
                target = new SparseArray(10);
                break;
            case 28:
                break;
            default:
                target = new HashSet();
                break;
        }
    }

    /**
     * Builds a kind 1 holder wrapping a CollectionItemInfo for the given cell position and spans,
     * plus its selected and heading flags.
     */
    public static TaskHolder ofCollectionItem(int rowIndex, int columnIndex, int rowSpan, int columnSpan, boolean selected, boolean heading) {
        return new TaskHolder(1, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, columnIndex, rowSpan, columnSpan, selected, heading));
    }

    /**
     * Wraps the HashSet target read-only while holding that set's monitor. Only a holder whose
     * target is a HashSet, such as one from the int constructor's default branch, can call this.
     */
    public Set snapshot() {
        Set set;
        synchronized (((HashSet) target)) {
            set = DesugarCollections.unmodifiableSet((HashSet) target);
        }
        return set;
    }

    /**
     * Returns false without acting when either DrawerLayout guard on view rejects it; otherwise
     * makes the final call with true and reports true.
     */
    @Override
    public final boolean openDrawer(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) target;
        if (!DrawerLayout.i(view) || drawerLayout.f(view) == 2) {
            return false;
        }
        drawerLayout.b(view, true);
        return true;
    }

    /**
     * Delegates to DrawImage.score with the input's value and the list kept as target.
     */
    @Override
    public final double computeScore(ScoreInput input) {
        return DrawImage.score(input.value, (List) target);
    }

    @Override
    public final void release() {
        ((Plane) target).reset();
    }

    /**
     * Width, height, both padding getters and createLayoutParams all read the collapsed metrics,
     * so the size they describe is square.
     */
    @Override
    public final int getButtonPadding() {
        return ((ExtendedFloatingActionButton) target).getCollapsedPadding();
    }

    /**
     * Order matters here. The running flag is cleared before the service is stopped, and a failure
     * to stop is only printed, so the remaining steps still run. Pending handler callbacks and
     * messages are dropped before the activity ends, and setPackage limits the finish broadcast to
     * the launcher package.
     */
    @Override
    public final void exitKidZone() {
        KidZoneActivity kidZoneActivity = (KidZoneActivity) target;
        KidZoneService.isRunning = false;
        Intent intent = new Intent(kidZoneActivity, KidZoneService.class);
        intent.setPackage(kidZoneActivity.getPackageName());
        try {
            kidZoneActivity.stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        kidZoneActivity.handler.removeCallbacksAndMessages(null);
        Intent finishBroadcast = new Intent("launcher.pie.launcher.ACTION_KIDZONE_FINISH");
        finishBroadcast.setPackage("launcher.pie.launcher");
        kidZoneActivity.sendBroadcast(finishBroadcast);
        kidZoneActivity.finish();
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) target;
        return new ViewGroup.LayoutParams(extendedFloatingActionButton.getCollapsedSize(), extendedFloatingActionButton.getCollapsedSize());
    }

    /**
     * Reads the value from the ConnectionHolder target and passes it through
     * ViewHelpers.requireNonNullProvides before returning it.
     */
    @Override
    public final Object get() {
        ProvidedValue value = (ProvidedValue) ((ConnectionHolder) target).value;
        ViewHelpers.requireNonNullProvides(value);
        return value;
    }

    @Override
    public final int getHeight() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) target;
        return extendedFloatingActionButton.getCollapsedSize();
    }

    @Override
    public final int getWidth() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) target;
        return extendedFloatingActionButton.getCollapsedSize();
    }

    public final void popFragments() {
        ((androidx.fragment.app.s) target).d.S();
    }

    @Override
    public final int getCollapsedPadding2() {
        return ((ExtendedFloatingActionButton) target).getCollapsedPadding();
    }

    @Override
    public final void showWrongPasswordToast() {
        ToastHelper2.makeText((KidZoneActivity) target, R.string.input_pwd_wrong, 0).show();
    }

    /**
     * Routes slider changes to the fragment's shadow by key. The angle is shifted down by 180, so
     * 180 becomes 0 and 90 becomes -90. Unknown keys are ignored.
     */
    @Override
    public final void onValueChanged(String key, float value) {
        LongShadowBottomSheetFragment longShadowBottomSheetFragment = (LongShadowBottomSheetFragment) target;
        switch (key) {
            case "radius":
                longShadowBottomSheetFragment.getShadow().setRadius(value);
                return;
            case "opacity":
                longShadowBottomSheetFragment.getShadow().setOpacity(value);
                return;
            case "angle":
                longShadowBottomSheetFragment.getShadow().setAngle(value - 180.0f);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (kind) {
            case 7:
                Objects.toString(th);
                return;
            default:
                return;
        }
    }

    /**
     * Each kind reads a different target type. Kind 7 announces the colour change when the section
     * view exists. Like kinds 19, 20 and the default, it then posts a PostAction only when a
     * listener or callback is set. The boolean comes from ScreenMetrics for that view's context,
     * and the branches pass codes 0, 2, 4 and 6. Kind 7 posts through the controller's handler,
     * the others through the view. Kind 10 applies icon settings directly.
     */
    @Override
    public final void onSuccess() {
        switch (kind) {
            case 7:
                ColorOptionsController controller = (ColorOptionsController) ((AccessibilityVirtualHelper) target).host;
                View view = controller.sectionView;
                if (view != null) {
                    view.announceForAccessibility(view.getContext().getString(R.string.color_changed));
                }
                if (controller.listener != null && view != null) {
                    boolean r = ScreenMetrics.getInstance().forContext(view.getContext()).isEnabled();
                    controller.handler.post(new PostAction(this, r, 0));
                    return;
                }
                return;
            case 10:
                ((CustomizationPickerFragment) ((SectionHolder) target).fragment).applyIconSettings();
                return;
            case 19:
                PickerState pickerState = (PickerState) target;
                if (pickerState.callback != null) {
                    boolean r2 = ScreenMetrics.getInstance().forContext(pickerState.view.getContext()).isEnabled();
                    pickerState.view.post(new PostAction(this, r2, 2));
                    return;
                }
                return;
            case 20:
                IconDecoratorPresenter iconDecoratorPresenter = (IconDecoratorPresenter) target;
                if (iconDecoratorPresenter.callback != null) {
                    boolean r3 = ScreenMetrics.getInstance().forContext(iconDecoratorPresenter.sectionView.getContext()).isEnabled();
                    iconDecoratorPresenter.sectionView.post(new PostAction(this, r3, 4));
                    return;
                }
                return;
            default:
                GridData gridData = (GridData) target;
                if (gridData.listener != null) {
                    boolean r4 = ScreenMetrics.getInstance().forContext(gridData.view.getContext()).isEnabled();
                    gridData.view.post(new PostAction(this, r4, 6));
                    return;
                }
                return;
        }
    }

    /**
     * Marks node released even if it never owned the lock, and clears ownership only when node is
     * the current owner. It then wakes every thread waiting on this holder's monitor so they can
     * recheck; target must be the LockNode that records the owner.
     */
    public final synchronized void unlock(LockNode node) {
        node.released = true;
        LockNode state = (LockNode) this.target;
        if (state.owner == node) {
            state.owner = null;
        }
        notifyAll();
    }

    /**
     * Brackets the message between a type 3 tag and a type 4 tag on the same field number, with no
     * length prefix. The body is written through encoder.adapter, which the StreamEncoder
     * constructor sets to this holder.
     */
    public final void writeGroup(int fieldNumber, Object value, MessageCodec codec) throws WriteException {
        StreamEncoder encoder = (StreamEncoder) target;
        MessageBase message = (MessageBase) value;
        encoder.writeTag(fieldNumber, 3);
        codec.writeTo(message, encoder.adapter);
        encoder.writeTag(fieldNumber, 4);
    }

    /**
     * Holds the controller's monitor for the whole report, so a second call on the same controller
     * waits until the first finishes. The report runs as an UncaughtExceptionTask, stamped with
     * the current time, on the common executor while this thread blocks in TaskAwaiter.await. A
     * timeout or any other failure is logged, not rethrown.
     */
    public final void handleUncaughtException(TaskOwner taskOwner, Thread thread, Throwable th) {
        CrashReportController controller = (CrashReportController) target;
        synchronized (controller) {
            Objects.toString(th);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            ColorSpaceUtils.checkThread();
            long currentTimeMillis = System.currentTimeMillis();
            Task task = ((TaskExecutor) controller.executors.common).submit(new UncaughtExceptionTask(controller, currentTimeMillis, th, thread, taskOwner));
            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException unused) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * Succeeds when the lock is free or already held by node, so the same node can acquire it
     * again; success wakes waiters on this monitor. Otherwise it returns false at once instead of
     * waiting.
     */
    public final boolean tryLock(LockNode node) {
        synchronized (this) {
            LockNode state = (LockNode) this.target;
            LockNode current = state.owner;
            if (current == node || current == null) {
                state.owner = node;
                notifyAll();
                return true;
            }
        }
        return false;
    }

    /**
     * Writes a type 2 tag, then the size from getSerializedSize, then the body. That size must
     * match the bytes writeTo produces, or a reader will misframe whatever follows.
     */
    public final void writeMessage(int fieldNumber, Object value, MessageCodec codec) throws WriteException {
        StreamEncoder encoder = (StreamEncoder) target;
        MessageBase message = (MessageBase) value;
        encoder.writeTag(fieldNumber, 2);
        encoder.writeLength(message.getSerializedSize(codec));
        codec.writeTo(message, encoder.adapter);
    }

    /**
     * Links the encoder back to this holder through encoder.adapter so group and message bodies
     * are written via it. target is stored before the null check, and a null encoder throws
     * through ThrowHelpers with the name output.
     */
    public TaskHolder(StreamEncoder encoder) {
        target = encoder;
        kind = 6;
        if (encoder == null) {
            ThrowHelpers.throwNullPointer("output");
            throw null;
        }
        encoder.adapter = this;
    }

    /**
     * Accepts any target, so the caller must pair kind with an object of the type that kind's
     * methods cast to.
     */
    public TaskHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 12 holds a TextViewWrapper built around textView, not the view itself.
     */
    public TaskHolder(TextView textView) {
        this.kind = 12;
        this.target = new TextViewWrapper(textView);
    }

    private final void logError(Throwable th) {
    }

    private final void handleError(Throwable th) {
    }

    private final void reportError(Throwable th) {
    }
}
