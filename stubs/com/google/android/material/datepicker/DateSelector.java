// Stand-in for com.google.android.material.datepicker.DateSelector (Material Components, not served as a jar):
// what the date picker lets the user choose.
package com.google.android.material.datepicker;

public interface DateSelector {
    /** Whether a whole selection is made (J in the minified library). */
    boolean J();
}
