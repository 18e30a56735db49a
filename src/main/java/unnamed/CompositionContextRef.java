package unnamed;

/**
 * The context a sub-composition is started from: the composer it belongs to, that composer's key
 * hash and settings, and the composition locals it currently sees in localMap.
 */
public class CompositionContextRef {
    public final AppComposer composer;
    public final int compoundKeyHash;
    public final boolean collectParameterInfo;
    public final boolean collectSourceInfo;
    public final Object observerHolder;
    public final MutableValue localMap;

    public CompositionContextRef(AppComposer composer, int compoundKeyHash, boolean collectParameterInfo,
            boolean collectSourceInfo, Object observerHolder) {
        this.composer = composer;
        this.compoundKeyHash = compoundKeyHash;
        this.collectParameterInfo = collectParameterInfo;
        this.collectSourceInfo = collectSourceInfo;
        this.observerHolder = observerHolder;
        this.localMap = new MutableValue(new LocalMap(), null);
    }

    public LocalMap getCompositionLocalScope() {
        return (LocalMap) localMap.getValue();
    }
}
