/*
 * Checks TraceBeat's ring of enter (i) and exit (o) beats: beats from any thread are recorded only
 * between start and stop, dumpEvents returns them oldest first, and a full ring keeps only the
 * newest 1 << 19.
 */
package com.midelor.autotest.profile.ring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TraceBeatTest {

    @Test
    public void recordsEnterAndExitBeatsFromThreadsOnlyWhileStarted() throws Exception {
        TraceBeat.start();
        TraceBeat.i(0xFFFFF);
        // The worker's beats land between the outer enter and exit, at indexes 1 and 2.
        Thread worker = new Thread(() -> { TraceBeat.i(7); TraceBeat.o(7); });
        worker.start();
        worker.join();
        TraceBeat.o(0xFFFFF);
        TraceBeat.stop();
        // Recorded after stop, so it is not one of the four beats.
        TraceBeat.i(9);

        List<TraceBeat.BeatEvent> beats = TraceBeat.dumpEvents();
        assertEquals(4, beats.size());
        assertTrue(beats.get(0).isIn());
        assertEquals(0xFFFFF, beats.get(0).getMethodId());
        assertEquals(7, beats.get(1).getMethodId());
        assertFalse(beats.get(3).isIn());
        assertEquals(0xFFFFF, beats.get(3).getMethodId());
        assertTrue(beats.get(3).getTimeUs() >= beats.get(0).getTimeUs());
    }

    @Test
    public void aFullRingKeepsTheNewestBeatsOldestFirst() {
        TraceBeat.start();
        // Worked case: 524288 + 2 beats overwrite the two oldest (ids 0 and 1), so the first kept
        // id is 2 and the last is 524289; the 0xFFFFF mask changes none of these ids.
        for (int n = 0; n < (1 << 19) + 2; n++) TraceBeat.i(n & 0xFFFFF);
        TraceBeat.stop();
        List<TraceBeat.BeatEvent> beats = TraceBeat.dumpEvents();
        assertEquals(1 << 19, beats.size());
        assertEquals(2, beats.get(0).getMethodId());
        assertEquals((1 << 19) + 1, beats.get((1 << 19) - 1).getMethodId());
    }
}
