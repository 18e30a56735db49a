// Stand-in for Compose's TextInputServiceAndroid (not served): the view that takes text input, its input
// method manager (made lazily) and the keyboard controller `handler`.
package unnamed;

import android.content.Context;
import android.view.View;

public final class ImeHelper {
    public final Object view;
    public final Object inputMethodManagerLazy;
    public final Object handler;

    public ImeHelper(View view, Object keyboardHandler) {
        this.view = view;
        this.handler = keyboardHandler;
        this.inputMethodManagerLazy = new LazyValue(() -> view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
    }
}
