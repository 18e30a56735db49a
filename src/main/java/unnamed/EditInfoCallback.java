/*
 * Forwards a single callback value to one of three EditInfoActivity methods, chosen by the action
 * code fixed at construction, and always returns Unit.
 */
package unnamed;

import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.editlib.ITheme;

public final class EditInfoCallback implements ActionFunction {
    public final int action;
    public final EditInfoActivity activity;

    public EditInfoCallback(int i, EditInfoActivity editInfoActivity) {
        this.action = i;
        this.activity = editInfoActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The argument's type must match the code: 0 expects a Boolean, 1 a String, any other code
        // an ITheme.ThemeData. A mismatch throws ClassCastException, and a null Boolean throws on
        // unboxing.
        switch (this.action) {
            case 0:
                Boolean enableMask = (Boolean) obj;
                EditInfoActivity editInfoActivity = this.activity;
                editInfoActivity.toggleIconBase(enableMask.booleanValue());
                break;
            case 1:
                String it = (String) obj;
                EditInfoActivity editInfoActivity2 = this.activity;
                editInfoActivity2.updateIconName(it);
                break;
            default:
                ITheme.ThemeData it2 = (ITheme.ThemeData) obj;
                EditInfoActivity editInfoActivity3 = this.activity;
                editInfoActivity3.onIconPackSelected(it2);
                break;
        }
        return unit;
    }
}
