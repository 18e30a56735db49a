/*
 * Applies a float to an sw2 owner in one of three ways chosen by kind: kind 0 passes it straight
 * to n, while kinds 1 and 2 map it to a frame with d43.d over the composition's k and l and pass
 * that to l or i. When the owner has no composition b yet, kinds 1 and 2 add a copy of themselves
 * with the same value to owner.g.
 */
package unnamed;

public final class DelayedSetTask implements rw2 {
    public final int kind;
    public final sw2 owner;
    public final float target;

    public DelayedSetTask(sw2 owner, float target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        float start = this.target;
        sw2 owner = this.owner;

        switch (kind) {
            case 0:
            owner.n(start);
            return;

            case 1: {
                aw2 composition = owner.b;
                // Without a composition yet, retry once it is available.
                if (composition == null) {
                    owner.g.add(new DelayedSetTask(owner, start, 1));
                }
                else {
                    // The cast drops the fractional part of the interpolated frame.
                    int frame = (int)d43.d(composition.k, composition.l, start);
                    owner.l(frame);
                }
                return;
            }

            default: {
                aw2 composition = owner.b;
                if (composition == null) {
                    owner.g.add(new DelayedSetTask(owner, start, 2));
                }
                else {
                    int frame = (int)d43.d(composition.k, composition.l, start);
                    owner.i(frame);
                }
            }
        }
    }
}
