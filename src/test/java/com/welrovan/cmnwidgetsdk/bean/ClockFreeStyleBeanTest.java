package com.welrovan.cmnwidgetsdk.bean;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClockFreeStyleBeanTest {
    @Test
    public void roundTripsThroughItsJson() {
        ClockFreeStyleBean bean = new ClockFreeStyleBean();
        bean.setName("neon");
        bean.setDownload_url("http://127.0.0.1/neon.zip");
        bean.setLayer(new ClockFreeStyleLayerBean[]{new ClockFreeStyleLayerBean(), new ClockFreeStyleLayerBean()});
        bean.setSpan_x(4);
        bean.setFont("roboto");
        String json = new Gson().toJson(bean);

        ClockFreeStyleBean read = new Gson().fromJson(json, ClockFreeStyleBean.class);
        assertEquals("neon", read.getName());
        assertEquals("http://127.0.0.1/neon.zip", read.getDownload_url());
        assertEquals(2, read.getLayer().length);
        assertEquals(4, read.getSpan_x());
        assertEquals(2, read.getSpan_y());
        assertEquals("roboto", read.getFont());
        assertEquals(ClockFreeStyleBean.sLastVersion, read.getVersion());
        assertEquals(json, new Gson().toJson(read));
    }
}
