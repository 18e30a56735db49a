package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A protocol-buffer output: writes through a StreamEncoder (tags as varints). wrapper is the
 * field writer (PolymorphicWrapper kind 13) that writes through this output.
 */
public class ProtoOutput {
    public final StreamEncoder encoder;
    public PolymorphicWrapper wrapper;

    public ProtoOutput(OutputStream out) {
        this.encoder = new StreamEncoder(out);
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        encoder.writeTag(fieldNumber, wireType);
    }
}
