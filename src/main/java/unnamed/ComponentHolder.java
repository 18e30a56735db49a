/*
 * Holds a content object with volatile state and provider fields; the list-backed form starts with
 * an initial state and a ten-slot buffer and registers an observer with a LazyProvider.
 */
package unnamed;

import java.util.ArrayList;

public final class ComponentHolder {
    public final Object content;
    public volatile Object state;
    public volatile Object provider;

    public ComponentHolder(LazyProvider lazyProvider) {
        InitialState initialState = new InitialState();
        LimitedBuffer buffer = new LimitedBuffer(10);
        this.state = initialState;
        this.content = new ArrayList<>();
        this.provider = buffer;
        // Registration comes last, so the observer gets a holder whose fields are all set.
        lazyProvider.addListener(new HolderObserver(this));
    }

    public ComponentHolder(Component component) {
        this.content = component;
    }
}
