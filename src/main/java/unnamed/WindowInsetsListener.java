package unnamed;

/** A window-insets listener (the same contract as InsetsListener) under the name its implementers use. */
public interface WindowInsetsListener extends InsetsListener {
}
