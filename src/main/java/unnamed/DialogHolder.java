package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * A dialog that closes when the system closes its dialogs (Home or Recents pressed): while it
 * shows it listens through DispatchReceiver type 11.
 */
public class DialogHolder extends Dialog {
    private final DispatchReceiver receiver = new DispatchReceiver(11, this);

    public DialogHolder(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        MatrixUtils.registerReceiver(getContext(), receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), 2);
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            getContext().unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
    }
}
