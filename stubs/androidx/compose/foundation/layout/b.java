// Stand-in for Compose foundation's size modifiers (obfuscated SizeKt): a = fill the width,
// b(modifier, dp) = a fixed height.
package androidx.compose.foundation.layout;

import unnamed.UiModifier;

public final class b {
    public static final FillElement a = new FillElement(1, 1f);

    private b() {
    }

    /** The modifier followed by a fixed height in dp; a modifier of another kind is dropped. */
    public static UiModifier b(Object modifier, float height) {
        UiModifier size = new Height(height);
        return modifier instanceof UiModifier ? ((UiModifier) modifier).then(size) : size;
    }

    /** A fixed height in dp. */
    public static final class Height implements UiModifier {
        public final float height;

        public Height(float height) {
            this.height = height;
        }
    }
}
