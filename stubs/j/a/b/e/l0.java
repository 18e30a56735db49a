// Stand-in for j.a.b.e.l0, the recurrence-rule library's "invalid rule" exception (an RFC 5545
// library, not served here under these names).
package j.a.b.e;

public class l0 extends Exception {
    public l0(String message) {
        super(message);
    }
}
