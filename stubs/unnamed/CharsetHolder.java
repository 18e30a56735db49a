// Stand-in for protobuf-lite schema plumbing (protobuf internals as the datastore library bundles them, not served): CharsetHolder.
package unnamed;

import java.nio.charset.Charset;

/**
 * The charset messages are encoded in.
 */
public final class CharsetHolder {
    public static final Charset DEFAULT = Charset.forName("UTF-8");

    private CharsetHolder() {
    }
}
