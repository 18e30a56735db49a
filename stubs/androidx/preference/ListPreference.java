// Stand-in for androidx.preference.ListPreference (AndroidX Preference): picks one of its entries in a dialog
// and stores the entry's value as a string.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

public class ListPreference extends DialogPreference {
    private CharSequence[] mEntries;
    private CharSequence[] mEntryValues;
    private String mValue;

    public ListPreference(Context context) {
        this(context, null);
    }

    public ListPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.entries, android.R.attr.entryValues});
            mEntries = a.getTextArray(0);
            mEntryValues = a.getTextArray(1);
            a.recycle();
        }
    }

    public CharSequence[] getEntries() {
        return mEntries;
    }

    public CharSequence[] getEntryValues() {
        return mEntryValues;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        // Nothing is stored when the value is unchanged, even on the first set; AndroidX stores
        // the first value set even when it is equal.
        if (!TextUtils.equals(mValue, value)) {
            mValue = value;
            persistString(value);
            notifyChanged();
        }
    }

    public CharSequence getEntry() {
        int index = findIndexOfValue(getValue());
        return index >= 0 && getEntries() != null ? getEntries()[index] : null;
    }

    public int findIndexOfValue(String value) {
        CharSequence[] values = getEntryValues();
        if (value != null && values != null) {
            for (int i = values.length - 1; i >= 0; i--) {
                if (TextUtils.equals(values[i].toString(), value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue, boolean restorePersistedValue) {
        setValue(getPersistedString((String) defaultValue));
    }

    /** The row opens a single-choice dialog of the entries. */
    @Override
    protected void onClick() {
        CharSequence[] entries = getEntries();
        if (entries == null || getEntryValues() == null) {
            return;
        }
        // Shows an AlertDialog straight from the row; AndroidX hands the preference to its
        // preference manager, which opens a ListPreferenceDialogFragmentCompat.
        new AlertDialog.Builder(getContext())
                .setTitle(getDialogTitle())
                .setSingleChoiceItems(entries, findIndexOfValue(getValue()), (dialog, which) -> {
                    String value = getEntryValues()[which].toString();
                    if (callChangeListener(value)) {
                        setValue(value);
                    }
                    dialog.dismiss();
                })
                .show();
    }
}
