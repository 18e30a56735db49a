package unnamed;

/** Opens the editor of the part of the icon an edit tab's option names. */
public interface EditListener {
    void onEdit(EditAction editAction);
}
