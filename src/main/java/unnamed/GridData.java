package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.android.customization.model.stroke.IconStrokeOption;
import com.google.gson.Gson;

import launcher.pie.launcher.R;

/**
 * The icon stroke section: no rim, a white rim or a black rim around the icon shapes, starting
 * from the stroke the launcher holds; picking one previews it.
 */
public final class GridData extends PickerSection {
    public final ShapeSelectionCallback manager;
    public final ViewModelHolder viewModelHolder;
    public IconStrokeOption selectedStroke;
    public Object listener;

    public GridData(ShapeSelectionCallback manager, ViewModelHolder viewModelHolder) {
        this.manager = manager;
        this.viewModelHolder = viewModelHolder;
        options.add(new IconStrokeOption(false, Color.TRANSPARENT));
        options.add(new IconStrokeOption(true, Color.WHITE));
        options.add(new IconStrokeOption(true, Color.BLACK));
        selectedStroke = (IconStrokeOption) options.get(0);
        selectedOptions.add(selectedStroke);
    }

    @Override
    protected String title(Context context) {
        return context.getString(R.string.icon_stroke_section_title);
    }

    @Override
    protected String label(Object option) {
        IconStrokeOption stroke = (IconStrokeOption) option;
        if (!stroke.strokeShape) {
            return "—";
        }
        return String.format("#%06X", 0xFFFFFF & stroke.strokeColor);
    }

    @Override
    public com.android.wallpaper.picker.SectionView createView(Context context) {
        String saved = manager.provider.get("icon_stroke_name");
        if (saved != null) {
            try {
                IconStrokeOption current = new Gson().fromJson(saved, IconStrokeOption.class);
                for (Object option : options) {
                    IconStrokeOption stroke = (IconStrokeOption) option;
                    if (stroke.strokeShape == current.strokeShape && (!stroke.strokeShape || stroke.strokeColor == current.strokeColor)) {
                        selectedStroke = stroke;
                        selectedOptions.clear();
                        selectedOptions.add(stroke);
                    }
                }
            } catch (RuntimeException e) {
                // not a stroke the picker wrote: keep the default
            }
        }
        return super.createView(context);
    }

    @Override
    protected void onSelected(Object option) {
        selectedStroke = (IconStrokeOption) option;
        manager.isPreview = true;
        manager.apply(selectedOptions, null);
    }
}
