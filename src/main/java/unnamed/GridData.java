package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.shape.IconShapeOption;
import com.android.customization.model.stroke.IconStrokeOption;
import com.google.gson.Gson;

import java.util.ArrayList;

import launcher.pie.launcher.R;

/**
 * The icon shape and stroke section: the icon shapes, page by page in a grid of check boxes (up
 * to maxCount chosen, in selected; each change previewed through callback), and under them the
 * strokes (no rim, a white rim or a black rim) as tiles, one of them selectedStroke. Both start
 * from what the launcher holds.
 */
public final class GridData extends PickerSection {
    public final ShapeSelectionCallback manager;
    public final ViewModelHolder viewModelHolder;
    public IconStrokeOption selectedStroke;
    public Object listener;
    /** The shapes offered: "Default" (the launcher's own) and the shapes the launcher draws. */
    public final ArrayList items = new ArrayList();
    /** The chosen shapes (the section's selected options). */
    public final ArrayList selected = selectedOptions;
    public final int rows = 2;
    public final int columns = 4;
    public final int maxCount = 1;
    public final ShapeSelectionCallback callback;
    public TextView titleView;
    public RecyclerView.Adapter sectionAdapter;
    private final ArrayList strokes = new ArrayList();

    public GridData(ShapeSelectionCallback manager, ViewModelHolder viewModelHolder) {
        this.manager = manager;
        this.callback = manager;
        this.viewModelHolder = viewModelHolder;
        strokes.add(new IconStrokeOption(false, Color.TRANSPARENT));
        strokes.add(new IconStrokeOption(true, Color.WHITE));
        strokes.add(new IconStrokeOption(true, Color.BLACK));
        options = strokes;
        selectedStroke = (IconStrokeOption) strokes.get(0);
        for (String shape : new String[] {"Default", "circle", "teardrop", "squircle", "square", "round_square",
                "round_rectangle", "octagon", "hexagon", "hive", "star", "heart", "lemon", "amber", "stamp", "round_pentagon"}) {
            items.add(new IconShapeOption(shape));
        }
        for (int i = 1; i <= 22; i++) {
            items.add(new IconShapeOption("shape" + i));
        }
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
                for (Object option : strokes) {
                    IconStrokeOption stroke = (IconStrokeOption) option;
                    if (stroke.strokeShape == current.strokeShape && (!stroke.strokeShape || stroke.strokeColor == current.strokeColor)) {
                        selectedStroke = stroke;
                    }
                }
            } catch (RuntimeException e) {
                // not a stroke the picker wrote: keep the default
            }
        }
        selected.clear();
        String shapes = manager.provider.get("icon_shape_name");
        for (Object item : items) {
            if (shapes != null && shapes.contains("\"" + ((IconShapeOption) item).title + "\"")) {
                selected.add(item);
            }
        }
        if (selected.isEmpty()) {
            selected.add(items.get(0));
        }
        com.android.wallpaper.picker.SectionView view = super.createView(context);
        RecyclerView pages = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.simple_recycleview, view, false);
        pages.setLayoutManager(new LinearLayoutManager(context));
        sectionAdapter = new GridAdapter(this, context);
        pages.setAdapter(sectionAdapter);
        view.addView(pages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected boolean isSelected(Object option) {
        return option == selectedStroke;
    }

    /** A stroke tile picked: the stroke is previewed (the chosen shapes stay). */
    @Override
    public void select(Object option) {
        selectedStroke = (IconStrokeOption) option;
        IconStrokeManager.getInstance(view.getContext()).provider
                .put("icon_stroke_name_preview", new Gson().toJson(option));
        showOptions();
    }
}
