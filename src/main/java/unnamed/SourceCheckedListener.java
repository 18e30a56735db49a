package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.fragment.ColorSelectFragment;

import launcher.pie.launcher.R;

/**
 * The colour dialog's source choice: "fixed" keeps the picked colour (the picker shows), the
 * other takes the colour from the icon itself ("source"; the picker hides). The choice is stored
 * for the dialog's colour index and the studio is told.
 */
public final class SourceCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final ColorSelectFragment fragment;

    public SourceCheckedListener(ColorSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean fixed = checkedId == R.id.fixed;
        fragment.getColorInfo().getColorSource().set(fragment.index, fixed ? ColorInfo.FIXED : "source");
        fragment.getBinding().pickerLayout.setVisibility(fixed ? View.VISIBLE : View.INVISIBLE);
        if (fragment.onColorChangeListener != null) {
            fragment.onColorChangeListener.invoke();
        }
    }
}
