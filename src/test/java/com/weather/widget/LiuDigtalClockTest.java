package com.weather.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiuDigtalClockTest {

    private static String text(View clock, int id) {
        return ((TextView) clock.findViewById(id)).getText().toString();
    }

    @Test
    public void clock5ShowsTheTimeAndDateWithoutWeather() {
        Context context = RuntimeEnvironment.getApplication();
        String before = new SimpleDateFormat("h:mm", Locale.getDefault()).format(new Date());
        LiuDigitalClock5 clock = new LiuDigitalClock5(context);
        String after = new SimpleDateFormat("h:mm", Locale.getDefault()).format(new Date());

        String time = text(clock, R.id.clock_time);
        assertTrue(time, time.equals(before) || time.equals(after));
        assertEquals(new SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(new Date()), text(clock, R.id.clock_date));
        assertEquals(View.GONE, clock.findViewById(R.id.clock_weather).getVisibility());
    }

    @Test
    public void weatherComesFromTheServiceTheSettingNames() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = "{\"city\":\"Lisbon\",\"country\":\"PT\",\"temp\":21,\"high\":24,\"low\":15,\"condition\":\"Sunny\"}"
                .getBytes(StandardCharsets.UTF_8);
        server.createContext("/forecast", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            context.getSharedPreferences("weather", 0).edit().putString("weather_service_url",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/forecast").commit();
            LiuDigtalClock clock = new LiuDigtalClock(context);
            assertEquals("No weather data", text(clock, R.id.clock_weather));

            LiuDigtalClock.automaticUpdateWeather(context, clock);
            for (int i = 0; i < 100 && text(clock, R.id.clock_weather).startsWith("No"); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("21° Sunny · Lisbon, PT", text(clock, R.id.clock_weather));
            assertTrue(LiuDigtalClock.getPrefs(clock).getLong("time_stamp", 0) > 0);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void tapOnTheWeatherLineOpensTheWeatherScreenAndOnTheTimeWithoutAClockAppNothing() {
        Context context = RuntimeEnvironment.getApplication();
        LiuDigtalClock clock = new LiuDigtalClock(context);
        clock.findViewById(R.id.clock_time).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        clock.findViewById(R.id.clock_weather).performClick();
        assertEquals(WidgetWeatherActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
