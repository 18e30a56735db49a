package unnamed;

public class AnimationLogger {
}
