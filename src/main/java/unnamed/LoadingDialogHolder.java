package unnamed;

/**
 * Holds the loading dialog of a store screen, if one was made.
 */
public final class LoadingDialogHolder {
    public DialogHolder2 dialog;
}
