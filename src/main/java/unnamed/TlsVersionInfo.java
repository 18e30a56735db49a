package unnamed;

/** A TLS protocol version by its Java name, such as "TLSv1.3". */
public class TlsVersionInfo {
    public final String javaName;

    public TlsVersionInfo(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
