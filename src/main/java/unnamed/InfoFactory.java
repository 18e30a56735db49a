package unnamed;

/** Tells which message classes a factory can describe (protobuf-lite's MessageInfoFactory). */
public interface InfoFactory {
    boolean isSupported(Class<?> messageType);
}
