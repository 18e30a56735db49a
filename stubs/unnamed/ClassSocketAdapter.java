// Stand-in for OkHttp's platform TLS socket adapters (OkHttp internals; the served okhttp 3.14.9 has no such API): ClassSocketAdapter.
package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Socket adapter for the sockets that are instances of one implementation class.
 */
public final class ClassSocketAdapter implements SocketAdapter {
    public final Class<?> sslSocketClass;

    public ClassSocketAdapter(Class<?> sslSocketClass) {
        this.sslSocketClass = sslSocketClass;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return sslSocketClass.isInstance(sslSocket);
    }
}
