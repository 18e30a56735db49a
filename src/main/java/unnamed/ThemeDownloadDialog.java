package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

/** The "applying theme" progress dialog, shown with the given layout in place of the platform one. */
public final class ThemeDownloadDialog extends ProgressDialog {
    private final int layoutRes;

    public ThemeDownloadDialog(Context context, int theme, int layoutRes) {
        super(context, theme);
        this.layoutRes = layoutRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
    }
}
