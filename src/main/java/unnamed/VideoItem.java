package unnamed;

/** One video found by the video picker. */
public final class VideoItem {
    public String path;
}
