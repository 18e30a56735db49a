package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Collects an alert dialog's texts, buttons, list and custom view in params, then creates the
 * dialog from them. A theme of 0 keeps the context's own theme.
 */
public class AlertDialogBuilder {
    public final DialogParams params;

    public AlertDialogBuilder(Context context, int theme) {
        this.params = new DialogParams(theme != 0 ? new ContextThemeWrapper(context, theme) : context);
    }

    /** The positive button. */
    public void setButtonText(CharSequence text, DialogInterface.OnClickListener listener) {
        params.buttonText = text;
        params.buttonListener = listener;
    }

    /** The positive button. */
    public void setPositiveButtonLabel(String text, DialogInterface.OnClickListener listener) {
        params.buttonText = text;
        params.buttonListener = listener;
    }

    /** The neutral button. */
    public void setNeutralButton(String text, DialogInterface.OnClickListener listener) {
        params.neutralText = text;
        params.neutralListener = listener;
    }

    /** The positive button, its text from a resource. */
    public AlertDialogBuilder setButtonRes(int resId, DialogInterface.OnClickListener listener) {
        params.buttonText = params.context.getText(resId);
        params.buttonListener = listener;
        return this;
    }

    /** A list of the texts in an array resource; a click on one closes the dialog. */
    public AlertDialogBuilder setItems(int resId, DialogInterface.OnClickListener listener) {
        params.items = params.context.getResources().getTextArray(resId);
        params.itemsListener = listener;
        return this;
    }

    /** A list from the adapter; a click on one closes the dialog. */
    public void setListAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        params.adapter = adapter;
        params.itemsListener = listener;
    }

    /** A single-choice list with checkedItem checked (-1: none); a click checks, the dialog stays. */
    public void setChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
        params.items = items;
        params.itemsListener = listener;
        params.checkedItem = checkedItem;
        params.isSingleChoice = true;
    }

    /** The dialog's own content view. */
    public AlertDialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public AlertDialog2 create() {
        final DialogParams p = params;
        final AlertDialog2 dialog = new AlertDialog2(p.context);
        if (p.customTitleView != null) {
            dialog.setCustomTitle(p.customTitleView);
        } else if (p.title != null) {
            dialog.setTitle(p.title);
        }
        if (p.icon != null) {
            dialog.setIcon(p.icon);
        }
        if (p.message != null) {
            dialog.setMessage(p.message);
        }
        if (p.buttonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.buttonText, p.buttonListener);
        }
        if (p.negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeText, p.negativeListener);
        }
        if (p.neutralText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, p.neutralText, p.neutralListener);
        }
        if (p.items != null || p.adapter != null) {
            ListView list = new ListView(p.context);
            ListAdapter adapter = p.adapter;
            if (adapter == null) {
                adapter = new ArrayAdapter<>(p.context, p.isSingleChoice
                        ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1, p.items);
            }
            list.setAdapter(adapter);
            if (p.isSingleChoice) {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (p.checkedItem > -1) {
                    list.setItemChecked(p.checkedItem, true);
                }
            }
            list.setOnItemClickListener((AdapterView<?> parent, android.view.View view, int position, long id) -> {
                if (p.itemsListener != null) {
                    p.itemsListener.onClick(dialog, position);
                }
                if (!p.isSingleChoice) {
                    dialog.dismiss();
                }
            });
            dialog.setView(list);
        } else if (p.view != null) {
            dialog.setView(p.view);
        } else if (p.viewLayoutResId != 0) {
            dialog.setView(android.view.LayoutInflater.from(p.context).inflate(p.viewLayoutResId, null));
        }
        dialog.setCancelable(p.cancelable);
        if (p.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        if (p.onDismissListener != null) {
            dialog.setOnDismissListener(p.onDismissListener);
        }
        if (p.keyListener != null) {
            dialog.setOnKeyListener(p.keyListener);
        }
        return dialog;
    }

    public AlertDialog2 show() {
        AlertDialog2 dialog = create();
        dialog.show();
        return dialog;
    }
}
