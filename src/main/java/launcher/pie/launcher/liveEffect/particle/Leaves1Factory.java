/*
 * Builds a Leaves1Particle and passes every argument through, including index and texture heights.
 */
package launcher.pie.launcher.liveEffect.particle;

public final class Leaves1Factory extends ParticleFactoryAdapter {
    @Override
    public Particle create(float maxSpeed, int[] sizeRange, int[] angleRange, int[] alphaRange, int index, int[] textureHeight) {
        return new Leaves1Particle(maxSpeed, sizeRange, angleRange, alphaRange, index, textureHeight);
    }
}
