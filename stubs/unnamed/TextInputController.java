// Stand-in for Compose's text input command batching (not served): commands queue up and are applied
// together on the next frame.
package unnamed;

import android.view.View;

public final class TextInputController {
    public final ImeHelper imeHelper;
    public final FieldInfoArray eventQueue = new FieldInfoArray(new Object[16]);
    public Runnable flushTask;
    private final View view;

    public TextInputController(ImeHelper imeHelper, View view) {
        this.imeHelper = imeHelper;
        this.view = view;
    }

    public void send(ImeEvent event) {
        eventQueue.add(event);
        if (flushTask == null) {
            flushTask = new DispatchRunnable5(10, this);
            view.post(flushTask);
        }
    }
}
