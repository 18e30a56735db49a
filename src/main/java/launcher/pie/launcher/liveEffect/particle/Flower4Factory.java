/*
 * Builds a Flower4Particle and passes every argument through, with type becoming the particle's
 * index.
 */
package launcher.pie.launcher.liveEffect.particle;

public final class Flower4Factory extends ParticleFactoryAdapter {
    @Override
    public Particle create(float maxSpeed, int[] sizeRange, int[] angleRange, int[] alphaRange, int type, int[] textureHeight) {
        return new Flower4Particle(maxSpeed, sizeRange, angleRange, alphaRange, type, textureHeight);
    }
}
