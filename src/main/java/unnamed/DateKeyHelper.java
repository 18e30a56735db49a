/*
 * Keeps an Android Context beside one shared formatter that renders dates as eight-digit yyyyMMdd
 * strings.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public final class DateKeyHelper {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");
    public final Context context;

    public DateKeyHelper(Context context) {
        super();
        this.context = context;
    }
}
