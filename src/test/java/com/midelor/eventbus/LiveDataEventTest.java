package com.midelor.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LiveDataEventTest {
    @Test
    public void handsItsDataOutOnce() {
        LiveDataEvent<String> event = new LiveDataEvent<>("applied", false);
        assertEquals("applied", event.getConsumedData());
        assertNull(event.getConsumedData());
        assertEquals("applied", event.getData());
    }
}
