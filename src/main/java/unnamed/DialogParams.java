package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

/**
 * What an alert dialog builder collects before it creates the dialog (the builders' "params"):
 * texts, list items and their choice, the custom views and the listeners.
 */
public final class DialogParams {
    public final Context context;
    public Drawable icon;
    public CharSequence title;
    public View customTitleView;
    public CharSequence message;
    public View view;
    public int viewLayoutResId;
    public CharSequence buttonText;
    public DialogInterface.OnClickListener buttonListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener neutralListener;
    public boolean cancelable = true;
    public DialogInterface.OnDismissListener onDismissListener;
    public DialogInterface.OnKeyListener keyListener;
    public CharSequence[] items;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener itemsListener;
    public DialogInterface.OnClickListener onClickListener;
    public boolean isSingleChoice;
    public int checkedItem = -1;
    /** The checked state of each item of a multiple-choice list. */
    public boolean[] u;

    public DialogParams(Context context) {
        this.context = context;
    }
}
