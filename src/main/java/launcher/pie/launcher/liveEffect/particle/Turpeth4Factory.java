/*
 * Supplies particles by building a Lotus1Particle from the five create arguments, which are passed
 * through unchanged.
 */
package launcher.pie.launcher.liveEffect.particle;

public final class Turpeth4Factory extends ParticleGroup$ParticleFactoryAdapter
{

    @Override
    public Particle create( int[] xMs, int[] yMs, int[] zMs, int widthPercent,
            int[] layerTypeAndIntensity )
    {
        return new Lotus1Particle( xMs, yMs, zMs, widthPercent, layerTypeAndIntensity );
    }
}
