package unnamed;

/** The key of composition-context groups, TLS versions by name, and the alert dialog composable. */
public final class SharedFactory {
    /** Data key of the group that keeps a composition context. */
    public static final Object REFERENCE_KEY = new Object() {
        @Override
        public String toString() {
            return "compositionReference";
        }
    };

    private SharedFactory() {
    }

    /** The TLS version with the given Java name; an unknown name is an error. */
    public static TlsVersionInfo tlsVersionOf(String javaName) {
        switch (javaName) {
            case "TLSv1.3":
            case "TLSv1.2":
            case "TLSv1.1":
            case "TLSv1":
            case "SSLv3":
                return new TlsVersionInfo(javaName);
            default:
                throw new IllegalArgumentException("Unexpected TLS version: " + javaName);
        }
    }

    /**
     * A dialog node: title, text and the confirm and dismiss buttons are composed inside it, and
     * onDismissRequest runs when the dialog is dismissed from outside (back press or outside tap).
     */
    public static void alertDialog(Action0 onDismissRequest, Object confirmButton, UiModifier modifier,
            Object dismissButton, Object title, Object text, Object shape, long containerColor,
            long iconContentColor, long titleContentColor, long textContentColor, Object properties,
            ComposerHandle handle, int flags, int defaults) {
        LayoutPrimitives.emit(handle, "alertDialog", modifier, "onDismissRequest", onDismissRequest, "title", title,
                "text", text, "confirmButton", confirmButton, "dismissButton", dismissButton);
    }
}
