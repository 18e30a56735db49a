package com.dalnorio.lib.battery;

import static launcher.pie.launcher.widget.custom.Clock3dWidgetViewTest.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryWidgetsTest {

    private static Intent battery(int level, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    @Test
    public void ringRainbowWeekAndCircleWidgetsShowTheBatteryOnTheHomeScreenAndFollowChanges() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        launcher.sendStickyBroadcast(battery(40, BatteryManager.BATTERY_STATUS_DISCHARGING));

        RingBatteryWidgetView ring = new RingBatteryWidgetView(launcher, null);
        RainbowBatteryWidgetView rainbow = new RainbowBatteryWidgetView(launcher, null);
        WeekBatteryWidgetView week = new WeekBatteryWidgetView(launcher, null);
        SimpleCircle1BatteryWidgetView circle = new SimpleCircle1BatteryWidgetView(launcher, null);
        place(launcher, ring, 0, 0);
        place(launcher, rainbow, 2, 0);
        place(launcher, week, 0, 2);
        place(launcher, circle, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        assertSame(ring, page.getChildAt(1, 1));
        assertSame(circle, page.getChildAt(3, 3));
        assertEquals("40%", ring.ringBatteryPercentTv.getText().toString());
        assertEquals("40%", circle.batteryLevelTv.getText().toString());
        assertEquals(View.GONE, rainbow.chargingView.getVisibility());
        assertEquals(View.GONE, week.chargingView.getVisibility());

        launcher.sendStickyBroadcast(battery(95, BatteryManager.BATTERY_STATUS_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("95%", ring.ringBatteryPercentTv.getText().toString());
        assertEquals("95%", circle.batteryLevelTv.getText().toString());
        assertEquals(View.VISIBLE, rainbow.chargingView.getVisibility());
        assertEquals(View.VISIBLE, week.chargingView.getVisibility());
    }
}
