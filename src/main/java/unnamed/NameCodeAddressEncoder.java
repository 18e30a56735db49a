/*
 * Encodes a native crash signal as three fields: name and code as strings, and address as a long.
 * They are written to the encoder context under keys created once as static constants.
 */
package unnamed;

import java.io.IOException;

public final class NameCodeAddressEncoder implements IconShapeCallback {

    public static final NameCodeAddressEncoder INSTANCE = new NameCodeAddressEncoder();
    public static final FieldKey NAME_KEY = FieldKey.of("name");
    public static final FieldKey CODE_KEY = FieldKey.of("code");
    public static final FieldKey ADDRESS_KEY = FieldKey.of("address");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The argument must actually be a SignalData. Any other NativeCrashBase fails the cast.
        NativeCrashBase nativeCrashBase = (NativeCrashBase) obj;
        EncoderContext context = (EncoderContext) obj2;
        String name = ((SignalData) nativeCrashBase).name;
        context.add(NAME_KEY, name);
        SignalData signal = (SignalData) nativeCrashBase;
        String code = signal.code;
        context.add(CODE_KEY, code);
        context.addLong(ADDRESS_KEY, signal.address);
    }
}
