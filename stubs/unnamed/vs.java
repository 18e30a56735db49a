// Stand-in for Google Data Transport's TransportContext (obfuscated `vs`): a backend name and a priority.
package unnamed;

public final class vs {
    public final String backendName;
    public final iq3 priority;

    public vs(String backendName, iq3 priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /** The same context with another priority. */
    public vs b(iq3 priority) {
        return new vs(backendName, priority);
    }
}
