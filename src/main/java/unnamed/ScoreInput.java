package unnamed;

/** The value a ScoreFunction scores. */
public final class ScoreInput {
    public final double value;

    public ScoreInput(double value) {
        this.value = value;
    }
}
