/*
 * Represents an SVG text span that reports the tag name "tspan" and returns whatever container was
 * last assigned to its public parent field.
 */
package unnamed;

public final class TspanElement extends SvgTextElement implements TextSpanParent {
    public TextContainer parent;

    @Override
    public final TextContainer getParent() {
        return this.parent;
    }

    @Override
    public final String getTagName() {
        return "tspan";
    }
}
