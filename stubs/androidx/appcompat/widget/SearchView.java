// Stand-in for androidx.appcompat.widget.SearchView (AppCompat, not served as a jar): a query field whose
// suggestions adapter is `O`; `s()` shows the soft keyboard for the field.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.SuggestionSource;

public class SearchView extends LinearLayout {
    public SuggestionSource O = new unnamed.QuerySuggestionAdapter();
    private final EditText query;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        query = new EditText(context);
        addView(query, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Shows the soft keyboard for the query field. */
    public void s() {
        query.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(query, 0);
    }
}
