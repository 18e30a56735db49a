/*
 * One pool object and one size int serve unrelated roles, and each method casts pool to what it
 * needs: an Object[] free list, an int[] stack, an ArrayList capped at size entries, a scrubber
 * whose column count is size, a billing client with size as call kind, and more. The constructor
 * used fixes the role; a method meant for another role fails with ClassCastException. Only
 * replaceAll and snapshot synchronize, on the instance lock.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.internal.measurement.zzvm;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.internal.play_billing.zzp;
import com.google.android.gms.internal.play_billing.zzr;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.welrovan.select.view.BaseRecyclerViewScrubber;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ObjectPool implements zzr, ViewCommandHandler, FutureCallable, InstancePool, PoolCallbacks {
    public Object pool;

    public int size;

    /**
     * Passes size to the BottomSheetBehavior in pool and always reports the command handled.
     */
    @Override
    public boolean onViewCommand(View view) {
        ((BottomSheetBehavior)pool).K(size);
        return true;
    }

    /**
     * Finds the sections covering a grid row, with size as column count and rowsByKey giving each
     * section's start index: for 3 columns, starts 0, 4, 7 and row 1, section 1 matches, 4 % 3 is
     * not 0 so rowTop becomes 0, and the second loop stops at section 2 and steps back, selecting
     * 0 to 1.
     */
    public void scrollToRow(int row) {
        int columnCount = this.size;
        BaseRecyclerViewScrubber scrubberBase = (BaseRecyclerViewScrubber) this.pool;

        int rowTop = 0;
        while (true) {
            Integer rbl = (Integer) scrubberBase.rowsByKey.get(
                    scrubberBase.sections.keyAt(rowTop));
            if (rbl == null) {
                // A section key with no start index stops the search with nothing selected.
                return;
            }
            if (rbl / columnCount == row) {
                if (rbl % columnCount != 0) {
                    rowTop--;
                }
                rowTop = Math.max(0, rowTop);
                break;
            }
            if (rowTop == scrubberBase.sections.count() - 1) {
                break;
            }
            rowTop++;
        }

        int rowBottom = rowTop;
        if (rowBottom != scrubberBase.sections.count() - 1) {
            rowBottom = Math.min(scrubberBase.sections.count() - 1, rowTop + 1);
            while (true) {
                Integer rbl = (Integer) scrubberBase.rowsByKey.get(
                        scrubberBase.sections.keyAt(rowBottom)
                );
                // Sections with no start index are passed over; the first one on another row ends
                // the range just before it.
                if (rbl != null && rbl / columnCount != row) {
                    rowBottom--;
                    break;
                }
                if (rowBottom == scrubberBase.sections.count() - 1) {
                    break;
                }
                rowBottom++;
            }
        }
        scrubberBase.onRowRangeSelected(rowTop, rowBottom);
    }

    @Override
    public ListenableFuture call() {
        return ((zzvm)pool).b(size);
    }

    /**
     * Popping an empty stack throws ArrayIndexOutOfBoundsException and leaves size at -1.
     */
    public int pop() {
        return ((int[])pool)[--size];
    }

    public void push(int x) {
        int sz = size;

        // A full array doubles, so the default int[10] grows to 20 on the eleventh push.
        if (sz >= ((int[])pool).length) {
            int[] temp = ((int[])pool);
            pool = Arrays.copyOf(temp, temp.length * 2);
        }
        ((int[])pool)[size++] = x;
    }
    /**
     * Keeps at most size items from the front of storageList: with size 128 and 200 items, the
     * first 128 are copied.
     */
    public synchronized boolean replaceAll(List storageList) {
        ((ArrayList)pool).clear();
        List list = null;
        if (storageList.size() > size) {
            list = storageList.subList(0, size);
        }
        if (list == null) list = storageList;
        return ((ArrayList)pool).addAll(list);
    }

    public String reportBillingOverrideError(zzp listener) {
        // Call kinds 2 to 6 map to their own operation names; every other value, 1 included, is
        // sent as QUERY_PRODUCT_DETAILS_ASYNC.
        int type = size;
        final BillingClientCore billingClient = (BillingClientCore)pool;
        String str2 = "QUERY_PRODUCT_DETAILS_ASYNC";
        try {
            if (billingClient.overrideService == null) {
                // With no override service, throw null raises a NullPointerException that the
                // catch below handles like a failed call.
                throw null;
            }
            String string1 = billingClient.context.getPackageName();
            if (type == 2) str2 = "LAUNCH_BILLING_FLOW";
            else if (type == 3) str2 = "ACKNOWLEDGE_PURCHASE";
            else if (type == 4) str2 = "CONSUME_ASYNC";
            else if (type == 5) str2 = "IS_FEATURE_SUPPORTED";
            else if (type == 6) str2 = "START_CONNECTION";

            billingClient.overrideService.getBillingOverride(string1, str2, new OverrideCallback(listener));
        } catch (Exception exception) {
            // After a failure the method still returns the same name string as on success.
            zzjs responseCode = zzjs.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION;

            billingClient.logBillingError(28, BillingResults.overrideServiceError, responseCode);

            zzc.h("BillingClientTesting");
            listener.a(0);
        }

        return "billingOverrideService.getBillingOverride";
    }
    @Override
    public Object acquire() {
        // Pops the most recent instance and clears its slot so the array keeps no reference to it;
        // returns null when empty.
        Object[] local = ((Object[])pool);
        int s = size;

        if (s > 0) {
            s--;
            Object instance = local[s];
            instance.getClass();
            local[s] = null;
            size--;
            return instance;
        }

        return null;
    }

    @Override
    public boolean release(Object instance) {
        Object[] local = ((Object[])pool);
        // A null instance throws here; the identity scan below refuses one already pooled and a
        // full array refuses the rest, both returning false.
        instance.getClass();
        int s = size;

        // Is it still in the pool?
        for (int i = 0; i < s; i++) {
            if (local[i] == instance) {
                Logger2.warn("Already in the pool!");
                return false;
            }
        }

        if (s < local.length) {
            local[s] = instance;
            size++;
            return true;
        }

        return false;
    }


    /**
     * Instantiate a new pool that keeps at most the given number of instances.
     *
     * @param initialPoolObjectSize the maximum number of pooled instances; must be greater than 0
     */
    public ObjectPool(int initialPoolObjectSize) {
        // A non-positive size never yields a pool: illegalArgument is called, and throw null
        // raises a NullPointerException if that call returns.
        if (initialPoolObjectSize > 0) {
            this.pool = new Object[initialPoolObjectSize];
        } else {
            ErrorLogger.illegalArgument("The max pool size must be > 0");
            throw null;
        }
    }

    public ObjectPool(int size, Object pool) {
        this.pool = pool;
        this.size = size;
    }

    /**
     * Kind 8 makes an ArrayList capped at 128 for replaceAll and snapshot; any other kind makes an
     * empty int stack of capacity 10. dummy is not read.
     */
    public ObjectPool(int kind, boolean dummy) {
        switch (kind) {
            case 8 -> {
                pool = new ArrayList();
                size = 128;
            }
            default -> pool = new int[10];
        }
    }

    public ObjectPool() {
    }

    public synchronized List snapshot() {
        // Copies under the same lock as replaceAll, so a snapshot never sees a half-replaced list.
        return DesugarCollections.unmodifiableList(new ArrayList((ArrayList)pool));
    }


}
