// Stand-in for Compose's TextInputServiceAndroid.TextInputCommand (not served): what the text field asks of the
// input method, in the order its controller batches them.
package unnamed;

public enum ImeEvent {
    StartInput, StopInput, ShowKeyboard, HideKeyboard
}
