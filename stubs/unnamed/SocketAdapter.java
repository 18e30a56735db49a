// Stand-in for OkHttp's platform TLS socket adapters (OkHttp internals; the served okhttp 3.14.9 has no such API): SocketAdapter.
package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * Platform TLS support for a family of sockets.
 */
public interface SocketAdapter {
    boolean matchesSocket(SSLSocket sslSocket);
}
