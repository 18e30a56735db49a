/*
 * Collects time and value keyframes in two growable parallel arrays, then turns them into an
 * interpolation curve. buildCurve sorts the keys by time, keeps the first key of each repeated
 * time, scales the times by 0.01 and passes them to MatrixUtils.create. getValue reads the built
 * interpolator, so buildCurve must run after the keys are added. Subclasses apply a value to a
 * View through setProperty.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.Arrays;

public abstract class KeyFrameCurve {
    public MatrixUtils interpolator;
    public int count;
    public String label;
    /**
     * times and values stay paired by index; only the first count entries are used, and both
     * arrays start with room for 10 keys.
     */
    public int[] times = new int[10];
    public float[] values = new float[10];

    public final float getValue(float f) {
        return (float) this.interpolator.getPosition(f);
    }

    public void addKey(float f, int i) {
        // Both arrays double together when full, so adding an 11th key grows them from 10 to 20.
        if (this.times.length < this.count + 1) {
            this.times = Arrays.copyOf(this.times, this.times.length * 2);
            this.values = Arrays.copyOf(this.values, this.values.length * 2);
        }
        this.times[this.count] = i;
        this.values[this.count] = f;
        this.count++;
    }

    public void buildCurve(int i) {
        // With no keys the interpolator is left as it was.
        if (this.count == 0) {
            return;
        }
        int[] iArr = this.times;
        float[] fArr = this.values;
        // iterative quicksort of the keys by time; the stack holds (high, low) index pairs
        int[] iArr2 = new int[iArr.length + 10];
        // The first stack entry covers the whole key range, from 0 to count - 1.
        iArr2[0] = this.count - 1;
        iArr2[1] = 0;
        int i3 = 2;
        while (i3 > 0) {
            int lowSlot = i3 - 1;
            int low = iArr2[lowSlot];
            int highSlot = i3 - 2;
            int high = iArr2[highSlot];
            if (low < high) {
                // Partitions around the last time in the range; each swap of times is copied onto
                // values so every pair stays together.
                int pivot = iArr[high];
                int store = low;
                for (int j = low; j < high; j++) {
                    int time = iArr[j];
                    if (time <= pivot) {
                        int swapped = iArr[store];
                        iArr[store] = time;
                        iArr[j] = swapped;
                        float f = fArr[store];
                        fArr[store] = fArr[j];
                        fArr[j] = f;
                        store++;
                    }
                }
                int i10 = iArr[store];
                iArr[store] = iArr[high];
                iArr[high] = i10;
                float f = fArr[store];
                fArr[store] = fArr[high];
                fArr[high] = f;
                // The left part [low, store - 1] replaces the popped pair, and the right part
                // [store + 1, high] is pushed above it.
                iArr2[highSlot] = store - 1;
                iArr2[lowSlot] = low;
                iArr2[i3] = high;
                iArr2[i3 + 1] = store + 1;
                i3 += 2;
            } else {
                // A range with fewer than two keys is popped without work.
                i3 = highSlot;
            }
        }
        // Counts distinct times in the sorted keys: times 0, 50, 50, 100 give 3.
        int i14 = 1;
        for (int i15 = 1; i15 < this.count; i15++) {
            if (this.times[i15 - 1] != this.times[i15]) {
                i14++;
            }
        }
        double[] dArr = new double[i14];
        double[][] dArr2 = (double[][]) Array.newInstance(double.class, i14, 1);
        int i16 = 0;
        for (int i17 = 0; i17 < this.count; i17++) {
            // Only the first key of each run of equal times is kept. Times are scaled by 0.01, so
            // 0, 50, 50, 100 become 0.0, 0.5 and 1.0.
            if (i17 <= 0 || this.times[i17] != this.times[i17 - 1]) {
                dArr[i16] = this.times[i17] * 0.01d;
                dArr2[i16][0] = this.values[i17];
                i16++;
            }
        }
        // i is passed on unchanged to MatrixUtils.create.
        this.interpolator = MatrixUtils.create(i, dArr, dArr2);
    }

    @Override
    public final String toString() {
        // Produces the label followed by one "[time , value] " entry per key, with values shown to
        // at most two decimals, such as "[50 , 0.25] ".
        String str = this.label;
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        for (int i = 0; i < this.count; i++) {
            str = str + "[" + this.times[i] + " , " + decimalFormat.format(this.values[i]) + "] ";
        }
        return str;
    }

    public abstract void setProperty(View view, float f);
}
