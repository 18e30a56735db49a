/*
 * A Gson TypeToken that keeps the full generic type ArrayList of ColorCustomInfo at runtime, for
 * parsing whole lists.
 */
package unnamed;

import com.android.customization.model.color.ColorCustomOption;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ColorOptionListType extends TypeToken<ArrayList<ColorCustomOption.ColorCustomInfo>> {
}
