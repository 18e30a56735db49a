package unnamed;

/** A free style's app arrangement: its pattern type and how many apps it places. */
public class PatternBase {
    private final int patternType;
    private final int appsCount;

    public PatternBase(int patternType, int appsCount) {
        this.patternType = patternType;
        this.appsCount = appsCount;
    }

    public int getPatternType() {
        return patternType;
    }

    public int getAppsCount() {
        return appsCount;
    }
}
