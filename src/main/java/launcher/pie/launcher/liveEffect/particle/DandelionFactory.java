/*
 * Supplies DandelionParticle instances: create passes its five arguments straight to the
 * DandelionParticle constructor and returns the new particle.
 */
package launcher.pie.launcher.liveEffect.particle;

public final class DandelionFactory extends ParticleGroup$ParticleFactoryAdapter
{

    @Override
    public Particle create( int[] xMs, int[] yMs, int[] zMs, int widthPercent,
                            int[] layerTypeAndIntensity )
    {
        return new DandelionParticle( xMs, yMs, zMs, widthPercent, layerTypeAndIntensity );
    }

}
