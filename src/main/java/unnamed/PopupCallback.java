/*
 * One-argument callback for a PopupView whose kind picks its action. Kind 0 moves the popup to the
 * given source's parent, kind 1 stores a new content size and recomputes the position, and any
 * other kind runs an action on the popup's handler thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class PopupCallback extends LambdaBase implements Fn1 {
    public final int kind;
    public final PopupView popup;

    public PopupCallback(PopupView popupView, int i) {
        super(1);
        this.kind = i;
        this.popup = popupView;
    }

    @Override
    public final Object invoke(Object obj) {
        PopupView popupView = this.popup;
        switch (this.kind) {
            case 0:
                PopupSource target = ((PopupSource) obj).parent();
                // The parent is null-checked through getClass before it is handed to updateParent.
                target.getClass();
                popupView.updateParent(target);
                return UnitValue.INSTANCE;
            case 1:
                long j = ((PackedSize) obj).packed;
                // The size is stored before updatePosition runs, so the new position is computed
                // from the new size.
                popupView.setPopupContentSize_fhxjrPA(new PackedSize(j));
                popupView.updatePosition();
                return UnitValue.INSTANCE;
            default:
                Fn0 action = (Fn0) obj;
                Handler handler = popupView.getHandler();
                // run directly when already on the popup's thread, otherwise post to it
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    action.invoke();
                } else {
                    Handler handler2 = popupView.getHandler();
                    // If the popup has no handler, a caller on a looper thread neither runs nor
                    // posts the action; on a thread without a looper, the two nulls compare equal,
                    // so the action runs directly.
                    if (handler2 != null) {
                        handler2.post(new DispatchRunnable5(2, action));
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
