/*
 * Motion spec that builds a SpringRunner from its two floats and an optional anchor, which is
 * turned into a vector through the animation state's toVector function.
 */
package unnamed;

public final class PathSpec implements MotionSpec {
    public final float startX;
    public final float startY;
    public final Object anchor;

    public PathSpec(Object obj) {
        // The one-argument form uses 1.0 and 1500.0.
        this(obj, 1.0F, 1500.0F);
    }

    public PathSpec(Object obj, float startX, float startY) {
        this.startX = startX;
        this.startY = startY;
        this.anchor = obj;
    }

    @Override
    public final ObfuscatedBillingHolder createRunner(AnimationState2 animationState2) {
        Object obj = this.anchor;
        // A null anchor gives a null vector without calling the converter.
        VectorValue vectorValue = obj == null ? null : (VectorValue) animationState2.toVector.invoke(obj);
        return new SpringRunner(this.startX, this.startY, vectorValue);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PathSpec)) {
            return false;
        }
        PathSpec other = (PathSpec) obj;
        return other.startX == this.startX && other.startY == this.startY && Checks.areEqual(other.anchor, this.anchor);
    }

    @Override
    public final int hashCode() {
        Object obj = this.anchor;
        // Mixes startX with the anchor's hash times 31, then adds the bit pattern of startY.
        return Float.floatToIntBits(this.startY) + DrawImage.mixHash(this.startX, (obj != null ? obj.hashCode() : 0) * 31, 31);
    }
}
