package unnamed;

import androidx.lifecycle.Observer;

/** Hands each value a LiveData gives to a one-argument function (kind 3). */
public final class ValueObserver implements Observer {
    public final ActionFunction function;
    public final int kind;

    public ValueObserver(ActionFunction function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
