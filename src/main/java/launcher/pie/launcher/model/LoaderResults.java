package launcher.pie.launcher.model;

import java.util.ArrayList;

/** Results of a model load that are bound to the launcher; bindItems hands over one batch of items. */
public class LoaderResults {
    public final ArrayList boundItems = new ArrayList();

    public static void bindItems(LoaderResults results, ArrayList items) {
        results.boundItems.addAll(items);
    }
}
