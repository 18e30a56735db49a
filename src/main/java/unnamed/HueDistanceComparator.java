/*
 * Orders boxed hue values by their circular distance from a target hue, so that hues closest to
 * the target sort first. Distance wraps around the 360-degree hue circle.
 */
package unnamed;

import java.util.Comparator;

public final class HueDistanceComparator implements Comparator {
    public final int targetHue;

    public HueDistanceComparator(int targetHue) {
        this.targetHue = targetHue;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Integer hue1 = (Integer) o1;
        Integer hue2 = (Integer) o2;
        int hDistance_q_1 = Math.abs(hue1 - targetHue);
        // Wraps distances past half the circle; for example, target 10 and hue 350 give |350-10| =
        // 340, which is over 180, so the distance is 360-340 = 20.
        int dist1 = hDistance_q_1 > 180 ? 360 - hDistance_q_1 : hDistance_q_1;
        int hDistance_q_2 = Math.abs(hue2 - targetHue);
        int dist2 = hDistance_q_2 > 180 ? 360 - hDistance_q_2 : hDistance_q_2;

        // For hues in 0..359 each distance lies in 0..180, so the difference cannot overflow; a
        // negative result means o1 is nearer the target.
        return dist1 - dist2;
    }
}
