/*
 * Captures the arguments of one ComposeLayoutHelpers.ContentWithChrome call so the call can be
 * replayed later as a two-argument function. invoke takes a Composer2 and an int, ignores the
 * int's value, recomputes both flag words through MiscUtils2.updateFlags and forwards every stored
 * field unchanged. All fields are final, so each invocation passes the same content lambdas,
 * colors and options.
 */
package unnamed;

public final class ComposableWrapper extends LambdaBase implements TwoArgFunction {
    public final NoArgFunction onAction;
    public final ComposeState state;
    public final LayoutInfo layoutInfo;
    public final TwoArgFunction placeholder;
    public final TwoArgFunction trailingIcon;
    public final TwoArgFunction supporting;
    public final SpacingSpec textStyle;
    public final long textColor;
    public final long backgroundColor;
    public final long borderColor;
    public final long indicatorColor;
    public final DialogOptions properties;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableWrapper(NoArgFunction onAction, ComposeState state, LayoutInfo layoutInfo, TwoArgFunction placeholder, TwoArgFunction trailingIcon, TwoArgFunction supporting, SpacingSpec textStyle, long textColor, long backgroundColor, long borderColor, long indicatorColor, DialogOptions properties, int changedFlags, int defaultFlags) {
        // Passes 2 to LambdaBase, matching the two parameters invoke accepts.
        super(2);
        this.onAction = onAction;
        this.state = state;
        this.layoutInfo = layoutInfo;
        this.placeholder = placeholder;
        this.trailingIcon = trailingIcon;
        this.supporting = supporting;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.indicatorColor = indicatorColor;
        this.properties = properties;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer = (Composer2) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on before conversion, so a stored changedFlags of 0 is passed to
        // updateFlags as 1.
        int changed = MiscUtils2.updateFlags(this.changedFlags | 1);
        int defaults = MiscUtils2.updateFlags(this.defaultFlags);
        ComposeLayoutHelpers.ContentWithChrome(
            this.onAction,
            this.state,
            this.layoutInfo,
            this.placeholder,
            this.trailingIcon,
            this.supporting,
            this.textStyle,
            this.textColor,
            this.backgroundColor,
            this.borderColor,
            this.indicatorColor,
            this.properties,
            composer,
            changed,
            defaults
        );
        // The draw happens as a side effect of ContentWithChrome; the return value is always the
        // shared unit instance.
        return UnitResult.INSTANCE;
    }
}
