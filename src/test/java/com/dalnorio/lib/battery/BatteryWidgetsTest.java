/*
 * Places the four battery widgets on the first home page from the widget sheet and checks that
 * they follow the sticky battery broadcast. A discharging 37% broadcast goes out before placement,
 * so each widget must take its first reading from the sticky value. A charging 95% broadcast
 * afterwards, with the main looper idled, must update the percentage texts and show every charging
 * indicator.
 */
package com.dalnorio.lib.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryWidgetsTest {

    /**
     * Builds an ACTION_BATTERY_CHANGED intent carrying only the level and status extras, which is
     * all the widgets are checked against.
     */
    private static Intent battery(int level, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    @Test
    public void batteryWidgetsPlacedFromTheSheetShowTheBatteryAndFollowItsChanges() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        // Sent sticky before any widget exists, so the first readings can only come from the
        // sticky intent delivered when each widget registers.
        launcher.sendStickyBroadcast(battery(37, BatteryManager.BATTERY_STATUS_DISCHARGING));

        RingBatteryWidgetView ring = (RingBatteryWidgetView) HomeTouch.placeWidget(launcher, "Ring battery");
        RainbowBatteryWidgetView rainbow = (RainbowBatteryWidgetView) HomeTouch.placeWidget(launcher, "Rainbow battery");
        WeekBatteryWidgetView week = (WeekBatteryWidgetView) HomeTouch.placeWidget(launcher, "Week battery");
        SimpleCircleBatteryWidgetView circle = (SimpleCircleBatteryWidgetView) HomeTouch.placeWidget(launcher, "Battery");
        // The widgets are looked up by cell on the first workspace page, where the sheet put them.
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        assertSame(ring, page.getChildAt(1, 1));
        assertSame(rainbow, page.getChildAt(2, 0));
        assertSame(circle, page.getChildAt(3, 3));
        assertEquals("37%", ring.ringBatteryPercentTv.getText().toString());
        // the ring's white figure stands on its dark face
        assertEquals(0xFF212121, ((GradientDrawable) ring.getWidgetContainer().getBackground()).getColors()[0]);
        assertEquals("37%", circle.batteryLevelTv.getText().toString());
        // A discharging status hides every charging indicator.
        assertEquals(View.GONE, circle.batteryCharging.getVisibility());
        assertEquals(View.GONE, rainbow.chargingView.getVisibility());
        assertEquals(View.GONE, week.chargingView.getVisibility());

        launcher.sendStickyBroadcast(battery(95, BatteryManager.BATTERY_STATUS_CHARGING));
        // Idling the main looper delivers the new broadcast to the widgets' receivers before the
        // second round of checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("95%", ring.ringBatteryPercentTv.getText().toString());
        assertEquals("95%", circle.batteryLevelTv.getText().toString());
        assertEquals(View.VISIBLE, circle.batteryCharging.getVisibility());
        assertEquals(View.VISIBLE, rainbow.chargingView.getVisibility());
        assertEquals(View.VISIBLE, week.chargingView.getVisibility());
    }
}
