// Stand-in for AndroidX Slice's SliceMetadata (not served): when the shown slice content expires.
package unnamed;

public final class SliceContentState {
    private final long expiry;

    public SliceContentState(long expiryMillis) {
        this.expiry = expiryMillis;
    }

    public boolean isExpired() {
        return expiry > 0 && System.currentTimeMillis() > expiry;
    }
}
