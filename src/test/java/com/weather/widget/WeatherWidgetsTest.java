/*
 * Checks the "3D weather" and "Weather" widgets against a local HTTP server whose reply the test
 * can swap mid-run. Both widgets start with "No weather data". A tap on the weather text opens
 * WidgetWeatherActivity, after which both widgets show the served forecast. Moving the clock six
 * hours ahead and sending ACTION_USER_PRESENT makes them fetch again and show the new reply. The
 * service URL is pointed at the server through the "weather" preferences under
 * weather_service_url.
 */
package com.weather.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import launcher.pie.launcher.HomeTouch;
import launcher.pie.launcher.Launcher;
import launcher.pie.launcher.Start;
import launcher.pie.launcher.widget.custom.Weather3dWidgetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The weather code reads the device's clock as Robolectric sets it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.weather.widget", "unnamed"})
public class WeatherWidgetsTest {

    private static String text(View clock, int id) {
        return ((TextView) clock.findViewById(id)).getText().toString();
    }

    // Polls up to 100 times at 50 ms, about five seconds, idling the main looper so posted UI
    // updates apply; the final assert reports the actual text on timeout.
    private static void await(View clock, String weather) throws InterruptedException {
        for (int i = 0; i < 100 && !text(clock, R.id.clock_weather).equals(weather); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(weather, text(clock, R.id.clock_weather));
    }

    @Test
    public void weatherWidgetsPlacedFromTheSheetShowEachForecastTheServiceSends() throws Exception {
        // A one-element array so the handler lambda, which can only capture a final variable,
        // reads the reply the test later replaces.
        String[] forecast = {"{\"city\":\"Lisbon\",\"country\":\"PT\",\"temp\":21,\"high\":24,\"low\":15,\"condition\":\"Sunny\"}"};
        // Port 0 lets the system choose a free port, which is read back below when building the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/forecast", exchange -> {
            byte[] body = forecast[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            Launcher launcher = (Launcher) Start.launch("", "");
            launcher.getSharedPreferences("weather", 0).edit().putString("weather_service_url",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/forecast").commit();
            View weather3d = ((Weather3dWidgetView) HomeTouch.placeWidget(launcher, "3D weather")).getWeatherContainer();
            LiuDigtalClock clock = (LiuDigtalClock) HomeTouch.placeWidget(launcher, "Weather");
            assertEquals("No weather data", text(weather3d, R.id.clock_weather));
            assertEquals("No weather data", text(clock, R.id.clock_weather));

            // Without a clock app a tap on the time opens nothing; a tap on the weather opens the
            // weather screen, whose forecast both widgets then show.
            while (shadowOf(launcher).getNextStartedActivity() != null) {
                // screens the launcher itself opened at its start
            }
            HomeTouch.tap(weather3d.findViewById(R.id.clock_time));
            assertNull(shadowOf(launcher).getNextStartedActivity());
            HomeTouch.tap(weather3d.findViewById(R.id.clock_weather));
            WidgetWeatherActivity screen = HomeTouch.nextStarted(launcher);
            // Text is temperature with a degree sign, condition, then city and country.
            await(weather3d, "21° Sunny · Lisbon, PT");
            await(clock, "21° Sunny · Lisbon, PT");
            screen.finish();

            // Six hours later the user unlocks the phone: the widgets ask for a new forecast.
            forecast[0] = "{\"city\":\"Oslo\",\"country\":\"NO\",\"temp\":-3,\"high\":1,\"low\":-6,\"condition\":\"Snow\"}";
            // Moves the clock Robolectric reports six hours ahead, the time the weather code
            // reads.
            SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 6 * 3600_000L);
            launcher.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
            await(weather3d, "-3° Snow · Oslo, NO");
            await(clock, "-3° Snow · Oslo, NO");
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
