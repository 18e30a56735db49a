// Stand-in for protobuf's CodedOutputStream.OutOfSpaceException family (obfuscated): a failed write.
package unnamed;

import java.io.IOException;

public class WriteException extends IOException {

    public WriteException(String message) {
        super(message);
    }
}
