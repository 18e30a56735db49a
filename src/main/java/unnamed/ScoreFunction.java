package unnamed;

/** Scores an input. */
public interface ScoreFunction {
    double computeScore(ScoreInput input);
}
