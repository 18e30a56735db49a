package launcher.pie.launcher.liveEffect.particle;

/**
 * A factory that also hands each particle a size (the width-to-height ratio of the surface) and,
 * for particles that keep apart, a CollisionHelper shared by the group. ParticleGroup calls the
 * five-argument create; a factory overrides one of the two longer forms.
 */
public abstract class ParticleFactoryAdapter extends ParticleGroup$ParticleFactoryAdapter {
    private float mSize = 1.0f;
    private CollisionHelper mCollisionHelper;

    public final ParticleFactoryAdapter setSize(float size) {
        mSize = size;
        return this;
    }

    public final ParticleFactoryAdapter setCollisionHelper(CollisionHelper collisionHelper) {
        mCollisionHelper = collisionHelper;
        return this;
    }

    public Particle create(float size, int[] texHandle, int[] texWidth, int[] texHeight, int type,
            int[] textureIndexs) {
        return create(size, texHandle, texWidth, texHeight, type, textureIndexs, mCollisionHelper);
    }

    public Particle create(float size, int[] texHandle, int[] texWidth, int[] texHeight, int type,
            int[] textureIndexs, CollisionHelper collisionHelper) {
        return create(size, texHandle, texWidth, texHeight, type, textureIndexs);
    }

    @Override
    public final Particle create(int[] texHandle, int[] texWidth, int[] texHeight, int type,
            int[] textureIndexs) {
        return create(mSize, texHandle, texWidth, texHeight, type, textureIndexs);
    }
}
