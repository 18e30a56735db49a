// Stand-in for the measurement SDK's service connection (analytics internals, inert): the
// service component it belongs to.
package unnamed;

public final class ConnectionCallback {
    public final Object service;

    public ConnectionCallback(Object service) {
        this.service = service;
    }
}
