/*
 * State holder with two modes, set by its constructor. Mode 0 owns a new StateStore and returns it
 * as the data source. Mode 1 uses ComposerKeys.DEFAULT_SOURCE and passes it to each result.
 */
package unnamed;

public final class ProducerStateHolder extends StateHolderBase {

    public final int mode;
    public final Object state;

    public ProducerStateHolder() {
        super(DefaultProducers.DEFAULT_FACTORY);
        this.mode = 0;
        this.state = new StateStore();
    }

    /**
     * The third argument is true only when obj is null. Mode 0 passes no source, and mode 1 passes
     * state cast to StateSource.
     */
    @Override
    public final StateResult provide(Object obj) {
        switch (this.mode) {
            case 0:
                return new StateResult(this, obj, obj == null, null, true);
            default:
                return new StateResult(this, obj, obj == null, (StateSource) state, true);
        }
    }

    /**
     * Only mode 0 returns its own store; mode 1 returns the parent's data source.
     */
    @Override
    public DataSource dataSource() {
        switch (this.mode) {
            case 0:
                return (StateStore) state;
            default:
                return super.dataSource();
        }
    }

    public ProducerStateHolder(Function0 yt) {
        super(yt);
        this.mode = 1;
        ComposerKeys fc = ComposerKeys.DEFAULT_SOURCE;
        this.state = fc;
    }
}
