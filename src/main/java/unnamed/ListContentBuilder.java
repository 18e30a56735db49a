package unnamed;

/** Builds a lazy list's content: count items, each with a key, a content type and its content. */
public interface ListContentBuilder {
    void addItems(int count, Fn1 key, Fn1 contentType, ComposeLambdaHolder itemContent);
}
