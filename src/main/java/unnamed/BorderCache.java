/*
 * Mutable holder for four nullable drawing objects: a bitmap, a canvas, a draw scope and an
 * outline path. Equality, hash and text form are all computed from exactly these four fields.
 */
package unnamed;

public final class BorderCache {
    public BitmapImage imageBitmap = null;
    public DrawCanvas canvas = null;
    public CanvasScope canvasDrawScope = null;
    public OutlinePath borderPath = null;

    /**
     * Two caches are equal when all four field pairs match under KotlinIntrinsics.safeEquals;
     * comparing an instance with itself returns true at once.
     */
    public final boolean equals(Object other) {
        return this == other || ((other instanceof BorderCache) && 
               KotlinIntrinsics.safeEquals(imageBitmap, ((BorderCache)other).imageBitmap) && 
               KotlinIntrinsics.safeEquals(canvas, ((BorderCache)other).canvas) && 
               KotlinIntrinsics.safeEquals(canvasDrawScope, ((BorderCache)other).canvasDrawScope) && 
               KotlinIntrinsics.safeEquals(borderPath, ((BorderCache)other).borderPath));
    }

    /**
     * Null fields count as 0, so a cache with every field unset hashes to 0. The fields are public
     * and mutable, so changing one after the cache is put in a hash collection changes its hash.
     */
    public final int hashCode() {
        int h = (imageBitmap == null) ? 0 : imageBitmap.hashCode();
        h = h * 31 + ((canvas == null) ? 0 : canvas.hashCode());
        h = h * 31 + ((canvasDrawScope == null) ? 0 : canvasDrawScope.hashCode());
        h = h * 31 + ((borderPath == null) ? 0 : borderPath.hashCode());
        return h;
    }

    public final String toString() {
        return "BorderCache(imageBitmap=" + imageBitmap + ", canvas=" + canvas + ", " +
               "canvasDrawScope=" + canvasDrawScope + ", borderPath=" + borderPath + ")";
    }
}
