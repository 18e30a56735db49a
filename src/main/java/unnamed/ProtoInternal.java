package unnamed;

import java.nio.charset.Charset;

/** Charset of protocol buffer strings. */
public final class ProtoInternal {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    private ProtoInternal() {
    }
}
