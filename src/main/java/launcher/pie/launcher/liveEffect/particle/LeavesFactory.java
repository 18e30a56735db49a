/*
 * Builds a LeavesParticle for each request, passing every argument through unchanged, including
 * seed and config.
 */
package launcher.pie.launcher.liveEffect.particle;

public final class LeavesFactory extends ParticleFactoryAdapter {

    @Override
    public final Particle create(float size, int[] origins, int[] myResIds, int[] textures, int seed, int[] config) {
        return new LeavesParticle(size, origins, myResIds, textures, seed, config);
    }
}
