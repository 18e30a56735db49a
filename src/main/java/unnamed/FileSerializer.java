/*
 * Contract for producing a default object, reading one from a file stream, and writing one to a
 * sink.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

public interface FileSerializer {
    Object createInstance();

    Object readFrom(FileInputStream fileInputStream) throws mt0;

    void writeTo(Object obj, DataSink dataSink) throws IOException;
}
