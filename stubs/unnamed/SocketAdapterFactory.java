// Stand-in for OkHttp's platform TLS socket adapters (OkHttp internals; the served okhttp 3.14.9 has no such API): SocketAdapterFactory.
package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Tells whether it handles a TLS socket and makes the socket adapter for it.
 */
public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket sslSocket);

    SocketAdapter createAdapter(SSLSocket sslSocket) throws NoSuchMethodException;
}
