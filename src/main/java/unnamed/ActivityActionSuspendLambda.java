/*
 * A coroutine body whose stage field picks one of five jobs. Stage 0 starts two loaders for an
 * AppsDetailActivity, stage 1 swaps a new job into a JobSlot, stage 2 builds an icon for an
 * AppInfo inside a preview fragment, stage 3 attaches a lifecycle observer or cancels the scope,
 * and stage 4 (or any higher value) starts five loaders for MainActivity. Each call goes through
 * invoke, which calls create to make a fresh copy bound to the given scope and completion, then
 * runs invokeSuspend on that copy.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import com.example.application.usetime.AppsDetailActivity;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.IconConfig;
import com.galnerel.edit.studio.preview.IconPreviewFragment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class ActivityActionSuspendLambda extends ContinuationBase implements Function2 {
    /**
     * Holds the CoroutineScope given to create for every stage except 2, where it holds the
     * IconPreviewFragment passed to the first constructor.
     */
    public Object fragment;
    public final Object arg;
    /**
     * Selects the branch in create, invoke and invokeSuspend; 0 to 3 have their own cases, and
     * every other value takes the MainActivity branch.
     */
    public final int stage;

    /**
     * Only used for stage 2, which needs both a fragment and an AppInfo and so has no room for a
     * scope in fragment.
     */
    public ActivityActionSuspendLambda(IconPreviewFragment arg1, AppInfo arg2, Continuation2 arg4) {
        super(2, arg4);
        stage = 2;
        fragment = arg1;
        arg = arg2;
    }

    /**
     * Leaves fragment null; create assigns the scope right after building the copy, so
     * invokeSuspend must not run on an instance made here directly.
     */
    public ActivityActionSuspendLambda(Object arg1, Continuation2 continuation, int d) {
        super(2, continuation);
        this.stage = d;
        this.arg = arg1;
    }

    /**
     * Copies the receiver for the same stage; stage 2 ignores g and carries its own fragment
     * forward, while the other stages store g as the scope.
     */
    @Override
    public final Continuation2 create(Object g, Continuation2 completion) {
        switch (this.stage) {
            case 0:
                ActivityActionSuspendLambda activityActionSuspendLambda = new ActivityActionSuspendLambda(
                        (AppsDetailActivity) this.arg, completion, 0);
                activityActionSuspendLambda.fragment = g;
                return activityActionSuspendLambda;
            case 1:
                ActivityActionSuspendLambda activityActionSuspendLambda2 = new ActivityActionSuspendLambda(
                        (JobSlot) this.arg, completion, 1);
                activityActionSuspendLambda2.fragment = g;
                return activityActionSuspendLambda2;
            case 2:
                return new ActivityActionSuspendLambda(
                        (IconPreviewFragment) this.fragment,
                        (AppInfo) this.arg,
                        completion);
            case 3:
                ActivityActionSuspendLambda activityActionSuspendLambda3 = new ActivityActionSuspendLambda(
                        (LifecycleJobObserver) this.arg, completion, 3);
                activityActionSuspendLambda3.fragment = g;
                return activityActionSuspendLambda3;
            default:
                ActivityActionSuspendLambda activityActionSuspendLambda4 = new ActivityActionSuspendLambda(
                        (MainActivity) this.arg, completion, 4);
                activityActionSuspendLambda4.fragment = g;
                return activityActionSuspendLambda4;
        }
    }

    /**
     * All branches do the same thing: cast the first argument to a scope, build a fresh instance
     * with create, and run its body once with Unit as the resumed value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.stage) {
            case 0:
                return ((ActivityActionSuspendLambda) create(
                        (CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(
                        Unit.INSTANCE);
            case 1:
                return ((ActivityActionSuspendLambda) create(
                        (CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(
                        Unit.INSTANCE);
            case 2:
                return ((ActivityActionSuspendLambda) create(
                        (CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(
                        Unit.INSTANCE);
            case 3:
                return ((ActivityActionSuspendLambda) create(
                        (CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(
                        Unit.INSTANCE);
            default:
                return ((ActivityActionSuspendLambda) create(
                        (CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(
                        Unit.INSTANCE);
        }
    }

    /**
     * The resumed value is checked before any work in each stage; stages 0, 3 and 4 return Unit,
     * stage 1 returns a Boolean, and stage 2 returns the created icon.
     */
    @Override
    public final Object invokeSuspend(Object p0) {
        boolean z = true;
        Unit unit = Unit.INSTANCE;
        switch (stage) {
            case 0: {
                SuspendHelper.checkResult(p0);
                CoroutineScope scope = (CoroutineScope) this.fragment;
                final AppsDetailActivity activity = (AppsDetailActivity) this.arg;
                // Both loaders are started in the same scope with the same trailing arguments, and
                // the body returns Unit right away without waiting for either one.
                IoUtils.launch(scope, null, (Function2) (new DetailLoadLambda(activity, null, 0)), 3);
                IoUtils.launch(scope, null, (Function2) (new DetailLoadLambda(activity, null, 1)), 3);
                return unit;
            }
            case 1: {
                SuspendHelper.checkResult(p0);
                CoroutineScope g = (CoroutineScope) this.fragment;
                JobSlot gw = (JobSlot) this.arg;
                // Takes the previous job out of the slot, leaving null, and hands it to the
                // replacement lambda launched next.
                ChildJob andSet = (ChildJob) gw.current.getAndSet(null);
                AtomicReference a1 = gw.current;
                // The new job is started before the slot is claimed, so it runs even when the
                // claim below fails.
                Job d = IoUtils.launch(g, null, new JobReplaceLambda(andSet, gw, null, 9), 3);
                // Only one launched job may occupy the slot; give up if another got there first.
                while (!a1.compareAndSet(null, d)) {
                    // A failed compareAndSet that still reads null means the slot was cleared
                    // again in between, so the loop retries. A non-null value means another job
                    // holds the slot, and the result is false.
                    if (a1.get() != null) {
                        z = false;
                        break;
                    }
                }
                return z;
            }
            case 2: {
                SuspendHelper.checkResult(p0);
                // In this stage fragment is the preview fragment, not a scope.
                androidx.fragment.app.Fragment g = (IconPreviewFragment) this.fragment;

                Context context = g.requireContext();
                Object obj2;

                // Each getClass() call throws NullPointerException on a null value, so a missing
                // context, activity, drawable, component name or config fails here before
                // createIcon runs.
                context.getClass();
                FragmentActivity activity2 = g.requireActivity();
                activity2.getClass();
                // The casts require the hosting activity to be a MainActivity; the config, the
                // icon list and the icon resolver are all read from its state.
                IconConfig l2 = (IconConfig) ((MainActivity) activity2)._iconConfig.getValue();
                FragmentActivity activity3 = g.requireActivity();
                activity3.getClass();
                List h2 = (List) ((MainActivity) activity3)._icons.getValue();
                FragmentActivity activity4 = g.requireActivity();
                activity4.getClass();
                IconResolver iconResolver = ((IconResolver) ((MainActivity) activity4).getIconMap().getValue());

                obj2 = this.arg;
                Drawable drawable = ((AppInfo) obj2).drawable;
                drawable.getClass();
                ComponentName componentName = ((AppInfo) obj2).componentName;
                componentName.getClass();
                l2.getClass();
                return iconResolver.createIcon(context, drawable, componentName, false, l2, h2);
            }
            case 3: {
                SuspendHelper.checkResult(p0);
                CoroutineScope g = (CoroutineScope) this.fragment;
                LifecycleJobObserver observer = (LifecycleJobObserver) this.arg;
                LifecycleBase a1;
                LifecycleBase lifecycle = a1 = observer.lifecycle;
                // In the Lifecycle.State order, only DESTROYED lies below INITIALIZED, so every
                // live lifecycle gets the observer and a destroyed one cancels the scope's job
                // instead.
                if (((LifecycleTracker) a1).state.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(observer);
                } else {
                    ChildJob job = (ChildJob) g.getCoroutineContext().get(Job.Key);
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                return unit;
            }
            default: {
                CoroutineScope g = (CoroutineScope) this.fragment;
                SuspendHelper.checkResult(p0);
                final MainActivity activity5 = (MainActivity) this.arg;
                // Loaders 0 through 4 all start in the same scope, and none of them is awaited.
                IoUtils.launch(g, null, new MainLoadLambda(activity5, null, 0), 3);
                IoUtils.launch(g, null, new MainLoadLambda(activity5, null, 1), 3);
                IoUtils.launch(g, null, new MainLoadLambda(activity5, null, 2), 3);
                IoUtils.launch(g, null, new MainLoadLambda(activity5, null, 3), 3);
                IoUtils.launch(g, null, new MainLoadLambda(activity5, null, 4), 3);
                return unit;
            }
        }
    }
}
