/*
 * Filter group holding three shader variables and two matrices: combineMatrices folds them into
 * rotationFilter's value, and runOnDraw replays the group's queued work, then each variable's.
 */
package unnamed;

import android.opengl.Matrix;

public final class TransformGroupFilter extends GlFilterGroup {
    public float[] transform;
    public float[] viewMatrix;
    public ShaderVariable rotationFilter;
    public ShaderVariable scaleFilter;
    public ShaderVariable outputFilter;

    /**
     * Writes transform × view × scale into rotationFilter's matrix, then pushes it with
     * markDirty.
     */
    public final void combineMatrices() {
        ShaderVariable target = this.rotationFilter;
        Matrix.multiplyMM((float[]) target.value, 0, viewMatrix, 0, (float[]) scaleFilter.value, 0);
        // multiplyMM's result is undefined when it overlaps an input, so view × scale is cloned
        // before being multiplied by transform into the same array.
        float[] viewScale = ((float[]) target.value).clone();
        Matrix.multiplyMM((float[]) target.value, 0, transform, 0, viewScale, 0);
        target.markDirty();
    }

    @Override
    public final void runOnDraw() {
        super.runOnDraw();
        rotationFilter.runOnDraw();
        scaleFilter.runOnDraw();
        outputFilter.runOnDraw();
    }
}
