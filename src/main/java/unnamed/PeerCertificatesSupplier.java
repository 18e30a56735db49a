package unnamed;

import java.util.List;

/** Supplies a handshake's peer certificates, already read from the session. */
public class PeerCertificatesSupplier implements Action0 {
    public final int kind;
    public final List peers;

    public PeerCertificatesSupplier(int kind, List peers) {
        this.kind = kind;
        this.peers = peers;
    }

    @Override
    public List invoke() {
        return peers;
    }
}
