// Stand-in for androidx.preference.DialogPreference (AndroidX Preference): a preference whose row opens a
// dialog; its title is the preference's title unless one is given.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public abstract class DialogPreference extends Preference {
    private CharSequence mDialogTitle;
    private CharSequence mDialogMessage;

    public DialogPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.dialogTitle, android.R.attr.dialogMessage});
            mDialogTitle = a.getText(0);
            mDialogMessage = a.getText(1);
            a.recycle();
        }
    }

    public CharSequence getDialogTitle() {
        return mDialogTitle != null ? mDialogTitle : getTitle();
    }

    public CharSequence getDialogMessage() {
        return mDialogMessage;
    }
}
