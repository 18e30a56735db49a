package launcher.pie.launcher.widget.custom;

import launcher.pie.launcher.CustomAppWidget;

/** The launcher's own app drawer widget, 1 by 1 cells. */
public final class DrawerWidget extends CustomAppWidget {
    public DrawerWidget() {
        super("App drawer", 1, 1);
    }
}
