/*
 * Event that carries one WidgetApplyInfo and passes null to the ThemeWidgetEvent constructor.
 * Equality, hash and text form depend only on that info.
 */
package unnamed;

import com.midelor.manager.ThemeWidgetEvent;
import com.android.customization.picker.data.bean.WidgetApplyInfo;

public final class WidgetApplyEvent extends ThemeWidgetEvent {
    public final WidgetApplyInfo widgetInfo;

    public WidgetApplyEvent(WidgetApplyInfo widgetApplyInfo) {
        super(null);
        this.widgetInfo = widgetApplyInfo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetApplyEvent)) {
            return false;
        }
        WidgetApplyEvent widgetApplyEvent = (WidgetApplyEvent) obj;
        if (!KotlinIntrinsics.safeEquals(this.widgetInfo, widgetApplyEvent.widgetInfo)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashing needs a non-null widgetInfo. Equal events hash alike because equals and hashCode
        // use only this field.
        return this.widgetInfo.hashCode();
    }

    public final String toString() {
        return "WidgetApply(widgetInfo=" + this.widgetInfo + ")";
    }
}
