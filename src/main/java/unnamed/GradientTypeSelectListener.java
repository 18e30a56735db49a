/*
 * Handles a gradient-type spinner selection for a ColorEditBottomSheetFragment. The selected
 * string decides which sections of the fragment's binding are visible. It also reshapes the
 * ColorInfo's hex-code and color-source lists: two entries for "Linear" and "Radius", one for
 * "Normal". After that, for any selection, the position is stored as the type, a settings change
 * is announced and the fragment recomputes its colors, so the list given here must line up with
 * the spinner's positions.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.view.View;
import android.widget.AdapterView;

import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.bean.ColorInfo;
import com.galnerel.edit.studio.fragment.ColorEditBottomSheetFragment;

import java.util.List;

public final class GradientTypeSelectListener implements AdapterView.OnItemSelectedListener {
    /**
     * Indexed by the selected position; each entry must be a String or the cast in onItemSelected
     * throws ClassCastException.
     */
    public final List items;
    public final ColorEditBottomSheetFragment fragment;

    public GradientTypeSelectListener(List items, ColorEditBottomSheetFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView adapter, View view, int i, long j) {
        ColorEditBottomSheetFragment host = this.fragment;
        String item = (String) items.get(i);

        // Switching on hashCode and then calling equals is the usual string-switch form. An item
        // that matches none of the three names changes neither visibility nor lists, but still
        // reaches the type update below.
        switch (item.hashCode()) {
            case -2018804923:
                if (item.equals("Linear")) {
                    host.getBinding().gradientSection.setVisibility(View.VISIBLE);
                    host.getBinding().gradientControls.setVisibility(View.VISIBLE);
                    host.getBinding().linearSection.setVisibility(View.VISIBLE);
                    host.getBinding().linearControls.setVisibility(View.VISIBLE);
                    host.getBinding().linearExtras.setVisibility(View.VISIBLE);
                    host.getBinding().radiusSection.setVisibility(View.GONE);
                    host.getBinding().radiusControls.setVisibility(View.GONE);
                    host.getBinding().radiusExtras.setVisibility(View.GONE);

                    // Only a one-entry list is widened, by appending black as the second stop:
                    // ["#FFFF0000"] becomes ["#FFFF0000", "#FF000000"]. Empty or longer lists are
                    // left as they are.
                    if (!host.getColorInfo().getHexCode().isEmpty() && host.getColorInfo().getHexCode().size() == 1) {
                        ColorInfo colorInfo = host.getColorInfo();
                        Object[] stringsObj = new String[2];
                        Object firstElement = host.getColorInfo().getHexCode().get(0);
                        // getClass() on the first element throws NullPointerException when it is
                        // null, before the new list is built.
                        firstElement.getClass();
                        stringsObj[0] = firstElement;

                        stringsObj[1] = "#FF000000";
                        colorInfo.setHexCode((List) CollectionsKt.mutableListOf(stringsObj));
                    }
                    // Color sources follow the same one-to-two rule, with ColorInfo.FIXED as the
                    // added second source.
                    if (!host.getColorInfo().getColorSource().isEmpty() && host.getColorInfo().getColorSource().size() == 1) {
                        ColorInfo colorInfo = host.getColorInfo();
                        Object[] sources = new String[2];
                        Object firstSource = host.getColorInfo().getColorSource().get(0);
                        firstSource.getClass();
                        sources[0] = firstSource;

                        ColorInfo.Companion.getClass();
                        sources[1] = ColorInfo.FIXED;
                        colorInfo.setColorSource((List) CollectionsKt.mutableListOf(sources));
                    }
                }
                break;
            case -1955878649:
                if (item.equals("Normal")) {
                    // Only the two gradient containers are hidden; the linear and radius sub-views
                    // keep whatever visibility the last gradient choice gave them.
                    host.getBinding().gradientSection.setVisibility(View.GONE);
                    host.getBinding().gradientControls.setVisibility(View.GONE);

                    // An empty list becomes a single white entry, and a two-entry list keeps only
                    // its first color, so ["#FFFF0000", "#FF000000"] becomes ["#FFFF0000"]. Lists
                    // of other sizes are unchanged.
                    if (host.getColorInfo().getHexCode().isEmpty()) {
                        host.getColorInfo().setHexCode(CollectionsKt.mutableListOf(new String[]{"#FFFFFFFF"}));
                    } else if (host.getColorInfo().getHexCode().size() == 2) {
                        ColorInfo viewModels = host.getColorInfo();
                        Object[] args = new String[1];
                        Object objs = host.getColorInfo().getHexCode().get(0);
                        objs.getClass();
                        args[0] = objs;
                        viewModels.setHexCode((List) CollectionsKt.mutableListOf(args));
                    }
                    // Sources get the same treatment, with an empty list becoming a single
                    // ColorInfo.FIXED.
                    if (host.getColorInfo().getColorSource().isEmpty()) {
                        ColorInfo colorInfo = host.getColorInfo();
                        ColorInfo.Companion.getClass();
                        colorInfo.setColorSource(CollectionsKt.mutableListOf(new String[]{ColorInfo.FIXED}));
                    } else if (host.getColorInfo().getColorSource().size() == 2) {
                        ColorInfo context = host.getColorInfo();
                        Object[] vars = new String[1];
                        Object objectHolder = host.getColorInfo().getColorSource().get(0);
                        objectHolder.getClass();
                        vars[0] = objectHolder;
                        context.setColorSource((List) CollectionsKt.mutableListOf(vars));
                    }
                }
                break;
            case -1854711630:
                // Mirror of the "Linear" case with the linear and radius groups swapped; the list
                // widening is identical.
                if (item.equals("Radius")) {
                    host.getBinding().gradientSection.setVisibility(View.VISIBLE);
                    host.getBinding().gradientControls.setVisibility(View.VISIBLE);
                    host.getBinding().linearSection.setVisibility(View.GONE);
                    host.getBinding().linearControls.setVisibility(View.GONE);
                    host.getBinding().linearExtras.setVisibility(View.GONE);
                    host.getBinding().radiusSection.setVisibility(View.VISIBLE);
                    host.getBinding().radiusControls.setVisibility(View.VISIBLE);
                    host.getBinding().radiusExtras.setVisibility(View.VISIBLE);

                    if (!host.getColorInfo().getHexCode().isEmpty() && host.getColorInfo().getHexCode().size() == 1) {
                        ColorInfo viewModels = host.getColorInfo();
                        Object[] klass = new String[2];
                        Object adapterHandler = host.getColorInfo().getHexCode().get(0);
                        adapterHandler.getClass();
                        klass[0] = adapterHandler;

                        klass[1] = "#FF000000";
                        viewModels.setHexCode((List) CollectionsKt.mutableListOf(klass));
                    }
                    if (!host.getColorInfo().getColorSource().isEmpty() && host.getColorInfo().getColorSource().size() == 1) {
                        ColorInfo colorInfo = host.getColorInfo();
                        Object[] args = new String[2];
                        Object obs = host.getColorInfo().getColorSource().get(0);
                        obs.getClass();
                        args[0] = obs;

                        ColorInfo.Companion.getClass();
                        args[1] = ColorInfo.FIXED;
                        colorInfo.setColorSource((List) CollectionsKt.mutableListOf(args));
                    }
                }
                break;
        }

        // The stored type is the position i, not the string, so reordering the items list changes
        // which type number each name saves.
        host.getColorInfo().setType(i);
        int defaultMode = MainActivity.DEFAULT_MODE;
        // The ColorInfo is fully updated before the notification and updateColors, so both see the
        // new type and list sizes.
        AppUtils.notifySettingChanged(host.requireContext());
        host.updateColors();
    }

    /**
     * Losing the selection changes nothing.
     */
    @Override
    public final void onNothingSelected(AdapterView adapter) {
    }
}
