/*
 * Holds the settings of a text input and turns edit commands into a new TextValue. submitItems
 * puts a FinishComposingCommand ahead of the caller's commands, runs them through the host's
 * editProcessor and passes the result to onChange.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ComposeLayout {
    public final TextInputState host;
    public final StyleSnapshot style;
    public final TextValue selection;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyleSpec textStyle;
    public final ScrollStateHolder scrollState;
    public final DensityValues density;
    public final FontFamilyHandle fontFamily;
    public final LegacySchemaBuilder schema;
    public final ActionFunction onChange;
    public final int maxLines;

    /**
     * Arguments are stored in the order given, whatever their names; schema is always set from
     * CustomColorPrefKeys.defaultSchema.
     */
    public ComposeLayout(TextInputState platformStyle, StyleSnapshot verticalAlignment, TextValue style, boolean isVertical, boolean layoutId, TextStyleSpec overflow, ScrollStateHolder sizes, DensityValues callback, FontFamilyHandle callbackFormatter, ActionFunction menuItems, int input) {
        schema = CustomColorPrefKeys.defaultSchema;

        this.host = platformStyle;
        this.style = verticalAlignment;
        this.selection = style;
        this.enabled = isVertical;
        this.readOnly = layoutId;
        this.textStyle = overflow;
        this.scrollState = sizes;
        this.density = callback;
        this.fontFamily = callbackFormatter;
        this.onChange = menuItems;
        this.maxLines = input;
    }



    public final void submitItems(List<?> items) {
        EditApplier request = host.editProcessor;

        // Working on a copy leaves the caller's list untouched and allows the insert even when
        // that list cannot be modified.
        final List<Object> fullItems = new ArrayList<>(items);
        fullItems.add(0, new FinishComposingCommand());

        final TextValue textFieldValue = request.apply(fullItems);
        onChange.invoke(textFieldValue);
    }
}
