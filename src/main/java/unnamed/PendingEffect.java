package unnamed;

/**
 * A light of a magic surface scene (the shader's u_lightN_); no caller adds one, and a scene
 * with lights is refused when its program is built.
 */
public final class PendingEffect {
}
