package unnamed;

import com.android.customization.model.decorator.IconDecOption;

import java.util.function.Predicate;

/** Kind 0: keeps the decoration options that have a name. */
public final class OptionFilter implements Predicate<Object> {
    public final int kind;

    public OptionFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object option) {
        return option instanceof IconDecOption && ((IconDecOption) option).name != null
                && !((IconDecOption) option).name.isEmpty();
    }
}
