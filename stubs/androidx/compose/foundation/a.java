// Stand-in for Compose foundation's clickable modifier (obfuscated ClickableKt.c): the element
// holds the click action and whether clicks are taken.
package androidx.compose.foundation;

import unnamed.Action0;
import unnamed.UiModifier;

public final class a {
    private a() {
    }

    public static UiModifier c(UiModifier modifier, boolean enabled, Object label, Action0 onClick, int defaults) {
        // Bit 2 of defaults marks enabled as not given (bit 1 is the modifier): it is then on.
        boolean on = (defaults & 2) != 0 || enabled;
        return modifier.then(new Clickable(on, onClick));
    }

    /** A click target. */
    public static final class Clickable implements UiModifier {
        public final boolean enabled;
        public final Action0 onClick;

        public Clickable(boolean enabled, Action0 onClick) {
            this.enabled = enabled;
            this.onClick = onClick;
        }
    }
}
