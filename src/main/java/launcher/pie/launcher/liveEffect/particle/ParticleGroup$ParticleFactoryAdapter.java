package launcher.pie.launcher.liveEffect.particle;

/**
 * Factory that ParticleGroup calls once for each particle of a type.
 */
public abstract class ParticleGroup$ParticleFactoryAdapter {
    public abstract Particle create(int[] texHandle, int[] texWidth, int[] texHeight, int type,
            int[] textureIndexs);
}
