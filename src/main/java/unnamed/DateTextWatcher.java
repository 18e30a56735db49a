/*
 * A date-input watcher that overrides hooks a and b and reports to a callback. The a hook signals
 * incomplete input. The b hook stores the given date, or null, in the selector's field a and
 * passes the stored value to the callback. The today string, format, input layout and constraints
 * go to the superclass.
 */
package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class DateTextWatcher extends com.google.android.material.datepicker.g {

    public final DateCallback callback;
    public final TextInputLayout layout;
    public final SingleDateSelector selector;

    public DateTextWatcher(
            SingleDateSelector selector,
            String todayString,
            SimpleDateFormat format,
            TextInputLayout inputLayout,
            CalendarConstraints constraints,
            DateCallback callback,
            TextInputLayout endInputLayout
    ) {
        super(todayString, format, inputLayout, constraints);
        this.selector = selector;
        this.callback = callback;
        // The layout kept here is the end input layout, not the one handed to the superclass.
        this.layout = endInputLayout;
    }

    @Override
    public final void a() {
        this.layout.getError();
        this.callback.onIncomplete();
    }

    @Override
    public final void b(Long date) {
        // Both branches store the given date, so selector.a always equals it afterwards. The
        // callback gets the value read back from the selector.
        if (date == null) {
            this.selector.a = null;
        } else {
            this.selector.a = date;
        }
        this.callback.onSelected(this.selector.a);
    }
}
