package unnamed;

/** An option (the icon mix) shown at the front of the group of the option listed after it. */
public class LeadingOption extends PackOption {
    public LeadingOption(String title) {
        super(title, null);
    }
}
