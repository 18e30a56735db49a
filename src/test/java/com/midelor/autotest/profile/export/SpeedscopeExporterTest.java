package com.midelor.autotest.profile.export;

import static org.junit.Assert.assertEquals;

import com.midelor.autotest.profile.AutotestTracer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;

@RunWith(RobolectricTestRunner.class)
public class SpeedscopeExporterTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesTracedSectionsAsANestedSpeedscopeProfileThatParsesBack() throws Exception {
        AutotestTracer.start();
        AutotestTracer.beginSection("load");
        AutotestTracer.beginSection("parse");
        AutotestTracer.endSection("parse");
        AutotestTracer.beginSection("bind");
        AutotestTracer.endSection("bind");
        AutotestTracer.endSection("load");
        File file = new File(tmp.getRoot(), "out/speedscope_manual_p0.json");
        SpeedscopeExporter.INSTANCE.exportFromEvents("manual_p0", AutotestTracer.stop("", 0L).getRawEvents(), file);

        JSONObject root = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals("https://www.speedscope.app/file-format-schema.json", root.getString("$schema"));
        JSONArray frames = root.getJSONObject("shared").getJSONArray("frames");
        JSONObject profile = root.getJSONArray("profiles").getJSONObject(0);
        assertEquals(Thread.currentThread().getName(), profile.getString("name"));
        JSONArray events = profile.getJSONArray("events");
        StringBuilder order = new StringBuilder();
        ArrayDeque<Integer> open = new ArrayDeque<>();
        for (int i = 0; i < events.length(); i++) {
            JSONObject e = events.getJSONObject(i);
            int frame = e.getInt("frame");
            order.append(e.getString("type")).append(frames.getJSONObject(frame).getString("name")).append(' ');
            if (e.getString("type").equals("O")) open.push(frame); else assertEquals(frame, (int) open.pop());
        }
        assertEquals("Oload Oparse Cparse Obind Cbind Cload ", order.toString());
        assertEquals(events.getJSONObject(0).getLong("at"), profile.getLong("startValue"));
        assertEquals(events.getJSONObject(5).getLong("at"), profile.getLong("endValue"));
    }
}
