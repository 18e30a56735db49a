// Stand-in for Material's relative padding (obfuscated name): a view's padding as it was before
// insets were applied.
package unnamed;

public final class de5 {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public de5(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
