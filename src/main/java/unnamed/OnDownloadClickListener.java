package unnamed;

/** The screen a theme's download button works for (the button's click acts on it). */
public interface OnDownloadClickListener {
}
