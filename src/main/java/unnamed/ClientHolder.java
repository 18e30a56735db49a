/*
 * Holds one Listener, fixed at construction.
 */
package unnamed;

public final class ClientHolder {
    public final Listener listener;

    public ClientHolder(Listener listener) {
        this.listener = listener;
    }
}
