package unnamed;

import com.midelor.freestyle.bean.FreeStyleItemBean;

import java.util.ArrayList;

/** The freely laid out pattern: its items, saved as JSON (LayoutDataTypeToken). */
public final class FreePattern extends PatternBase {
    public ArrayList<FreeStyleItemBean> layoutData;

    public FreePattern(int patternType, ArrayList<FreeStyleItemBean> layoutData) {
        super(patternType, layoutData == null ? 0 : layoutData.size());
        this.layoutData = layoutData;
    }
}
