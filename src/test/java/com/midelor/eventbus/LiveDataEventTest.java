package com.midelor.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveDataEventTest {
    @Test
    public void handsItsDataOutOnce() {
        LiveDataEvent<String> event = new LiveDataEvent<>("applied", false);
        assertEquals("applied", event.getConsumedData());
        assertNull(event.getConsumedData());
        assertEquals("applied", event.getData());
    }
}
