/*
 * Applies a chosen clock style when its row is clicked: the listener captures the style, the
 * bottom dialog, the list, the host, the row position and the row view when it is built, and
 * onClick hands them all to an ApplyClockStyleTask launched in the dialog fragment's scope.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean;
import com.welrovan.cmnwidgetsdk.fragment.ComposeWidgetBottomDialogFragment;

public final class ClockStyleClickListener implements View.OnClickListener {
    public final View itemView;
    public final ClockStyleHost host;
    public final int position;
    public final RecyclerView recyclerView;
    public final ClockFreeStyleBean style;
    public final ComposeWidgetBottomDialogFragment dialog;

    public ClockStyleClickListener(ClockFreeStyleBean style, ComposeWidgetBottomDialogFragment dialog, RecyclerView recyclerView, ClockStyleHost host, int position, View itemView) {
        this.style = style;
        this.dialog = dialog;
        this.recyclerView = recyclerView;
        this.host = host;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        ClockFreeStyleBean clockFreeStyleBean = this.style;
        // The name is read when the click happens, not when the listener is built, and travels to
        // the task together with the bean itself.
        String name = clockFreeStyleBean.getName();
        ComposeWidgetBottomDialogFragment composeWidgetBottomDialogFragment = this.dialog;
        FragmentScope scope = ScopeProvider.scopeOf(composeWidgetBottomDialogFragment);
        IoUtils.launch(scope, DispatcherHolder.launchContext, new ApplyClockStyleTask(recyclerView, composeWidgetBottomDialogFragment, clockFreeStyleBean, name, host, position, itemView, null), 2);
    }
}
