// Stand-in for Firebase Performance's app-start trace message builder (obfuscated); builds an empty message.
package unnamed;

public final class ProcessHolder implements MessageBuilder {

    @Override
    public Object getState() {
        return new MetricMessage();
    }
}
