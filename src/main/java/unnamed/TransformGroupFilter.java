package unnamed;

import android.opengl.Matrix;

public final class TransformGroupFilter extends GlFilterGroup {
    public float[] transform;
    public float[] viewMatrix;
    public ShaderFilter rotationFilter;
    public ShaderFilter scaleFilter;
    public ShaderFilter outputFilter;

    /**
     * Writes transform × view × scale into rotationFilter's matrix, then pushes it with
     * updateMatrix.
     */
    public final void combineMatrices() {
        MatrixFilter target = this.rotationFilter;
        Matrix.multiplyMM((float[]) target.matrix, 0, viewMatrix, 0, (float[]) scaleFilter.matrix, 0);
        float[] fArr = (float[]) target.matrix;
        Matrix.multiplyMM(fArr, 0, transform, 0, fArr, 0);
        target.updateMatrix();
    }

    @Override
    public final void runOnDraw() {
        // The group's own pending work runs first, then rotation, scale and output, in that order.
        super.runOnDraw();
        rotationFilter.runOnDraw();
        scaleFilter.runOnDraw();
        outputFilter.runOnDraw();
    }
}
