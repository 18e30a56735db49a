package unnamed;

import java.io.IOException;

/** Writes the fields of one message type through a field writer (PolymorphicWrapper kind 13). */
public interface WriteSchema {
    void writeTo(ProtoMessage message, PolymorphicWrapper writer) throws IOException;
}
