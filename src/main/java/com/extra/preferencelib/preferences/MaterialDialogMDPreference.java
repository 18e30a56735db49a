/*
 * Turns a preference click into a material dialog. The constructor reads the optional dialog
 * layout and default button texts. onClick fills the builder's params with title, texts and this
 * as the listener for both buttons, then calls two hooks: onPrepareDialogBuilder, then
 * onBindDialogView on the inflated layout. The dialog's button presses come back to
 * onClick(dialog, which).
 */
package com.extra.preferencelib.preferences;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.preference.DialogPreference;

import launcher.pie.launcher.util.OsUtil;

import unnamed.DialogParams;
import unnamed.MaterialAlertDialogBuilder;

/**
 * A preference whose row opens a material dialog: the layout given by android:dialogLayout, bound by
 * onBindDialogView, with OK and Cancel buttons unless a subclass clears their texts.
 */
public abstract class MaterialDialogMDPreference extends DialogPreference implements DialogInterface.OnClickListener {
    protected CharSequence mPositiveText;
    protected CharSequence mNegativeText;
    /** The button that closed the dialog (BUTTON_NEGATIVE until one is pressed). */
    protected int mWhichButtonClicked;
    private final int mDialogLayoutResId;

    public MaterialDialogMDPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads android:dialogLayout from the XML attributes; an absent attribute yields 0, and
        // onClick then shows no custom view.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.dialogLayout}, defStyleAttr, 0);
        mDialogLayoutResId = a.getResourceId(0, 0);
        a.recycle();
        // Defaults that a subclass may replace before the dialog opens, since onClick reads the
        // fields at each opening.
        mPositiveText = context.getText(android.R.string.ok);
        mNegativeText = context.getText(android.R.string.cancel);
    }

    @Override
    protected void onClick() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext(), OsUtil.getMaterialDialogTheme(getContext()));
        DialogParams params = (DialogParams) builder.params;
        // The params are filled before onPrepareDialogBuilder runs, so a subclass can override any
        // of them there.
        params.title = getDialogTitle();
        params.buttonText = mPositiveText;
        // Both buttons report to onClick(dialog, which), which records the pressed button.
        params.buttonListener = this;
        params.negativeText = mNegativeText;
        params.negativeListener = this;
        onPrepareDialogBuilder(builder);
        if (mDialogLayoutResId != 0) {
            // Inflated with the dialog builder's context, so the view takes the dialog's theme
            // rather than the preference's.
            View view = LayoutInflater.from(params.context).inflate(mDialogLayoutResId, null);
            // The subclass fills the view before it is handed to the builder and shown.
            onBindDialogView(view);
            builder.setCustomView(view);
        }
        builder.show();
    }

    protected void onPrepareDialogBuilder(MaterialAlertDialogBuilder builder) {
    }

    protected void onBindDialogView(View view) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only records the press; the field is not reset when a dialog opens, so it holds the last
        // press until a new one.
        mWhichButtonClicked = which;
    }
}
