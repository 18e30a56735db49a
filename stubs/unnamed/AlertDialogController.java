// Stand-in for AppCompat's AlertController (androidx.appcompat internals, not served as a jar): the buttons
// of an alert dialog and the messages their clicks send.
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;

/**
 * A button's click sends its message (what = the button, obj = its listener); then message 1
 * dismisses the dialog. The handler runs the listener, then the dismissal.
 */
public final class AlertDialogController {
    public final DialogInterface dialog;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;
    public final Handler handler;

    public AlertDialogController(DialogInterface dialog) {
        this.dialog = dialog;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    ((DialogInterface) msg.obj).dismiss();
                } else if (msg.obj instanceof DialogInterface.OnClickListener) {
                    ((DialogInterface.OnClickListener) msg.obj).onClick(AlertDialogController.this.dialog, msg.what);
                }
            }
        };
    }

    /** Sets the message a button sends (which: DialogInterface.BUTTON_POSITIVE / _NEGATIVE / _NEUTRAL). */
    public void setButton(int which, DialogInterface.OnClickListener listener) {
        Message message = listener == null ? null : handler.obtainMessage(which, listener);
        if (which == DialogInterface.BUTTON_POSITIVE) {
            positiveMessage = message;
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            negativeMessage = message;
        } else {
            neutralMessage = message;
        }
    }
}
