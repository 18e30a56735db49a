/*
 * Abstract widget host view whose only constructor passes a null context to its superclass.
 */
package launcher.pie.launcher.qsb;

import android.appwidget.AppWidgetHostView;

public abstract class QsbWidgetHostView extends AppWidgetHostView {
    public static final int NONE = 0;
    protected QsbWidgetHostView() {
        super(null);
    }
}
