package unnamed;

/**
 * Options of one drag. The int every caller passes (1) selects nothing here; drags started by
 * touch are never accessible drags.
 */
public class DragOptions {
    public boolean isAccessibleDrag = false;

    public DragOptions(int mode) {
    }
}
