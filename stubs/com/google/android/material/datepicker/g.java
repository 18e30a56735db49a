// Stand-in for com.google.android.material.datepicker.g (Material Components' date text watcher, minified
// name; not served as a jar): checks a typed date against its format.
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

public abstract class g {
    public final TextInputLayout a;
    public final DateFormat c;

    public g(TextInputLayout a, DateFormat c) {
        this.a = a;
        this.c = c;
    }

    /** Called once the typed text is shown as invalid. */
    public abstract void a();
}
