package unnamed;

/**
 * Reads one value from a JSON token stream, scaled.
 */
public interface PointParser {
    Object parse(JsonTokenReader reader, float scale);
}
