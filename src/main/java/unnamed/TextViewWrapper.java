package unnamed;

import android.widget.TextView;

/** Wraps the text view a helper works on. */
public final class TextViewWrapper {
    public final TextView textView;

    public TextViewWrapper(TextView textView) {
        this.textView = textView;
    }
}
