package com.welrovan.cmnwidgetsdk.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import launcher.pie.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class ComposeWidgetBottomDialogFragmentTest {
    @Test
    public void requestsTheStyleListOfItsFolderAndShowsItInAGrid() throws Exception {
        byte[] json = ("[{\"name\":\"Digital\",\"preview\":\"\",\"resources\":[{\"name\":\"neon\",\"span_x\":4},"
                + "{\"name\":\"mono\"}]}]").getBytes(StandardCharsets.UTF_8);
        String[] asked = {null};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked[0] = exchange.getRequestURI().getPath();
            exchange.sendResponseHeaders(200, json.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(json);
            }
        });
        server.start();
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_request_base_url",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/widgets/").commit();
            ComposeWidgetBottomDialogFragment sheet = new ComposeWidgetBottomDialogFragment();
            sheet.folder = "https://cdn.example/widgets/";
            sheet.name = "clock";
            sheet.widgetView = new ComposeWidgetView(activity, null);
            sheet.show(activity.getSupportFragmentManager(), "styles");

            RecyclerView grid = null;
            for (int i = 0; i < 250 && (grid == null || grid.getChildCount() < 3); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                grid = sheet.getDialog() == null ? null : sheet.getDialog().findViewById(R.id.rv);
                Thread.sleep(20);
            }
            View root = sheet.getDialog().getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 400, root.getMeasuredHeight());

            assertEquals("/widgets/clock.json", asked[0]);
            assertEquals(View.GONE, sheet.getDialog().findViewById(R.id.progress).getVisibility());
            assertEquals(3, grid.getChildCount());
            assertEquals("Digital", ((TextView) grid.getChildAt(0)).getText().toString());
            assertEquals("neon", grid.getChildAt(1).getContentDescription());
            assertEquals("mono", grid.getChildAt(2).getContentDescription());
            // the group title takes the whole row, the styles one of two cells each
            assertEquals(grid.getWidth(), grid.getChildAt(0).getWidth());
            assertEquals(grid.getWidth() / 2, grid.getChildAt(1).getWidth());
            assertEquals(grid.getChildAt(1).getTop(), grid.getChildAt(2).getTop());
        } finally {
            server.stop(0);
        }
    }
}
