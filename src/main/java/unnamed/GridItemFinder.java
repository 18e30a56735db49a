/*
 * Unpacks two offsets for one index and clamps each of them to a requested line. It then passes
 * one of the two to source.a: the offset that is not the target, or, when neither equals the
 * target, the one chosen by direction and index.
 */
package unnamed;

public final class GridItemFinder extends qi2 implements yt1 {
    public final pd0 source;
    public final int index;
    public final int target;
    public final gi4 direction;
    public final uk2 lazyCount;

    public GridItemFinder(pd0 source, int index, int target, gi4 direction, uk2 lazyCount) {
        super(0);
        this.source = source;
        this.index = index;
        this.target = target;
        this.direction = direction;
        this.lazyCount = lazyCount;
    }

    @Override
    public final Object invoke() {
        pd0 source = this.source;
        vw4 layout = (vw4) source.e;
        int line = ((Number) this.lazyCount.getValue()).intValue();
        gi4 direction = this.direction;
        boolean reversed = direction.a;
        int directionCode = direction.a();
        int index = this.index;
        // The long from layout.k is unpacked below: its upper 32 bits become start and its lower
        // 32 bits become end.
        long boundary = layout.k(index);
        int range = cx4.c;
        int start = (int) (boundary >> 32);
        int lineOfStart = layout.e(start);
        int lineCount = layout.b.f;
        // Clamp the start and end of the boundary to the requested line
        int lineStartIndex = (lineOfStart != line ? line >= lineCount ? layout.h(lineCount - 1) : layout.h(line) : start);
        int end = (int) (boundary & 4294967295L);
        // The end is clamped the same way as the start. It stays when layout.e maps it to line;
        // otherwise layout.d is asked for line, or for lineCount - 1 when line is at or beyond
        // lineCount.
        int lineEnd = (layout.e(end) != line ? line >= lineCount ? layout.d(lineCount - 1, false) : layout.d(line, false) : end);
        int target = this.target;
        // Example: lineStartIndex 10, lineEnd 20, target 5, index 15, reversed false and
        // directionCode 0. The XOR is false and index >= 10 holds, so source.a(20) is returned; a
        // target of 10 would also return source.a(20).
        return lineStartIndex == target ? source.a(lineEnd) : lineEnd == target ? source.a(lineStartIndex) : (reversed ^ (directionCode == 1) ? index > lineEnd : index >= lineStartIndex) ? source.a(lineEnd) : source.a(lineStartIndex);
    }
}
