// Stand-in for a library holder (obfuscated name): c is the object it works for (a Compose
// internal pointer event on the hit path, or a settings loader).
package unnamed;

public final class si {
    public Object c;
}
