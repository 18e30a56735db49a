package unnamed;

import com.galnerel.edit.studio.bean.SubConfigs;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/** The Gson type of sub_configs.json: a list of SubConfigs. */
public final class SubConfigListType extends TypeToken<ArrayList<SubConfigs>> {
    public final Type type = getType();
}
