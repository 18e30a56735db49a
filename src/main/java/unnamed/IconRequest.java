package unnamed;

/**
 * The request an icon is shaped for, handed along with it.
 */
public interface IconRequest {
}
