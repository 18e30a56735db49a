package launcher.pie.launcher.touch;

/** Told when a swipe starts, moves and ends; displacement in pixels, velocity in pixels per ms. */
public interface SwipeDetector$Listener {
    void onDragStart(boolean start);

    boolean onDrag(float displacement, float velocity);

    void onDragEnd(float velocity, boolean fling);
}
