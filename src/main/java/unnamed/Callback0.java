package unnamed;

import android.content.Context;

import com.android.customization.picker.data.bean.WidgetApplyInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs once a theme's widget files are in place: posts the widget (type and name) to be applied,
 * so the widget views of that type switch to it. Kind 0 comes from the icon pack's widget list,
 * kind 1 from its launcher layout.
 */
public final class Callback0 implements NoArgFunction {
    public final int kind;
    public final Context context;
    public final String widgetType;
    public final String widgetName;
    public final String downloadUrl;

    public Callback0(int kind, Context context, String widgetType, String widgetName, String downloadUrl) {
        this.kind = kind;
        this.context = context;
        this.widgetType = widgetType;
        this.widgetName = widgetName;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public Object invoke() {
        WidgetApplyInfo info = new WidgetApplyInfo();
        info.widgetType = widgetType;
        info.widgetName = widgetName;
        EventBus.getDefault().post(new WidgetApplyEvent(info));
        return UnitValue.INSTANCE;
    }
}
