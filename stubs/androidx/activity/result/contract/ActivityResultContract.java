// Stand-in for androidx.activity.result.contract.ActivityResultContract (AndroidX Activity): makes the intent
// for an input and reads the output from the started activity's result.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);
}
