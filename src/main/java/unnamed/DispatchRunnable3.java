/*
 * Runs one of twenty unrelated actions on a stored target object, picked by an integer tag when
 * the runnable is executed. Each case casts the target to the type that tag expects and calls one
 * method or reads a field. The creator must pair each tag with a target of the matching type;
 * otherwise run() throws ClassCastException. Any tag outside 0 to 18 falls to the default case, so
 * a mistyped tag does not fail silently but casts to that case's type.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.ironsource.bt$b;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.weather.widget.WidgetWeatherActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import launcher.pie.launcher.slidingmenu.lib.SidebarLayoutCustom;
import launcher.pie.launcher.widget.custom.CustomVideoWidgetView;

public final class DispatchRunnable3 implements Runnable {
    /**
     * Selects the case in run(); fixed at construction.
     */
    public final int type;
    /**
     * Held as Object and cast in run() according to type, so its real type must agree with the
     * tag.
     */
    public final Object target;

    public DispatchRunnable3(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                SidebarLayoutCustom.loadContent((SidebarLayoutCustom) obj);
                return;
            case 1:
                TestSuiteActivity.d((TestSuiteActivity) obj);
                return;
            case 2:
                ((TextInputLayout) obj).d.requestLayout();
                return;
            case 3:
                ((TimeChangeListener) obj).onTimeChange();
                return;
            case 4:
                // Reads the toolbar's M field and then its b field; if both are non-null the
                // item's action view is collapsed, otherwise nothing happens.
                ExpandedMenuItem expandedItem = null;
                androidx.appcompat.widget.k presenter = ((Toolbar) obj).M;
                if (presenter != null) {
                    expandedItem = presenter.b;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            case 5:
                ((ScheduledTask) obj).execute();
                return;
            case 6:
                // Clears pendingWrite first, then copies the map only if the markable reference is
                // marked, so an unmarked reference results in no write.
                CloseCallback closeCallback = (CloseCallback) obj;
                ((AtomicReference) closeCallback.pendingWrite).set(null);
                Map map = null;
                // Reading the marked map and clearing the mark happen under one lock on the
                // callback, so code that also synchronizes on it cannot mark it between the copy
                // and the unmark and lose that change.
                synchronized (closeCallback) {
                    if (((AtomicMarkableReference) closeCallback.mapReference).isMarked()) {
                        map = ((MapHolder) ((AtomicMarkableReference) closeCallback.mapReference).getReference()).toMap();
                        AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) closeCallback.mapReference;
                        // Keeps the same holder and only clears the mark, so the next run writes
                        // again only after something marks it.
                        atomicMarkableReference.set((MapHolder) atomicMarkableReference.getReference(), false);
                    }
                }
                // The store write runs outside the synchronized block, so the callback's monitor
                // is not held during the write.
                if (map != null) {
                    StoreBinding storeBinding = (StoreBinding) closeCallback.binding;
                    ((MapStore) storeBinding.store).write(storeBinding.key, map, closeCallback.writeOption);
                    return;
                }
                return;
            case 7:
                ((CustomVideoWidgetView) obj).playRandomVideo();
                return;
            case 8:
                ((WidgetWeatherActivity) obj).clickableView.performClick();
                return;
            case 9:
                com.ironsource.bt.j((com.ironsource.ws) obj);
                return;
            case 10:
                bt$b.c((com.ironsource.ps) obj);
                return;
            case 11:
                com.ironsource.bw.h((com.ironsource.bw) obj);
                return;
            case 12:
                com.ironsource.ct.k((IronSourceError) obj);
                return;
            case 13:
                com.ironsource.ct.f((com.ironsource.qt) obj);
                return;
            case 14:
                com.ironsource.go.P((com.ironsource.go) obj);
                return;
            case 15:
                com.ironsource.kw.d((com.ironsource.kw) obj);
                return;
            case 16:
                com.ironsource.n1.f((com.ironsource.n1) obj);
                return;
            case 17:
                com.ironsource.qm.g((com.ironsource.qm) obj);
                return;
            case 18:
                com.ironsource.t3.e((com.ironsource.uk) obj);
                return;
            default:
                com.ironsource.wv.h((com.ironsource.oi) obj);
                return;
        }
    }
}
