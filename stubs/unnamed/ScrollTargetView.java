// Stand-in for the list that AndroidX's ListViewAutoScrollHelper scrolls (not served): a ListView that scrolls
// by itself while a drag rests near its top or bottom edge.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ScrollTargetView extends ListView {
    public ScrollTargetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
