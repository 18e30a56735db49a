package unnamed;

/** The activity hosting the customization picker. */
public interface CustomizationHost {
}
