/*
 * Draws the bitmap of an ImageAsset so that it fills the draw scope. The constructor checks the
 * packed source size against the bitmap's real width and height. Each onDraw passes the stored
 * source size, the scope size, the alpha and colour filter set through applyAlpha and
 * applyColorFilter, and the filter quality to DrawScopeHelper.drawImage. The source offset is
 * fixed at zero. That is why it appears only as 0L in equals and toString.
 */
package unnamed;

/**
 * A [Painter] that draws a [ImageAsset] into the provided [DrawScope].
 *
 * @param srcSize is the height and width of the source bitmap being drawn.
 */
public final class BitmapPainter extends Painter {

    public final ImageAsset image;
    public final long srcSize;
    public float alpha2;
    public ColorFilter2 colorFilter;
    public int filterQuality;
    public final long packedSize;

    /**
     * The requirement fails unless the packed width and height are both non-negative and no larger
     * than the bitmap. For example, srcSize (100L << 32) | 50 on a 200x80 bitmap passes, but a
     * width of 300 fails. The asset must be a BitmapImage, or the cast throws.
     */
    public BitmapPainter(ImageAsset imageAsset, long j) {
        this.image = imageAsset;
        this.srcSize = j;
        this.filterQuality = 1;
        // srcSize packs the width into the high 32 bits and the height into the low 32 bits
        int i = (int) (j >> 32);
        if (i >= 0) {
            int i2 = (int) (j & 4294967295L);
            if (i2 >= 0 && i <= ((BitmapImage) imageAsset).bitmap.getWidth() && i2 <= ((BitmapImage) imageAsset).bitmap.getHeight()) {
                this.packedSize = j;
                this.alpha2 = 1.0f;
                return;
            }
        }
        ErrorLogger.requireFailed("Failed requirement.");
        throw null;
    }

    @Override
    public final void applyAlpha(float f) {
        this.alpha2 = f;
    }

    @Override
    public final void applyColorFilter(ColorFilter2 colorFilter2) {
        this.colorFilter = colorFilter2;
    }

    @Override
    public final long getIntrinsicSize() {
        return AndroidVersionCheck.toSize(this.packedSize);
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        // The destination is the current scope size rounded to whole pixels, so the source region
        // is stretched to fill the scope. For example, a 99.6 x 40.2 scope gives 100 x 40.
        long size = AndroidVersionCheck.packIntSize(Math.round(Geometry.width(drawScope.getSize())), Math.round(Geometry.height(drawScope.getSize())));
        DrawScopeHelper.drawImage(drawScope, this.image, this.srcSize, size, this.alpha2, this.colorFilter, this.filterQuality, 328);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BitmapPainter)) {
            return false;
        }
        BitmapPainter that = (BitmapPainter) other;
        // Alpha and colour filter are left out of both equality and the hash. Two painters that
        // differ only in those values therefore compare equal.
        return Intrinsics.areEqual(this.image, that.image) &&
                IntOffset.isSameOffset(0L, 0L) &&
                PackedSize.isSameSize(this.srcSize, that.srcSize) &&
                this.filterQuality == that.filterQuality;
    }

    @Override
    public final int hashCode() {
        return ((((this.image.hashCode() * 31) * 31) +
                Long.valueOf(this.srcSize).hashCode()) * 31)
                + this.filterQuality;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BitmapPainter(image=");
        builder.append(this.image);
        builder.append(", srcOffset=");
        builder.append((Object) IntOffset.format(0L));
        builder.append(", srcSize=");
        builder.append((Object) PackedSize.format(this.srcSize));
        builder.append(", filterQuality=");
        String filterQualityString;
        // Codes 0 to 3 map to names, and any other value prints as Unknown. The constructor sets
        // 1, which prints as Low.
        if (this.filterQuality == 0) {
            filterQualityString = "None";
        } else if (this.filterQuality == 1) {
            filterQualityString = "Low";
        } else if (this.filterQuality == 2) {
            filterQualityString = "Medium";
        } else if (this.filterQuality == 3) {
            filterQualityString = "High";
        } else {
            filterQualityString = "Unknown";
        }
        builder.append((Object) filterQualityString);
        builder.append(')');
        return builder.toString();
    }
}
