package unnamed;

/** Holds the factory that makes a request's result. */
public final class ResultFactoryHolder {
    public final Factory factory;

    public ResultFactoryHolder(Factory factory) {
        this.factory = factory;
    }

    /** Makes a result from the request's parameters. */
    public interface Factory {
        Object create(Object params);
    }
}
