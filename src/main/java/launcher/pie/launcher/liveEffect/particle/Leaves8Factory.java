package launcher.pie.launcher.liveEffect.particle;

public final class Leaves8Factory extends ParticleFactoryAdapter {

    @Override
    public final Particle create(float size, int[] origins, int[] myResIds, int[] textures, int seed, int[] config) {
        // Builds a Leaves8Particle, passing every argument through unchanged.
        return new Leaves8Particle(size, origins, myResIds, textures, seed, config);
    }
}
