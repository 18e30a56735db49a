package launcher.pie.launcher.liveEffect.particle;

/**
 * A particle kind that keeps a fixed height (see isFixedHeight). Particle's type tests name it; nothing in the program creates one.
 */
public abstract class FanParticle extends Particle {

    protected FanParticle(int[] texHandle, int[] texWidth, int[] texHeight) {
        super(texHandle, texWidth, texHeight);
    }
}
