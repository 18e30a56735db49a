/*
 * Receives the outcome of a call: either an IOException or a response.
 */
package unnamed;

import java.io.IOException;

public interface CallCallback {

    void onFailure(Copyable call, IOException e);

    void onResponse(Copyable call, ResponseData response);
}
