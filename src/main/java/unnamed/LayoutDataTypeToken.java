package unnamed;

import com.google.gson.reflect.TypeToken;
import com.midelor.freestyle.bean.FreeStyleItemBean;

import java.util.ArrayList;

/** Keeps the free pattern's item list type readable at runtime for Gson. */
public final class LayoutDataTypeToken extends TypeToken<ArrayList<FreeStyleItemBean>> {
}
