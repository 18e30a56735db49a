package unnamed;

/** An event could not be handed to its handler's looper (the looper is quitting). */
public class PosterException extends RuntimeException {
    public PosterException(String message) {
        super(message);
    }
}
