/*
 * Shows the battery charge as one of ten banded images, plus a charging indicator, the current
 * weekday, and a numbered image that falls from 6 on Sunday to 0 on Saturday. The constructor
 * inflates the layout into the base class's widget container, binds the four views, and fills them
 * at once from the sticky battery broadcast. While the view is attached to a window, a receiver is
 * registered for battery changes. onMeasure makes the container square, and onLayout centres it
 * inside the padding.
 */
package com.dalnorio.lib.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Calendar;

import launcher.pie.launcher.R;

import unnamed.BaseWidgetView;
import unnamed.DispatchReceiver;
import unnamed.MatrixUtils;
import unnamed.MiscUtils;

public final class WeekBatteryWidgetView extends BaseWidgetView {

    public ImageView remain;
    public ImageView week;
    public ImageView weekBatteryPercent;
    public View chargingView;
    /**
     * Registered in onAttachedToWindow and unregistered in onDetachedFromWindow, so it is only
     * listening while the view is on screen.
     */
    public final DispatchReceiver receiver = new DispatchReceiver(20,this);
    /**
     * A null intent leaves every view as it was. A missing level extra reads as 0, which selects
     * the 0_10 image.
     */
    public final void updateBattery(Intent intent) {
        if (intent != null) {
            int batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            // Each band excludes its lower bound. Level 91 gives 90_100 and 90 gives 80_90.
            // Anything at or below 10 falls through to 0_10, as does anything above 100 to 90_100.
            if (batteryLevel > 90) {
                MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_90_100, weekBatteryPercent);
            }else if(batteryLevel > 80){
                MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_80_90, weekBatteryPercent);
            }else if(batteryLevel > 70){
                MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_70_80, weekBatteryPercent);
            }else if(batteryLevel > 60){
                MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_60_70, weekBatteryPercent);
            }else if(batteryLevel > 50){
                MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_50_60, weekBatteryPercent);
            }else if(batteryLevel > 40){
                MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_40_50, weekBatteryPercent);
            }else if(batteryLevel > 30){
                MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_30_40, weekBatteryPercent);
            }else if(batteryLevel > 20){
                MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_20_30, weekBatteryPercent);
            }else if(batteryLevel > 10){
                MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_10_20, weekBatteryPercent);
            }else {
                MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_0_10, weekBatteryPercent);
            }  
            // A missing status counts as not charging. Only BATTERY_STATUS_CHARGING shows the
            // indicator, so FULL or DISCHARGING both hide it.
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING);
            if(status == BatteryManager.BATTERY_STATUS_CHARGING){
                  chargingView.setVisibility(View.VISIBLE);
            }else {
                chargingView.setVisibility(View.GONE);
            }
        
            // The cast requires the layout to give this view MarginLayoutParams, otherwise it
            // throws ClassCastException. The margins are in pixels and are reapplied on every
            // battery update.
            ViewGroup.MarginLayoutParams chargingParams = (ViewGroup.MarginLayoutParams) chargingView.getLayoutParams();
            chargingParams.setMargins(170,0,0,194);
            chargingView.setLayoutParams(chargingParams);

            Calendar calendar;
            calendar = Calendar.getInstance();
            // Calendar.getInstance uses the default time zone and locale. DAY_OF_WEEK is always 1
            // to 7 and all seven cases are listed, so both images are always set.
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_6, remain);
                    MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_sun, week);
                    break;
                case Calendar.MONDAY:
                    MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_5, remain);
                    MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_mon, week);
                    break;
                case Calendar.TUESDAY:
                    MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_4, remain);
                    MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_tue, week);
                    break;
                case Calendar.WEDNESDAY:
                    MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_3, remain);
                    MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_wed, week);
                    break;
                case Calendar.THURSDAY:
                    MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_2, remain);
                    MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_thu, week);
                    break;
                case Calendar.FRIDAY:
                    MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_1, remain);
                    MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_fri, week);
                    break;
                case Calendar.SATURDAY:
                    MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_0, remain);
                    MiscUtils.setDrawableFromRes(this, R.drawable.battery_week_sat, week);
                    break;
                }

        
            // The top margin, also in pixels, is reapplied on each update, whichever weekday was
            // drawn.
            ViewGroup.MarginLayoutParams weekParams = (ViewGroup.MarginLayoutParams) week.getLayoutParams();
            weekParams.setMargins(0,200,0,0);
            week.setLayoutParams(weekParams);
        }
    }


    public static final int ZERO;
    public final View getChargingView() {
        return chargingView;
    }
    
    public final BroadcastReceiver getReceiver(){
        return receiver;
    }

    public final ImageView getRemain() {
        return remain;
    }

    @Override
    public String getTitle() {
        // getString returns the resource's localized text.
        return getContext().getResources().getString(R.string.lib_week_battery);
    }

    public final ImageView getWeek() {
        return week;
    }

    public final ImageView getWeekBatteryPercent() {
        return weekBatteryPercent;
    }

    @Override 
    public final void onAttachedToWindow()  {
        super.onAttachedToWindow();
        try {
            // Any failure to register is swallowed, so attaching still succeeds, but battery
            // changes are then never delivered and the views keep their constructor values.
            MatrixUtils.registerReceiver(getContext(), receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), null, null, Context.RECEIVER_EXPORTED);
        } catch (Throwable e) {}
    }

    @Override 
    public final void onDetachedFromWindow()  {
        super.onDetachedFromWindow();
        try {
            // Unregistering a receiver that is not registered throws, for example after a failed
            // register. The empty catch absorbs this so detaching always completes.
            getContext().unregisterReceiver(receiver);
        } catch (Throwable e) {}
    }

    @Override 
    public final void onLayout(boolean changed, int left, int top, int right, int bottom)  {
        super.onLayout(changed, left, top, right, bottom);
        // Offset is half the space left after padding. For example, width 500, horizontal padding
        // 40 and container 300 give (500 − 40 − 300) / 2 = 80, so the container's left edge is
        // paddingLeft + 80. A negative result means the container is larger than the space, and it
        // is clamped to 0 so the container sits at the padding corner.
        int offsetX = ((getMeasuredWidth() - getPaddingHorizontal()) - getWidgetContainer().getMeasuredWidth()) / 2;
        if (offsetX < 0) {
            offsetX = 0;
        }
        int offsetY = ((getMeasuredHeight() - getPaddingVertical()) - getWidgetContainer().getMeasuredHeight()) / 2;
        if (offsetY < 0) {
            offsetY = 0;
        }
        getWidgetContainer().layout(offsetX + getPaddingLeft(), offsetY + getPaddingTop(), getPaddingLeft() + (offsetX + getWidgetContainer().getMeasuredWidth()), getPaddingTop() + (offsetY + getWidgetContainer().getMeasuredHeight()));
    }

    @Override 
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)  {
        // super must run first so the container already has a measured size to read here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getWidgetContainer().getMeasuredWidth();
        int measuredHeight = getWidgetContainer().getMeasuredHeight();
        // Keeps the smaller side and remeasures the container as an exact square. 400×300 becomes
        // 300×300, and 200×350 becomes 200×200.
        if (measuredWidth > measuredHeight) {
            measuredWidth = measuredHeight;
        }
        getWidgetContainer().measure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY));
    }

    /**
     * Setters replace the views that updateBattery writes to. Setting one to null makes the next
     * battery update throw NullPointerException.
     */
    public final void setChargingView(View view) {
        chargingView = view;
    }

    public final void setRemain(ImageView imageView) {
        remain = imageView;
    }

    public final void setWeek(ImageView imageView) {
        week = imageView;
    }

    public final void setWeekBatteryPercent(ImageView imageView) {
        weekBatteryPercent = imageView;
    }

    public WeekBatteryWidgetView(Context context, AttributeSet attributeSet) {
        // The AttributeSet is not passed to the superclass, so XML attributes on this view are not
        // applied by it.
        super(context);
        // Inflating with attachToRoot true puts the layout's children inside the widget container,
        // which onMeasure and onLayout then size and place.
        LayoutInflater.from(getContext()).inflate(R.layout.lib_week_battery_layout, getWidgetContainer(), true);
        View percentView = findViewById(R.id.week_battery_percent);
        // getClass on the result makes a missing id fail here with NullPointerException, before
        // the cast and before any update uses the field.
        percentView.getClass();
        weekBatteryPercent = (ImageView) percentView;
        View chargingIndicator = findViewById(R.id.week_battery_charging);
        chargingIndicator.getClass();
        chargingView = chargingIndicator;
        View remainView = findViewById(R.id.remain);
        remainView.getClass();
        remain = (ImageView) remainView;
        View weekView = findViewById(R.id.week);
        weekView.getClass();
        week = (ImageView) weekView;
        // The root view is optional. Its padding is cleared only when the layout contains it.
        View rootView = findViewById(R.id.lib_week_battery_root);
        if (rootView != null) {
            rootView.setPadding(0,0,0,0);
        }
        setWidgetTitleVisible(false);
        // Start and end use the same colour value, so the gradient is uniform.
        setGradientStartColor(16701922);
        setGradientEndColor(16701922);
        // Sticky broadcast: registering with a null receiver returns the current battery state
        updateBattery(MatrixUtils.registerReceiver(getContext().getApplicationContext(), null, new IntentFilter("android.intent.action.BATTERY_CHANGED"), null, null, Context.RECEIVER_EXPORTED));
    }

    static {
        ZERO = 0;
    }

}
