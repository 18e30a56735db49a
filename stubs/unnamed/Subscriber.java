// Stand-in for Firebase Sessions' SessionSubscriber (obfuscated); inert.
package unnamed;

public interface Subscriber {
}
