/*
 * Forwards each list item click to FunctionSelectActivity.selectFunction with the held activity
 * and the clicked position; the view and row id are not used.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import launcher.pie.launcher.FunctionSelectActivity;

public final class FunctionSelectItemClickListener implements AdapterView.OnItemClickListener {
    public final FunctionSelectActivity activity;

    public FunctionSelectItemClickListener(FunctionSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long l) {
        FunctionSelectActivity.selectFunction(this.activity, position);
    }
}
