package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Initializers of the picker view models' lazy values; the kind picks the value. 8, 9 (LazyProviders)
 * and 10 (ViewModelHolder): an observable value, empty at first.
 */
public final class ColorsLazyInit implements Function0<Object> {
    public final int kind;

    public ColorsLazyInit(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 8:
            case 9:
            case 10:
                return new ConfigData();
            default:
                throw new IllegalStateException("no lazy value of kind " + kind);
        }
    }
}
