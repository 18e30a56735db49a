/*
 * Builds a Flower3Particle and passes every argument through, with type becoming the particle's
 * index.
 */
package launcher.pie.launcher.liveEffect.particle;

public final class Flower3Factory extends ParticleFactoryAdapter {
    @Override
    public Particle create(float maxSpeed, int[] sizeRange, int[] angleRange, int[] alphaRange, int type, int[] textureHeight) {
        return new Flower3Particle(maxSpeed, sizeRange, angleRange, alphaRange, type, textureHeight);
    }
}
