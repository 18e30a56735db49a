/*
 * Serves as a base for several helpers that keep their data in two untyped fields, host and
 * receiver. Each constructor fills them differently: a list of TargetSlot, a Context, a two-slot
 * int array or a PopupController. Each concrete method then casts those fields, so a method works
 * only on an object built with the matching constructor. For example, registerReceiver and
 * unregisterReceiver need a PopupController host, while pairIndices needs the int array. The
 * abstract methods are hooks that subclasses supply.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

import java.util.ArrayList;

public abstract class BroadcastBinder {
    public Object host;
    public Object receiver;

    /**
     * Creates i empty TargetSlot entries; an i of 0 or less gives an empty list.
     */
    public BroadcastBinder(int i) {
        this.host = new ArrayList();
        for (int i2 = 0; i2 < i; i2++) {
            ((ArrayList) this.host).add(new TargetSlot());
        }
    }

    public BroadcastBinder(Context context) {
        this.receiver = context;
    }

    public BroadcastBinder() {
        this.host = new int[2];
    }

    public BroadcastBinder(PopupController popupController) {
        this.host = popupController;
    }

    /**
     * Example: ratio(75, 25, 100) gives 0.5. A divisor of 0 uses float division and so gives
     * Infinity or NaN instead of throwing.
     */
    public static float ratio(int value, int subtract, int divisor) {
        return (float) (value - subtract) / divisor;
    }

    public abstract void bind(BindTarget bindTarget);

    public abstract IntentFilter buildIntentFilter();

    public abstract int[] computeRange(int scrollOffset);

    public abstract int[] computeTargets(int scrollOffset);

    public abstract void hide();

    public abstract void init();

    public abstract void refresh();

    public abstract void release();

    public abstract void show();

    public abstract int size();

    public abstract void update();

    public void unregisterReceiver() {
        DispatchReceiver receiver = (DispatchReceiver)this.receiver;
        if (receiver != null) {
            try {
                ((PopupController)this.host).context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
            }
            this.receiver = null;
        }
    }

    public MenuItem wrapMenuItem(MenuItem menuItem) {
        // Items that are not tq4 are returned unchanged. Each tq4 item is wrapped once and cached
        // by identity, so later calls return the same wrapper.
        if (!(menuItem instanceof tq4)) {
            return menuItem;
        }
        tq4 supportMenuItem = (tq4) menuItem;
        if (((ArrayMapWrapper)this.host) == null) {
            this.host = new ArrayMapWrapper(0);
        }
        MenuItem menuItem2 = (MenuItem)((ArrayMapWrapper)this.host).get(supportMenuItem);
        if (menuItem2 == null) {
            menuItem2 = new MenuItemWrapper((Context)this.receiver, supportMenuItem);
            ((ArrayMapWrapper)this.host).put(supportMenuItem, menuItem2);
        }
        return menuItem2;
    }

    public int[] pairIndices(int i, int i2) {
        // Returns null for a negative or repeated index. Otherwise the same shared array is
        // overwritten and returned, so an earlier result changes on the next call.
        if (i < 0 || i2 < 0 || i == i2) {
            return null;
        }
        int[] iArr = (int[])this.host;
        iArr[0] = i;
        iArr[1] = i2;
        return (int[])this.host;
    }

    public String getText() {
        String str = (String) this.receiver;
        if (str != null) {
            return str;
        }
        // Missing text ends with an exception instead of returning null.
        hd2.o0("text");
        throw null;
    }

    public void registerReceiver() {
        // Unregistering first means repeated calls never leave two registrations. A filter with no
        // actions leaves nothing registered.
        unregisterReceiver();
        IntentFilter filter = buildIntentFilter();
        if (filter.countActions() == 0) {
            return;
        }
        // The receiver is created once and reused across registrations.
        if ((DispatchReceiver)this.receiver == null) {
            this.receiver = new DispatchReceiver(0, this);
        }
        ((PopupController)this.host).context.registerReceiver((DispatchReceiver)this.receiver, filter);
    }
}
