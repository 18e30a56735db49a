/*
 * Handles a request to set the text selection to a start and end offset, and returns whether a new
 * TextFieldValue was sent to onChange. When the boolean argument is false, the offsets first go
 * through offsetMapping. A request is ignored when selection is disabled or the range equals the
 * current one, and an out-of-range request only hides the selection handles.
 */
package unnamed;

public final class SelectionUpdateLambda extends LambdaBase implements Function3Type {
    public final TextFieldValue textFieldValue;
    public final TextFieldState textFieldState;
    public final SelectionChangeHandler onChange;
    public final OffsetMapping offsetMapping;
    public final boolean selectionEnabled;

    public SelectionUpdateLambda(OffsetMapping offsetMapping, boolean z, TextFieldValue textFieldValue, TextFieldState textFieldSelectionState, SelectionChangeHandler onValueChange) {
        super(3);
        this.offsetMapping = offsetMapping;
        this.selectionEnabled = z;
        this.textFieldValue = textFieldValue;
        this.textFieldState = textFieldSelectionState;
        this.onChange = onValueChange;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int intValue = ((Number) p0).intValue();
        int intValue2 = ((Number) p1).intValue();
        boolean boolValue = ((Boolean) p2).booleanValue();
        TextFieldValue value = this.textFieldValue;
        AnnotatedString annotatedString = value.annotatedString;
        OffsetMapping offset = this.offsetMapping;
        // Both offsets are mapped only when the third argument is false; when it is true they are
        // used as given.
        if (!boolValue) {
            intValue = offset.mapOffset(intValue);
        }
        if (!boolValue) {
            intValue2 = offset.mapOffset(intValue2);
        }
        boolean handled = false;
        if (this.selectionEnabled) {
            long packedValue = value.selection;
            int unset = SelectionDefaults.UNSET;
            // The current selection is packed with start in the high 32 bits and end in the low 32
            // bits. A request equal to it, such as (2, 5) against a packed 2 and 5, changes
            // nothing and returns false.
            if (intValue != (int) (packedValue >> 32) || intValue2 != (int) (packedValue & 0xffffffffL)) {
                int start = Math.min(intValue, intValue2);
                HandleState none = HandleState.None;
                TextFieldState textFieldSelectionState = this.textFieldState;
                // A range is accepted only when both ends lie between 0 and the text length. For
                // text of length 4, a request of (1, 6) hides the handles and returns false.
                if (start >= 0 && Math.max(intValue, intValue2) <= annotatedString.text.length()) {
                    // A mapped, non-collapsed range marks the state selectable. A collapsed range,
                    // or one given as-is, hides the handles and resets them to None.
                    if (!boolValue && intValue != intValue2) {
                        textFieldSelectionState.setSelectable(true);
                    } else {
                        textFieldSelectionState.setShowHandles(false);
                        textFieldSelectionState.setHandleState(none);
                    }
                    this.onChange.handler.invoke(new TextFieldValue(annotatedString, ValueUtils.rangeOf(intValue, intValue2), null));
                    handled = true;
                } else {
                    textFieldSelectionState.setShowHandles(false);
                    textFieldSelectionState.setHandleState(none);
                }
            }
        }
        return Boolean.valueOf(handled);
    }
}
