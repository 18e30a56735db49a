package unnamed;

/** A provided connection (the value a connection holder of type 23 hands out). */
public final class Connection {
}
