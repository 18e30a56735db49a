/*
 * Provides a labelled seek bar whose range and displayed value depend on a type string. The
 * constructor reads type, title, icon, maximum, offset and default from XML attributes and
 * inflates and attaches lib_seekbar_container. It registers itself as the seek bar's listener and
 * sets the maximum, first from a per-type table and then from a non-zero maximum attribute. On
 * each progress change it shows a type-specific value, which any seekOffset other than -1
 * overrides, passes the type and raw progress to the SliderListener, and calls
 * AppUtils.notifySettingChanged. The setters only store fields: later changes to title, icon and
 * maximum do not reach the views, while type, offset and listener affect later progress changes.
 */
package com.galnerel.edit.studio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import launcher.pie.launcher.R;

import unnamed.ActionClickListener;
import unnamed.AppUtils;
import unnamed.DataBindingUtil;
import unnamed.SeekbarContainerBinding;
import unnamed.SeekbarStyleable;
import unnamed.SliderListener;

public final class SeekbarContainerView extends ConstraintLayout implements SeekBar.OnSeekBarChangeListener {
    public final SeekbarContainerBinding binding;

    /**
     * Chooses the maximum in the constructor and the display offset in onProgressChanged; a value
     * that appears in neither table gets neither.
     */
    public String type;

    public String seekTitle;

    public int seekMax;

    public int seekIcon;

    /**
     * -1 means no override, and any other value replaces the per-type display offset, so an offset
     * of exactly -1 cannot be expressed.
     */
    public int seekOffset;

    /**
     * -1 when the attributes do not give it.
     */
    public int seekDefault;

    /**
     * Optional; when it is null, progress changes still update the label and call
     * notifySettingChanged.
     */
    public SliderListener onSeekbarChangeListener;

    public SeekbarContainerView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.type = "angle";
        this.seekTitle = "ANGLE";
        this.seekIcon = R.drawable.ic_angle;
        this.seekOffset = -1;
        this.seekDefault = -1;
        context.getClass();
        // With an AttributeSet, a missing type becomes the empty string rather than angle, so no
        // per-type maximum applies, and a missing title becomes empty rather than ANGLE.
        if (set != null) {
            // Indices into SeekbarStyleable.ATTRS as read below: 0 default, 1 icon, 2 max, 3
            // title, 4 offset, 5 type.
            final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, SeekbarStyleable.ATTRS, n, 0);
            obtainStyledAttributes.getClass();
            final String string = obtainStyledAttributes.getString(5);
            String type;
            if (string != null) {
                type = string;
            }
            else {
                type = "";
            }
            this.type = type;
            final String string2 = obtainStyledAttributes.getString(3);
            String seekTitle;
            if (string2 != null) {
                seekTitle = string2;
            }
            else {
                seekTitle = "";
            }
            this.seekTitle = seekTitle;
            this.seekIcon = obtainStyledAttributes.getResourceId(1, R.drawable.ic_angle);
            // 0 means no explicit maximum; it is checked after the per-type table.
            this.seekMax = obtainStyledAttributes.getInt(2, 0);
            this.seekOffset = obtainStyledAttributes.getInt(4, -1);
            this.seekDefault = obtainStyledAttributes.getInt(0, -1);
            // All values are copied into fields before the TypedArray is recycled, since it must
            // not be read afterwards.
            obtainStyledAttributes.recycle();
        }
        // attachToRoot is true, so the inflated layout becomes this view's child.
        final SeekbarContainerBinding binding = (SeekbarContainerBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lib_seekbar_container, this, true);
        binding.getClass();
        final AppCompatSeekBar k = binding.seekBar;
        this.binding = binding;
        k.setOnSeekBarChangeListener(this);
        this.binding.titleText.setText(this.seekTitle);
        this.binding.iconView.setImageResource(this.seekIcon);
        final String type2 = this.type;
        // The string switch matches by hashCode and then equals, so a hash match with a different
        // string sets nothing. Ranges are 32 for the two distances, 100 for width and scale, 200
        // for positions, moves and radius, 255 for opacity and 360 for angle; any other type keeps
        // the seek bar's existing maximum.
        switch (type2.hashCode()) {
            case 2052883914: {
                if (type2.equals("horizon_dist")) {
                    k.setMax(32);
                    break;
                }
                break;
            }
            case 1381039772: {
                if (type2.equals("position_2")) {
                    k.setMax(200);
                    break;
                }
                break;
            }
            case 1381039771: {
                if (type2.equals("position_1")) {
                    k.setMax(200);
                    break;
                }
                break;
            }
            case -1267206133: {
                if (type2.equals("opacity")) {
                    k.setMax(255);
                    break;
                }
                break;
            }
            case -1112434481: {
                if (type2.equals("vertical_dist")) {
                    k.setMax(32);
                    break;
                }
                break;
            }
            case 113126854: {
                if (type2.equals("width")) {
                    k.setMax(100);
                    break;
                }
                break;
            }
            case 109250890: {
                if (type2.equals("scale")) {
                    k.setMax(100);
                    break;
                }
                break;
            }
            case 92960979: {
                if (type2.equals("angle")) {
                    k.setMax(360);
                    break;
                }
                break;
            }
            case -938578798: {
                if (type2.equals("radius")) {
                    k.setMax(200);
                    break;
                }
                break;
            }
            case -1068263542: {
                if (type2.equals("move_x")) {
                    k.setMax(200);
                    break;
                }
                break;
            }
            case -1068263541: {
                if (type2.equals("move_y")) {
                    k.setMax(200);
                    break;
                }
                break;
            }
        }
        // an explicit maximum from the attributes overrides the per-type default
        final int seekMax = this.seekMax;
        // For example, type angle with a maximum attribute of 90 ends at 90, not 360, and the
        // display offset for angle stays 180.
        if (seekMax != 0) {
            k.setMax(seekMax);
        }
        this.binding.actionButton.setOnClickListener(new ActionClickListener(15, this));
    }

    /**
     * Passes 0 as the default style attribute, so values come only from the AttributeSet and the
     * theme.
     */
    public SeekbarContainerView(final Context context, final AttributeSet set) {
        this(context, set, 0);
    }

    public final SeekbarContainerBinding getBinding() {
        return this.binding;
    }

    public final SliderListener getOnSeekbarChangeListener() {
        return this.onSeekbarChangeListener;
    }

    public final int getSeekDefault() {
        return this.seekDefault;
    }

    public final int getSeekIcon() {
        return this.seekIcon;
    }

    public final int getSeekMax() {
        return this.seekMax;
    }

    public final int getSeekOffset() {
        return this.seekOffset;
    }

    public final String getSeekTitle() {
        return this.seekTitle;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
        // Distances subtract 16 (0..32 shows -16..16), angle subtracts 180 (0..360 shows
        // -180..180), and positions and moves subtract 50 (0..200 shows -50..150). Opacity, width,
        // scale and radius show raw progress. Any other type leaves valueText unchanged unless
        // seekOffset is set.
        switch (this.type.hashCode()) {
            case 2052883914: {
                if (this.type.equals("horizon_dist")) {
                    this.binding.valueText.setText(String.valueOf(n - 16));
                    break;
                }
                break;
            }
            case 1381039772: {
                if (this.type.equals("position_2")) {
                    this.binding.valueText.setText(String.valueOf(n - 50));
                    break;
                }
                break;
            }
            case 1381039771: {
                if (this.type.equals("position_1")) {
                    this.binding.valueText.setText(String.valueOf(n - 50));
                    break;
                }
                break;
            }
            case -1267206133: {
                if (this.type.equals("opacity")) {
                    this.binding.valueText.setText(String.valueOf(n));
                    break;
                }
                break;
            }
            case -1112434481: {
                if (this.type.equals("vertical_dist")) {
                    this.binding.valueText.setText(String.valueOf(n - 16));
                    break;
                }
                break;
            }
            case 113126854: {
                if (this.type.equals("width")) {
                    this.binding.valueText.setText(String.valueOf(n));
                    break;
                }
                break;
            }
            case 109250890: {
                if (this.type.equals("scale")) {
                    this.binding.valueText.setText(String.valueOf(n));
                    break;
                }
                break;
            }
            case 92960979: {
                if (this.type.equals("angle")) {
                    this.binding.valueText.setText(String.valueOf(n - 180));
                    break;
                }
                break;
            }
            case -938578798: {
                if (this.type.equals("radius")) {
                    this.binding.valueText.setText(String.valueOf(n));
                    break;
                }
                break;
            }
            case -1068263542: {
                if (this.type.equals("move_x")) {
                    this.binding.valueText.setText(String.valueOf(n - 50));
                    break;
                }
                break;
            }
            case -1068263541: {
                if (this.type.equals("move_y")) {
                    this.binding.valueText.setText(String.valueOf(n - 50));
                    break;
                }
                break;
            }
        }
        // An explicit offset wins over the table: with seekOffset 100 and progress 30, the label
        // shows -70.
        if (this.seekOffset != -1) {
            this.binding.valueText.setText(String.valueOf(n - this.seekOffset));
        }
        // The listener receives the raw progress, not the displayed value, together with the type.
        final SliderListener onSeekbarChangeListener = this.onSeekbarChangeListener;
        if (onSeekbarChangeListener != null) {
            onSeekbarChangeListener.onValueChanged(this.type, n);
        }
        // Runs on every change, whether it came from the user or from code, because the fromUser
        // flag is not consulted.
        final Context context = this.getContext();
        context.getClass();
        AppUtils.notifySettingChanged(context);
    }

    /**
     * Touch start and stop need no handling; all work happens per change in onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
    }

    public final void setOnSeekbarChangeListener(final SliderListener onSeekbarChangeListener) {
        this.onSeekbarChangeListener = onSeekbarChangeListener;
    }

    /**
     * Only stores the value; the seek bar's progress is not touched.
     */
    public final void setSeekDefault(final int seekDefault) {
        this.seekDefault = seekDefault;
    }

    /**
     * Only stores the id; iconView keeps the image set in the constructor.
     */
    public final void setSeekIcon(final int seekIcon) {
        this.seekIcon = seekIcon;
    }

    /**
     * Only stores the value; the seek bar keeps the maximum set in the constructor.
     */
    public final void setSeekMax(final int seekMax) {
        this.seekMax = seekMax;
    }

    /**
     * Takes effect on the next progress change; -1 turns the override off.
     */
    public final void setSeekOffset(final int seekOffset) {
        this.seekOffset = seekOffset;
    }

    public final void setSeekTitle(final String seekTitle) {
        // getClass rejects null with NullPointerException; titleText keeps the text set in the
        // constructor.
        seekTitle.getClass();
        this.seekTitle = seekTitle;
    }

    public final void setType(final String type) {
        // getClass rejects null; the new type changes the display offset and listener argument for
        // later changes, but not the seek bar's maximum.
        type.getClass();
        this.type = type;
    }
}
