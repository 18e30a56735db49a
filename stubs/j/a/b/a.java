// Stand-in for j.a.b.a, the recurrence-rule library's date-time (an RFC 5545 library, not served
// here under these names): a point in time in milliseconds.
package j.a.b;

public final class a {
    private final long timestamp;

    public a(long timestamp) {
        this.timestamp = timestamp;
    }

    /** The time in milliseconds since 1970. */
    public long d() {
        return timestamp;
    }
}
