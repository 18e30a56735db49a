/*
 * Encodes a single value for currentField through encoder, passing pendingFlag along. A second
 * value on the same instance throws EncodingError, since this class sets hasValue but never clears
 * it. Booleans go out as the int 1 or 0 through writeInt.
 */
package unnamed;

import java.io.IOException;

public final class is3 implements ValueWriterContext {
    public final FieldWriter encoder;

    public FieldInfo currentField;
    public boolean hasValue = false;
    public boolean pendingFlag = false;

    public is3(FieldWriter encoder) {
        this.encoder = encoder;
    }
    @Override
    public final ValueWriterContext encodeString(String value) throws IOException {
        if (this.hasValue) {
            throw new EncodingError("Cannot encode a second value in the ValueEncoderContext");
        }
        // Set before writing, so a write that throws still blocks later calls.
        this.hasValue = true;
        this.encoder.writeString(this.currentField, value, this.pendingFlag);
        return this;
    }

    @Override
    public final ValueWriterContext encodeBoolean(boolean value) throws IOException {
        if (this.hasValue) {
            throw new EncodingError("Cannot encode a second value in the ValueEncoderContext");
        }
        this.hasValue = true;
        this.encoder.writeInt(this.currentField, value? 1 : 0, this.pendingFlag);
        return this;
    }
}
