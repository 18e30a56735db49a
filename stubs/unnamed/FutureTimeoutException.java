// Stand-in for the billing SDK's future timeout (obfuscated library code).
package unnamed;

import java.util.concurrent.TimeoutException;

public final class FutureTimeoutException extends TimeoutException {
    public FutureTimeoutException(String message) {
        super(message);
    }
}
