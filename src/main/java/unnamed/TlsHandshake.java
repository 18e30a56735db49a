package unnamed;

import java.util.List;

/** The outcome of a TLS handshake: version, cipher suite and the certificates of both sides. */
public class TlsHandshake {
    public final TlsVersionInfo tlsVersion;
    public final CipherSuiteInfo cipherSuite;
    public final List localCertificates;
    private final Action0 peerCertificatesSupplier;
    private List peerCertificates;

    public TlsHandshake(TlsVersionInfo tlsVersion, CipherSuiteInfo cipherSuite, List localCertificates,
            Action0 peerCertificatesSupplier) {
        this.tlsVersion = tlsVersion;
        this.cipherSuite = cipherSuite;
        this.localCertificates = localCertificates;
        this.peerCertificatesSupplier = peerCertificatesSupplier;
    }

    /** Read from the supplier on first use. */
    public List peerCertificates() {
        if (peerCertificates == null) {
            peerCertificates = (List) peerCertificatesSupplier.invoke();
        }
        return peerCertificates;
    }
}
