/*
 * Adapter that plays several callback roles, chosen by which constructor built it. Each interface
 * method casts target to the object that role needs: a CornerShape for the animation methods, a
 * Toolbar for the menu callbacks, an activity or a game object for the finish callbacks, and a
 * provider or context for get. Calling a method on an instance built for a different role fails
 * with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.ResultReceiver;
import android.os.UserManager;
import android.util.Log;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.measurement.zzlj;
import com.google.android.gms.internal.measurement.zzlk;
import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.measurement.internal.zzgs;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.measurement.internal.zzic;
import com.welrovan.theme.store.ThemeApplyActivity;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import launcher.pie.H5game.game.Tower;

// One class serving several callback roles; "type" tells which object "target" holds.
public class ObfuscatedBillingHolder implements VectorizedAnimation, MenuCallback, BackListener, FinishCallback, ResultListener, zzr, ValueProvider
{
    /**
     * Stays fixed after construction; its runtime class must match the methods that will be
     * called.
     */
    public final Object target;
    /**
     * Read only by get: 9 selects the package lookup, and every other value selects the scheduling
     * branch.
     */
    public final int type;

    /**
     * Type 4 stores the system UserManager service.
     */
    public ObfuscatedBillingHolder(Context context)
    {
        type = 4;
        target = (UserManager) context.getSystemService("user");
    }

    /**
     * Type 5 wraps a VectorSpringSpec in a CornerShape when a vector is given; otherwise it wraps
     * a Listener built from the same two floats.
     */
    public ObfuscatedBillingHolder(float f, float f2, AnimVector hgVar) {
        type = 5;
        target = new CornerShape(hgVar != null ? new VectorSpringSpec(f, f2, hgVar) : new Listener(f, f2));
    }

    public ObfuscatedBillingHolder(int i, Object holder)
    {
        type = i;
        target = holder;
    }

    @Override
    public boolean isInfinite()
    {
        return false;
    }

    /**
     * This method and the three after it pass straight through to the CornerShape built by the
     * float constructor.
     */
    @Override
    public AnimVector velocityAt(long j, AnimVector hgVar, AnimVector hgVar2, AnimVector hgVar3)
    {
        return ((CornerShape) target).velocityAt(j, hgVar, hgVar2, hgVar3);
    }

    @Override
    public AnimVector valueAt(long j, AnimVector hgVar, AnimVector hgVar2, AnimVector hgVar3)
    {
        return ((CornerShape) target).valueAt(j, hgVar, hgVar2, hgVar3);
    }

    @Override
    public long durationNanos(AnimVector hgVar, AnimVector hgVar2, AnimVector hgVar3)
    {
        return ((CornerShape) target).durationNanos(hgVar, hgVar2, hgVar3);
    }

    @Override
    public AnimVector endVelocity(AnimVector hgVar, AnimVector hgVar2, AnimVector hgVar3)
    {
        return ((CornerShape) target).endVelocity(hgVar, hgVar2, hgVar3);
    }

    /**
     * First chooses one field of the object reached through target, based on i and the two flags,
     * then passes packageName and the list items to one of that field's methods.
     */
    @Override
    public void g(int i, String packageName, List list, boolean z, boolean z2) {
        zzgs n;
        zzht zzht = (zzht) target;
        // Cases are offset by one: i = 1 takes case 0, i = 2 takes case 1, i = 4 takes case 3 and
        // i = 5 takes case 4. Any other i, including 3, uses the default. For example, i = 2 with
        // z false and z2 true picks field g.
        switch (i - 1) {
            case 0:
              zzgu j = ((zzic) zzht.b).f;
              zzic.m(j);
              n = j.n;
              break;
            case 1:
              if (z) {
                zzgu j2 = ((zzic) zzht.b).f;
                zzic.m(j2);
                n = j2.h;
                break;
              } else if (!z2) {
                zzgu j3 = ((zzic) zzht.b).f;
                zzic.m(j3);
                n = j3.i;
                break;
              } else {
                zzgu j4 = ((zzic) zzht.b).f;
                zzic.m(j4);
                n = j4.g;
                break;
              }
            case 3:
              zzgu j5 = ((zzic) zzht.b).f;
              zzic.m(j5);
              n = j5.o;
              break;
            case 4:
              if (z) {
                zzgu j6 = ((zzic) zzht.b).f;
                zzic.m(j6);
                n = j6.k;
                break;
              } else if (z2) {
                zzgu j7 = ((zzic) zzht.b).f;
                zzic.m(j7);
                n = j7.j;
                break;
              } else {
                zzgu j8 = ((zzic) zzht.b).f;
                zzic.m(j8);
                n = j8.l;
                break;
              }
            default:
               zzgu j9 = ((zzic) zzht.b).f;
               zzic.m(j9);
               n = j9.m;
               break;
        }
        // An empty list or one with more than three items calls a(packageName) alone. Sizes 1 to 3
        // pass that many elements; a two-element list calls c(packageName, first, second). The
        // single-element call puts the element before packageName.
        switch (list.size()) {
            default:
                n.a(packageName);
                break;
            case 1:
                n.b(list.get(0), packageName);
                break;
            case 2:
                n.c(packageName, list.get(0), list.get(1));
                break;
            case 3:
                n.d(packageName, list.get(0), list.get(1), list.get(2));
                break;
        }
    }

    /**
     * Menu providers are told only when toolbar.a.t is null or its m() is false; the toolbar's own
     * mode callback, if set, is told in every case.
     */
    @Override
    public void onMenuModeChange(MenuModel menu)
    {
        Toolbar toolbar = (Toolbar) target;

        androidx.appcompat.widget.b bVar = toolbar.a.t;
        if (bVar == null || !bVar.m()) {
            for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) toolbar.G.b)
            {
                MenuProviderAdapter adapter = (MenuProviderAdapter) entry;
                adapter.manager.t(menu);
            }
        }

        MenuModeCallback modeCallback = toolbar.O;
        if (modeCallback != null)
        {
            modeCallback.onMenuModeChange(menu);
        }
    }

    /**
     * Never handles an item.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        return false;
    }

    /**
     * The string is ignored; the work is posted to the activity's UI thread as a runnable with
     * code 10 that holds this instance.
     */
    @Override
    public void back(String s)
    {
        ((ThemeApplyActivity) target).runOnUiThread(new DispatchRunnable8(10, this));
    }

    @Override
    public void onFinished()
    {
        ((Tower) target).update();
    }

    /**
     * Reads the response code from the result intent, forwards it with the intent extras (or null
     * when there is no intent) to the activity's receiver if one is set, and then finishes the
     * activity whatever the outcome.
     */
    @Override
    public void onResult(Object obj)
    {
        int i;

        ProxyBillingActivityV2 billingActivity = (ProxyBillingActivityV2) target;

        ActivityResult result = (ActivityResult) obj;

        Intent intent = result.b;

        i = zzc.e(intent, "ProxyBillingActivityV2").a;

        ResultReceiver receiver = billingActivity.i;
        if (receiver != null)
        {
            receiver.send(i, intent == null ? null : intent.getExtras());
        }

        if (result.a != Activity.RESULT_OK || i != BillingClient.BillingResponseCode.OK)
        {
            Log.isLoggable("ProxyBillingActivityV2", Log.WARN);
        }

        billingActivity.finish();
    }

    /**
     * Type 9 looks up the application info for the named package from the context held by target.
     * Any other type schedules a task on the scheduler that target provides.
     */
    @Override
    public Object get()
    {
        switch (type)
        {
            case 9:
                Object obj = target;
                obj = ((zzlj) obj).a;

                Object flag = zzlk.j;
                MaybeValue value;
                try {
                    value = new PresentValue(Objects.requireNonNull(((Context) obj).getPackageManager().getApplicationInfo("com.google.android.gms", 0)));
                } catch (PackageManager.NameNotFoundException unused) {
                    // A package that is not installed yields AbsentValue instead of an exception.
                    value = AbsentValue.INSTANCE;
                }
                return value;
            default:
                SchedulerHolder scheduler = (SchedulerHolder) ((ValueProvider) target).get();

                PendingTask task = new PendingTask(TaskDefaults.NO_OP);
                // Schedules a PendingTask built with TaskDefaults.NO_OP to run 10000 ms (10
                // seconds) later.
                ScheduledFuture<?> schedule = scheduler.executor.schedule(task, 10000L, TimeUnit.MILLISECONDS);

                // Returns the task together with its future, so the caller can act on either one.
                return new ScheduledTask(task, schedule);
        }
    }
}
