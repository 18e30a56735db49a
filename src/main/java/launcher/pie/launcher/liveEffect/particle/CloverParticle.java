package launcher.pie.launcher.liveEffect.particle;

/**
 * A particle kind that keeps a fixed width (see isFixedWidth). Particle's type tests name it; nothing in the program creates one.
 */
public abstract class CloverParticle extends Particle {

    protected CloverParticle(int[] texHandle, int[] texWidth, int[] texHeight) {
        super(texHandle, texWidth, texHeight);
    }
}
