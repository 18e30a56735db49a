/*
 * Blends two reveal circles linearly for an animator, making a new RevealInfo on each call.
 */
package unnamed;

import android.animation.TypeEvaluator;

/** Interpolates centre and radius of two reveal circles. */
public class RevealInfoEvaluator implements TypeEvaluator<RevealInfo> {
    public static final RevealInfoEvaluator INSTANCE = new RevealInfoEvaluator();

    @Override
    public RevealInfo evaluate(float fraction, RevealInfo start, RevealInfo end) {
        // Each part is start + (end − start) × fraction. For example, a radius going from 0 to 100
        // gives 25 at fraction 0.25.
        return new RevealInfo(start.centerX + (end.centerX - start.centerX) * fraction,
                start.centerY + (end.centerY - start.centerY) * fraction,
                start.radius + (end.radius - start.radius) * fraction);
    }
}
