/*
 * Widget with a fully transparent container that inflates the 3D clock layout and attaches a click
 * listener to its clock container view.
 */
package launcher.pie.launcher.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.R;

import unnamed.ActionClickListener;

public final class Clock3dWidgetView extends OSBasicWidget {

    public static final int DEFAULT_VALUE = 0;
    public View clockContainer;

    public Clock3dWidgetView(Context context, AttributeSet attrs) {
        // The attribute set is not passed on; the parent always receives null.
        super(context, null);
    }


    public final View getClockContainer() {
        return this.clockContainer;
    }


    public final void setClockContainer( View clockContainer) {
        this.clockContainer = clockContainer;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public final void init() {
        super.init();
        OSWidgetContainer widgetContainer = this.mWidgetContainer;
        // Color 0 is transparent at both gradient ends.
        widgetContainer.setStartColor(0);
        widgetContainer = this.mWidgetContainer;
        widgetContainer.setEndColor(0);
        LayoutInflater.from(this.getContext()).inflate(R.layout.clock_3d_widget_layout, this, true);
        View container = this.findViewById(R.id.clock_container);
        // The container is stored before the listener is set, because the listener is attached
        // through the getter.
        this.setClockContainer(container);
        this.getClockContainer().setOnClickListener((OnClickListener)(new ActionClickListener(4, this)));

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!(this.getLayoutParams() instanceof CellLayout.LayoutParams) && this.getParent() != null) {
            ((View) this.getParent()).getLayoutParams();
        }

    }

}
