package unnamed;

/**
 * What a data binding is given to set its values with; the bindings here use none.
 */
public interface BindingComponent {
}
