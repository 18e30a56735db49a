/*
 * A distance computed for a given Sample, as a double.
 */
package unnamed;

public interface DistanceFunction {
    double distance(Sample sample);
}
