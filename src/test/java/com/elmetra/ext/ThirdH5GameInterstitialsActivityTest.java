package com.elmetra.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import launcher.pie.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import unnamed.H5GameBean;
import unnamed.H5GameUtils;

@RunWith(RobolectricTestRunner.class)
public class ThirdH5GameInterstitialsActivityTest {

    @Test
    public void showsTheGamePageAndCloseButtonLeavesWithOrWithoutAUrl() {
        String url = "https://games.example/tetris/";
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                "com.elmetra.ext.ThirdH5GameInterstitialsActivity")).putExtra("url", url);
        ActivityController<ThirdH5GameInterstitialsActivity> controller =
                Robolectric.buildActivity(ThirdH5GameInterstitialsActivity.class, intent).setup();
        ThirdH5GameInterstitialsActivity activity = controller.get();

        WebView game = activity.bean.view;
        assertSame(game, ((ViewGroup) activity.findViewById(R.id.web_view_container)).getChildAt(0));
        assertEquals(url, Shadows.shadowOf(game).getLastLoadedUrl());

        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Leaving preloads the page again for the next show.
        WebView next = ((H5GameBean) H5GameUtils.beans.get(url)).view;
        assertNotSame(game, next);
        assertEquals(url, Shadows.shadowOf(next).getLastLoadedUrl());

        // Started without a URL, it shows no game and still closes.
        ActivityController<ThirdH5GameInterstitialsActivity> empty = Robolectric.buildActivity(
                ThirdH5GameInterstitialsActivity.class, new Intent().setComponent(intent.getComponent())).setup();
        assertEquals(0, ((ViewGroup) empty.get().findViewById(R.id.web_view_container)).getChildCount());
        empty.get().findViewById(R.id.close).performClick();
        assertTrue(empty.get().isFinishing());
        empty.pause().stop().destroy();
    }
}
