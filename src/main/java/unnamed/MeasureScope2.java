/*
 * Measurement context giving constraints as a long, the density and the layout direction.
 */
package unnamed;

public interface MeasureScope2 {
    long getConstraints();

    Density getDensity();

    LayoutDirection2 getLayoutDirection();
}
