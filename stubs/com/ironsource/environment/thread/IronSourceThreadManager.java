// Stand-in for the ironSource SDK's thread manager (obfuscated b): runs a task and then releases its latch.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public final class IronSourceThreadManager {

    private IronSourceThreadManager() {
    }

    public static void b(Runnable task, CountDownLatch latch) {
        try {
            task.run();
        } finally {
            latch.countDown();
        }
    }
}
