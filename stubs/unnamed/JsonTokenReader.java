// Stand-in for Lottie's JSON reading helpers (Lottie internals, not served): JsonTokenReader.
package unnamed;

/**
 * Pull reader over JSON tokens: peek gives the next token's code (the constants below).
 */
public interface JsonTokenReader {
    int BEGIN_ARRAY = 1;
    int END_ARRAY = 2;
    int BEGIN_OBJECT = 3;
    int END_OBJECT = 4;
    int NAME = 5;
    int STRING = 6;
    int NUMBER = 7;
    int BOOLEAN = 8;
    int NULL = 9;
    int END_DOCUMENT = 10;

    int peek();

    double nextDouble();

    boolean hasNext();

    void skipValue();

    void beginArray();

    void endArray();

    void beginObject();

    void endObject();

    String nextName();
}
