package com.galdevel;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DaxRecommendActivityTest {
    @Test
    public void showsTheOfferAndOpensItsStorePage() {
        DaxWorker.RecommendData offer = new DaxWorker.RecommendData();
        offer.appName = "Game";
        offer.description = "A puzzle game";
        offer.packageName = "com.example.game";
        offer.rating = 4.5f;
        offer.clickUrl = "market://details?id=com.example.game";
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, DaxRecommendActivity.class).putExtra("extra_data", offer);
        DaxRecommendActivity activity = Robolectric.buildActivity(DaxRecommendActivity.class, intent).setup().get();

        assertEquals("Game", ((TextView) activity.findViewById(R.id.recommend_app_title)).getText().toString());
        assertEquals("A puzzle game", ((TextView) activity.findViewById(R.id.recommend_app_content)).getText().toString());
        activity.findViewById(R.id.recommend_app_but).performClick();
        ShadowLooper.idleMainLooper();

        Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.game"), store.getData());
    }
}
