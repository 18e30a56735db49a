package launcher.pie.launcher.widget;

import launcher.pie.launcher.CustomAppWidget;

/** The launcher's own tools (function switches) widget, 4 by 1 cells. */
public final class FunctionWidget extends CustomAppWidget {
    public FunctionWidget() {
        super("Tools", 4, 1);
    }
}
