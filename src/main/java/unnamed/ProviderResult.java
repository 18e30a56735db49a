package unnamed;

/**
 * Value handed out by a provider.
 */
public final class ProviderResult {
    public final Object value;

    public ProviderResult(Object value) {
        this.value = value;
    }
}
