package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

/**
 * A group title (a String in the list) takes the grid's whole row of two; a style takes one cell.
 */
public final class WidgetSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final ArrayList<Object> list;

    public WidgetSpanLookup(ArrayList<Object> list) {
        this.list = list;
    }

    @Override
    public int getSpanSize(int position) {
        return list.get(position) instanceof String ? 2 : 1;
    }
}
