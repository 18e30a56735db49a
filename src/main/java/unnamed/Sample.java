package unnamed;

/** A sampled value that a distance function measures. */
public final class Sample {
    public final double value;

    public Sample(double value) {
        this.value = value;
    }
}
