package unnamed;

/**
 * The ints first, first + step, ... up to last; last is the final value actually reached (for
 * step 2 over 0..5 it is 4), and below first when the range is empty.
 */
public class StepRange {
    public final int first;
    public final int last;
    public final int step;

    public StepRange(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.step = step;
        if (step > 0 && first < last) {
            this.last = last - Math.floorMod(last - first, step);
        } else if (step < 0 && first > last) {
            this.last = last + Math.floorMod(first - last, -step);
        } else {
            this.last = last;
        }
    }
}
