// Stand-in for Firebase's JSON data encoder builder (obfuscated): the encoder for each event type.
package unnamed;

import java.util.HashMap;

public final class ProtoBuilder {
    public final HashMap<Class, Object> encoders = new HashMap<>();
    /** Whether null fields are left out. */
    public boolean skipNulls;

    public ProtoBuilder register(Class type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
