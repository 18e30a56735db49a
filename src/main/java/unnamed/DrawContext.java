package unnamed;

/** What a draw scope draws into: its canvas and its size (packed width and height floats). */
public interface DrawContext {
    DrawCanvas getCanvas();

    long getSize();

    void setSize(long size);
}
