package unnamed;

import java.util.Objects;

/**
 * A modifier element that binds a node to a state along an axis, with the source its interactions
 * go to and the behaviour after a gesture. Two elements with the same parts are equal.
 */
public class ConfiguredElement implements UiModifier {
    public final ElementState state;
    public final ElementOrientation orientation;
    public final ElementInteraction interaction;
    public final ElementBehavior behavior;

    public ConfiguredElement(ElementState state, ElementOrientation orientation, ElementInteraction interaction,
            ElementBehavior behavior) {
        this.state = state;
        this.orientation = orientation;
        this.interaction = interaction;
        this.behavior = behavior;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ConfiguredElement)) {
            return false;
        }
        ConfiguredElement that = (ConfiguredElement) other;
        return Objects.equals(state, that.state) && orientation == that.orientation
                && Objects.equals(interaction, that.interaction) && Objects.equals(behavior, that.behavior);
    }

    @Override
    public int hashCode() {
        return Objects.hash(state, orientation, interaction, behavior);
    }
}
