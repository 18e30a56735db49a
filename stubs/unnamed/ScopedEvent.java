// Stand-in for a Firebase Sessions piece (obfuscated); inert, nothing is sent.
package unnamed;

public final class ScopedEvent {
}
