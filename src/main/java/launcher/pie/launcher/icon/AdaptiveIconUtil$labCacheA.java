/*
 * Per-thread three-element buffer holding the reference Lab colour during sampling.
 */
package launcher.pie.launcher.icon;

final class labCacheA extends ThreadLocal<double[]> {
    @Override
    public final double[] initialValue() {
        return new double[3];
    }
}
