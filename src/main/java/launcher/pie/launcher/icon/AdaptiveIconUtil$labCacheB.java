/*
 * Per-thread three-element buffer holding the Lab colour of each new sample.
 */
package launcher.pie.launcher.icon;

final class labCacheB extends ThreadLocal<double[]> {
    @Override
    public final double[] initialValue() {
        return new double[3];
    }
}
