package launcher.pie.launcher.liveEffect.particle;

/**
 * A particle kind that turns about its projection axis (see isSupportProjectionRotation). Particle's type tests name it; nothing in the program creates one.
 */
public abstract class CosmosParticle extends Particle {

    protected CosmosParticle(int[] texHandle, int[] texWidth, int[] texHeight) {
        super(texHandle, texWidth, texHeight);
    }
}
