package unnamed;

/** Receives the value of a finished ResultTask. */
public interface ResultListener {
    void onResult(Object value);
}
