package com.dalnorio.lib.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import launcher.pie.launcher.CellLayout;
import launcher.pie.launcher.ItemInfo;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleCircleBatteryWidgetViewTest {

    private static Intent battery(int level, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    @Test
    public void showsTheBatteryLevelAndChargingStateOnTheHomeScreenAndFollowsChanges() throws Exception {
        Launcher launcher = (Launcher) Start.launch("", "");
        launcher.sendStickyBroadcast(battery(80, BatteryManager.BATTERY_STATUS_DISCHARGING));

        SimpleCircleBatteryWidgetView widget = new SimpleCircleBatteryWidgetView(launcher, null);
        ItemInfo info = new ItemInfo();
        info.container = -100;
        info.screenId = 0;
        info.cellX = 0;
        info.cellY = 0;
        info.spanX = 2;
        info.spanY = 2;
        launcher.getWorkspace().addInScreen(widget, info);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(widget, ((CellLayout) launcher.getWorkspace().getChildAt(0)).getChildAt(1, 1));
        assertEquals("80%", widget.batteryLevelTv.getText().toString());
        assertEquals(View.GONE, widget.batteryCharging.getVisibility());

        launcher.sendStickyBroadcast(battery(81, BatteryManager.BATTERY_STATUS_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("81%", widget.batteryLevelTv.getText().toString());
        assertEquals(View.VISIBLE, widget.batteryCharging.getVisibility());
    }
}
