package unnamed;

/**
 * A uniform of the magic surface scene (see ShaderVariable); surfaces name theirs once the
 * program is built.
 */
public final class Uniform extends ShaderVariable {
    public Uniform() {
    }

    public Uniform(String name) {
        super(name);
    }
}
