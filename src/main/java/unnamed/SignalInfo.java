/*
 * Value object for a native crash signal, compared and hashed by name, code and address. name and
 * code must be non-null, because equals and hashCode call methods on them.
 */
package unnamed;

public final class SignalInfo extends NativeCrashBase {
    public final long address;
    public final String code;
    public final String name;

    public SignalInfo(String str, String str2, long j) {
        this.name = str;
        this.code = str2;
        this.address = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof NativeCrashBase) {
            SignalInfo signal = (SignalInfo) (NativeCrashBase) obj;
            if (this.name.equals(signal.name) && this.code.equals(signal.code) && this.address == signal.address) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = (((this.name.hashCode() ^ 1000003) * 1000003) ^ this.code.hashCode()) * 1000003;
        long j = this.address;
        // The 64-bit address is folded by XOR of its high and low halves: 0x100000002 gives 1 ^ 2
        // = 3, which is then XORed into the string hash.
        return (((int) (j >>> 32)) ^ ((int) j)) ^ hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Signal{name=");
        sb.append(this.name);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", address=");
        // The address text and the closing brace come from Strings.appendAddress, whose return
        // value is the result.
        return Strings.appendAddress(this.address, "}", sb);
    }
}
