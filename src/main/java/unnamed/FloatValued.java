/*
 * A ScaleProvider that can also report its value as a float.
 */
package unnamed;

public interface FloatValued extends ScaleProvider {
    float floatValue();
}
