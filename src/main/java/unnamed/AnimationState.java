/*
 * Mutable per-node record of a packed value, a progress float and a result object.
 */
package unnamed;

public final class AnimationState {
   public final ResumableNode node;
   public long packed;
   public float progress;
   public ResultData result;

   public AnimationState(ResumableNode node) {
      this.node = node;
      this.packed = MathUtils.packInts(0, 0, 15);
   }
}
