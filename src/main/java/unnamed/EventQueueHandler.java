/*
 * Moves events from any thread onto a Looper's thread: enqueue adds to a queue and posts one
 * message unless one is pending, and handleMessage delivers events to the listener until the queue
 * empties or 10 ms pass. scheduled, guarded by this handler's lock, marks that a drain message is
 * posted or running, so a burst of enqueue calls shares one message.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public final class EventQueueHandler extends Handler {
    public final EventListener listener;
    public final EventQueue queue;
    public final int maxDrainMillis;
    public boolean scheduled;

    public EventQueueHandler(EventListener listener, Looper looper) {
        super(looper);
        this.listener = listener;
        this.maxDrainMillis = 10;
        this.queue = new EventQueue(9, false);
    }

    public final void enqueue(EventType eventType, Object payload) {
        QueuedEvent event = QueuedEvent.obtain(eventType, payload);
        synchronized (this) {
            this.queue.offer(event);
            if (!this.scheduled) {
                this.scheduled = true;
                // sendMessage returns false when the looper is quitting; the event then stays
                // queued and the exception reaches the caller.
                if (!sendMessage(obtainMessage())) {
                    throw new PosterException("Could not send handler message");
                }
            }
        }
    }

    // Delivers queued events until the queue is empty or the time budget is spent, then reposts itself.
    @Override
    public final void handleMessage(Message message) {
        boolean rescheduled = false;
        boolean drained = false;
        try {
            long startMillis = SystemClock.uptimeMillis();
            while (true) {
                QueuedEvent event = this.queue.poll();
                if (event == null) {
                    // The empty check repeats under the lock so an enqueue that saw scheduled
                    // still true cannot leave its event stranded once the flag clears.
                    synchronized (this) {
                        event = this.queue.poll();
                        if (event == null) {
                            this.scheduled = false;
                            drained = true;
                            return;
                        }
                    }
                }
                this.listener.deliver(event);
                // The budget is checked after each delivery, so one slow event can overrun it;
                // remaining events wait for the reposted message, letting other messages on the
                // looper run first.
                if (SystemClock.uptimeMillis() - startMillis >= this.maxDrainMillis) {
                    if (!sendMessage(obtainMessage())) {
                        throw new PosterException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            // The flag clears whenever the drain ends without reposting, including when deliver
            // throws. An empty queue clears it under the lock above.
            if (!drained) {
                this.scheduled = rescheduled;
            }
        }
    }
}
