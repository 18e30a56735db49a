package unnamed;

import java.util.List;

/** A list of values that can tell whether it holds only defaults. */
public interface ValueList {
    List getValues();

    boolean hasOnlyDefaults();
}
