package com.evdazo.f3.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until done() holds or the time is up, so replies from OkHttp's threads arrive. */
public class MainLooper {

    public static void runUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        // Sleeps, then runs the tasks posted to the main looper, such as HttpManager deliveries.
        // Returns silently on timeout; callers assert afterwards.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
