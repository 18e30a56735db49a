// Stand-in for Firebase Crashlytics' report queue (obfuscated `dy3`): h is the transport it sends reports with.
package unnamed;

public final class dy3 {
    public final qe0 h;

    public dy3(qe0 transport) {
        this.h = transport;
    }
}
