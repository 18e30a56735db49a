package launcher.pie.launcher;

/**
 * A widget the launcher draws itself (no app provides it): its name and its size in cells.
 */
public abstract class CustomAppWidget {
    private final String label;
    private final int spanX;
    private final int spanY;

    protected CustomAppWidget(String label, int spanX, int spanY) {
        this.label = label;
        this.spanX = spanX;
        this.spanY = spanY;
    }

    public String getLabel() {
        return label;
    }

    public int getSpanX() {
        return spanX;
    }

    public int getSpanY() {
        return spanY;
    }
}
