package launcher.pie.launcher.graphics;

import android.app.Fragment;
import android.content.Context;

/**
 * A fragment that can also be drawn in a launcher preview, with no activity: in preview mode its
 * context is the preview's.
 */
public class FragmentWithPreview extends Fragment {
    private Context mPreviewContext;

    public final void enterPreviewMode(Context context) {
        mPreviewContext = context;
    }

    public final boolean isInPreviewMode() {
        return mPreviewContext != null;
    }

    @Override
    public Context getContext() {
        return mPreviewContext != null ? mPreviewContext : super.getContext();
    }
}
