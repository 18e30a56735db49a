package unnamed;

/** What a result factory made, with two optional companions. */
public final class FactoryResult {
    public final Object value;
    public final Object second;
    public final Object third;

    public FactoryResult(Object value, Object second, Object third) {
        this.value = value;
        this.second = second;
        this.third = third;
    }
}
