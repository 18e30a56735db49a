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
        place(launcher, widget, 0, 0);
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
