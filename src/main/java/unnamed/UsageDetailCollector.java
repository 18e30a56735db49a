/*
 * Collects flow values for the usage detail screen: mode 0 handles the selected page index, and
 * any other mode handles usage load states. For an index, the arrows are switched off at the two
 * end values and restored in between, then the label for that index is shown. For a loaded state,
 * the adapter gets the new app list. Every read of the lazily set binding or adapter calls the
 * uninitialized-property helper while it is still null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.application.usetime.AppsDetailActivity;

import java.util.List;

import launcher.pie.launcher.R;

public final class UsageDetailCollector implements ValueCollector {
    public final int mode;
    public final AppsDetailActivity detailActivity;

    public UsageDetailCollector(AppsDetailActivity detailActivity, int mode) {
        this.mode = mode;
        this.detailActivity = detailActivity;
    }

    @Override
    public final Object emit(Object value, ResumeHandle continuation) {
        int mode = this.mode;
        // Both branches return this shared unit value on success.
        UnitValue unit = UnitValue.INSTANCE;
        AppsDetailActivity detailActivity = this.detailActivity;
        switch (mode) {
            case 0:
                // value must be a Number, and its int value is the page index; for example, 3
                // selects the fourth label.
                int intValue = ((Number) value).intValue();
                DetailBinding binding = detailActivity.binding;
                // Index 0 switches only the right arrow to its off image and disables it; the left
                // arrow keeps whatever state it had before.
                if (intValue == 0) {
                    if (binding != null) {
                        ((ImageView) binding.rightArrow).setImageResource(R.drawable.turn_right_off);
                        DetailBinding binding2 = detailActivity.binding;
                        if (binding2 != null) {
                            ((ImageView) binding2.rightArrow).setEnabled(false);
                        } else {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                } else if (intValue != 6) {
                    if (binding != null) {
                        ((ImageView) binding.leftArrow).setImageResource(R.drawable.turn_left);
                        DetailBinding binding3 = detailActivity.binding;
                        if (binding3 != null) {
                            ((ImageView) binding3.rightArrow).setImageResource(R.drawable.turn_right);
                            DetailBinding binding4 = detailActivity.binding;
                            if (binding4 != null) {
                                ((ImageView) binding4.leftArrow).setEnabled(true);
                                DetailBinding binding5 = detailActivity.binding;
                                if (binding5 != null) {
                                    ((ImageView) binding5.rightArrow).setEnabled(true);
                                } else {
                                    Checks.throwUninitialized("binding");
                                    throw null;
                                }
                            } else {
                                Checks.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                } else if (binding != null) {
                    ((ImageView) binding.leftArrow).setImageResource(R.drawable.turn_left_off);
                    DetailBinding binding6 = detailActivity.binding;
                    if (binding6 != null) {
                        ((ImageView) binding6.leftArrow).setEnabled(false);
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // The label comes from the labels list at the same index, so an index past the
                // list's end throws IndexOutOfBoundsException here, after the arrows are updated.
                DetailBinding binding7 = detailActivity.binding;
                if (binding7 != null) {
                    ((TextView) binding7.label).setText((CharSequence) ((List) detailActivity.labels.getValue()).get(intValue));
                    return unit;
                }

                Checks.throwUninitialized("binding");
                throw null;
            default:
                UsageState state = (UsageState) value;
                // Only UsageLoaded changes the list; other states are ignored and still return
                // unit.
                if (state instanceof UsageLoaded) {
                    AppUsageAdapter appUsageAdapter = detailActivity.adapter;
                    if (appUsageAdapter != null) {
                        // The whole list is replaced and the entire adapter is redrawn, not just
                        // the rows that changed.
                        appUsageAdapter.items = ((UsageLoaded) state).apps;
                        appUsageAdapter.notifyDataSetChanged();
                    } else {
                        Checks.throwUninitialized("adapter");
                        throw null;
                    }
                }
                return unit;
        }
    }
}
