package com.galdevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.work.WorkerParameters;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DaxWorkerTest {
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty("sdk.core.server");
        DaxConfig.appKey = "";
        DaxConfig.placementId = "";
    }

    private void respond(String path, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @Test
    public void fetchesOffersAndCachesTheirImagesAndTheOfferScreenOpensFromTheAppAndItsStorePage() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        AtomicReference<String> request = new AtomicReference<>();
        server.createContext("/ad/bid", exchange -> {
            request.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = ("{\"status\":1,\"offers\":[{\"native1\":{\"title\":\"Game\",\"appid\":\"com.example.game\","
                    + "\"desc\":\"A puzzle game\",\"icon\":\"" + base + "/icon.png\",\"rating\":4.5,"
                    + "\"click_url\":\"market://details?id=com.example.game\"},\"stat\":{\"imp_callback\":[\"" + base + "/imp\"]}}]}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        respond("/icon.png", new byte[] {1, 2, 3});
        server.start();
        System.setProperty("sdk.core.server", base);
        DaxConfig.appKey = "key";
        DaxConfig.placementId = "place";
        Context context = RuntimeEnvironment.getApplication();

        new DaxWorker(context, new WorkerParameters()).doWork();

        JSONObject sent = new JSONObject(request.get());
        assertEquals(context.getPackageName(), sent.getJSONObject("app").getString("appid"));
        assertEquals(720, sent.getJSONObject("imp").getJSONObject("native1").getInt("w"));
        DaxWorker.RecommendData offer = DaxWorker.recommendDataList.getFirst();
        assertEquals("Game", offer.appName);
        assertEquals(4.5f, offer.rating, 0f);
        assertEquals(base + "/imp", offer.impCallbacks.get(0));
        assertEquals(3, DaxWorker.getLogoFile(context, "com.example.game").length());
        assertTrue(DaxWorker.lastRequestTime > 0);

        // The offer screen, started from the application context.
        DaxRecommendActivity.launch(context, offer);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        DaxRecommendActivity activity = Robolectric.buildActivity(DaxRecommendActivity.class, started).setup().get();
        assertEquals("Game", ((TextView) activity.findViewById(R.id.recommend_app_title)).getText().toString());
        assertEquals("A puzzle game", ((TextView) activity.findViewById(R.id.recommend_app_content)).getText().toString());
        activity.findViewById(R.id.recommend_app_but).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.game"), store.getData());
    }
}
