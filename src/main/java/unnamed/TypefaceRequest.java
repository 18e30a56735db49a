/*
 * Immutable key for one typeface lookup: font family, weight, style, synthesis flags and a
 * resource loader cache key. equals and hashCode cover all five fields, so two requests built from
 * equal values count as the same key, for example in a hash map. toString prints the style and
 * synthesis codes as names.
 */
package unnamed;

public final class TypefaceRequest {

    public final FontFamily2 fontFamily;
    /**
     * toString reads 0 as Normal and 1 as Italic; any other value prints as Invalid.
     */
    public final int fontStyle;
    /**
     * toString reads 0 as None, 1 as All, 2 as Weight and 3 as Style; any other value prints as
     * Invalid.
     */
    public final int fontSynthesis;
    public final AlignMode fontWeight;
    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(FontFamily2 fontFamily, AlignMode fontWeight, int fontStyle, int fontSynthesis, Object resourceLoaderCacheKey) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.resourceLoaderCacheKey = resourceLoaderCacheKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // fontFamily, fontWeight and the cache key are compared in a way that tolerates null.
        // Style and synthesis are compared by value.
        if ((obj instanceof TypefaceRequest) && KotlinIntrinsics.areEqual(this.fontFamily, ((TypefaceRequest) obj).fontFamily) && KotlinIntrinsics.areEqual(this.fontWeight, ((TypefaceRequest) obj).fontWeight) && this.fontStyle == ((TypefaceRequest) obj).fontStyle && this.fontSynthesis == ((TypefaceRequest) obj).fontSynthesis && KotlinIntrinsics.areEqual(this.resourceLoaderCacheKey, ((TypefaceRequest) obj).resourceLoaderCacheKey)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        FontFamily2 family = this.fontFamily;
        if (family != null) {
            i = family.hashCode();
        } else {
            i = 0;
        }
        // Standard 31-multiplier mix. fontWeight is read directly, so it must be non-null here.
        // With no family, weight value 400, style 0, synthesis 1 and no key, the result is
        // ((400*31+0)*31+1)*31 = 11916431.
        int i2 = ((((((i * 31) + this.fontWeight.value) * 31) + this.fontStyle) * 31) + this.fontSynthesis) * 31;
        Object obj = this.resourceLoaderCacheKey;
        return i2 + (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str;
        String str2;
        StringBuilder sb = new StringBuilder("TypefaceRequest(fontFamily=");
        sb.append(this.fontFamily);
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", fontStyle=");
        int i = this.fontStyle;
        if (i == 0) {
            str = "Normal";
        } else if (i != 1) {
            str = "Invalid";
        } else {
            str = "Italic";
        }
        sb.append((Object) str);
        sb.append(", fontSynthesis=");
        int i2 = this.fontSynthesis;
        if (i2 == 0) {
            str2 = "None";
        } else if (i2 == 1) {
            str2 = "All";
        } else if (i2 == 2) {
            str2 = "Weight";
        } else if (i2 != 3) {
            str2 = "Invalid";
        } else {
            str2 = "Style";
        }
        sb.append((Object) str2);
        sb.append(", resourceLoaderCacheKey=");
        sb.append(this.resourceLoaderCacheKey);
        sb.append(')');
        return sb.toString();
    }
}
