package launcher.pie.launcher.liveEffect.particle;

/**
 * Each create call builds a new SunflowerParticle through its 5-argument constructor, which
 * selects the first variant.
 */
public final class SunflowerFactory extends ParticleGroup$ParticleFactoryAdapter
{

    @Override
    public Particle create( int[] xMs, int[] yMs, int[] zMs,
            int widthPercent, int[] layerTypeAndIntensity )
    {
        return new SunflowerParticle( xMs, yMs, zMs, widthPercent, layerTypeAndIntensity );
    }

}
