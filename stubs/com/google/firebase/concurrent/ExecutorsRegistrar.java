// Stand-in for com.google.firebase.concurrent.ExecutorsRegistrar (Firebase common, not served as a jar here):
// Firebase's shared executors, made on first use: a (background) and b (lightweight) scheduled executors.
package com.google.firebase.concurrent;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ExecutorsRegistrar {
    public static final Supplier<ScheduledExecutorService> a = Suppliers.memoize(
            () -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    public static final Supplier<ScheduledExecutorService> b = Suppliers.memoize(
            () -> Executors.newScheduledThreadPool(1));
}
