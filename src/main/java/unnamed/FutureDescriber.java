/*
 * Describes the future by reading a tag from completer.a; a null result yields a message that the
 * completer was collected, otherwise the tag's a field is shown in brackets.
 */
package unnamed;

public final class FutureDescriber extends AbstractFutureBase2 {
    public final CompleterHolder completer;

    public FutureDescriber(CompleterHolder completer) {
        this.completer = completer;
    }

    @Override
    public final String l() {
        CompleterTag tag = (CompleterTag) this.completer.a.get();
        if (tag == null) {
            return "Completer object has been garbage collected, future will fail soon";
        } else {
            return "tag=[" + tag.a + "]";
        }
    }
}
