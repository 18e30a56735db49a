/*
 * Builds a Leaves4Particle, passing every argument through, including the CollisionHelper given to
 * this overload.
 */
package launcher.pie.launcher.liveEffect.particle;

public final class Leaves4Factory extends ParticleFactoryAdapter {
    @Override
    public Particle create(float maxSpeed, int[] sizeRange, int[] angleRange, int[] alphaRange, int index, int[] textureHeight, final CollisionHelper helper) {
        return new Leaves4Particle(maxSpeed, sizeRange, angleRange, alphaRange, index, textureHeight, helper);
    }
}
