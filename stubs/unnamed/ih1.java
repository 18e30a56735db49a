// Stand-in for the window-layout value consumer (obfuscated name): handed each new value.
package unnamed;

public interface ih1 {
    void accept(Object value);
}
