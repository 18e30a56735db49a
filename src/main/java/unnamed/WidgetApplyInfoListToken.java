/*
 * Captures the generic type List<? extends WidgetApplyInfo> as a Gson TypeToken.
 */
package unnamed;

import com.android.customization.picker.data.bean.WidgetApplyInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class WidgetApplyInfoListToken extends TypeToken<List<? extends WidgetApplyInfo>> {
}
