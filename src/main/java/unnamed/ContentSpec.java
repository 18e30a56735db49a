package unnamed;

/** Describes content that a placeholder stands for. */
public interface ContentSpec {
}
