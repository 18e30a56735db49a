package unnamed;

import android.util.Log;

import kotlin.Unit;

/**
 * The one-argument lambdas the shared code hands to joinToString, sequence filters and observers;
 * kind picks the lambda.
 */
public final class ElementTransform implements Fn1, ActionFunction {
    public final int kind;

    public ElementTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 2:
                // a download error: reported in the log, the dialog shows its own state
                if (value != null) {
                    Log.w("DownloadDialog", String.valueOf(value));
                }
                return Unit.INSTANCE;
            case 10:
                // filterNotNull: the sequence drops the elements this answers true for
                return value == null;
            default:
                // kinds 1 and 8: an element's text for joinToString
                return String.valueOf(value);
        }
    }
}
