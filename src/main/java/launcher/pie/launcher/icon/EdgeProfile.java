/*
 * Keeps one float per position along an edge scan, plus the lowest and highest values passed to
 * addValue. Callers can then ask for the spread and for how many entries reach a level.
 */
package launcher.pie.launcher.icon;

public final class EdgeProfile {
    public final float[] values;
    float minValue = 0.0f;
    float maxValue = 0.0f;

    public EdgeProfile(int length) {
        this.values = new float[length];
    }

    public final void addValue(float value, int index) {
        // Both bounds being zero counts as empty. So the first value seeds both bounds, and so
        // does any value for as long as every earlier value was zero.
        if (minValue == 0.0f && maxValue == 0.0f) {
            minValue = value;
            maxValue = value;
        }
        if (value < minValue) {
            minValue = value;
        }
        if (value > maxValue) {
            maxValue = value;
        }
        values[index] = value;
    }

    public final float getRange() {
        return maxValue - minValue;
    }

    public final int countAtLeast(float value) {
        int count = 0;
        for (int index = 0; index < values.length; index++) {
            if (values[index] >= value) {
                count++;
            }
        }
        return count;
    }
}
