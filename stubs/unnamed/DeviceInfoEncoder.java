// Stand-in for a Firebase Sessions encoder (obfuscated); inert.
package unnamed;

/** Encodes one event type of the session report (inert: holds no fields to write). */
public final class DeviceInfoEncoder {
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();

    private DeviceInfoEncoder() {
    }
}
