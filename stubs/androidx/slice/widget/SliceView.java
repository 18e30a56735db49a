// Stand-in for androidx.slice.widget.SliceView (AndroidX Slice, not served): shows slice content `a` in its
// content view `b`; `e` says when the content expires, `d` is the handler of its refresh loop, `c` the
// long-click listener and A/B the long-press state.
package androidx.slice.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.SliceContentState;

public class SliceView extends FrameLayout {
    /** Draws one slice's content. */
    public static class ContentView extends TextView {
        private boolean showLastUpdated;

        public ContentView(Context context) {
            super(context);
        }

        public void setShowLastUpdated(boolean show) {
            showLastUpdated = show;
        }

        public void setSliceContent(Object content) {
            setText(content == null ? "" : String.valueOf(content));
        }
    }

    public Object a;
    public final ContentView b;
    public OnLongClickListener c;
    public final Handler d = new Handler(Looper.getMainLooper());
    public SliceContentState e;
    public boolean A;
    public boolean B;

    public SliceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = new ContentView(context);
        addView(b);
    }
}
