package com.midetia.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.midetia.stubs.Backend;
import com.midetia.stubs.Photon;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/**
 * The stand-ins of stubs/ for the tests: the backend on 8787 (the app's cashfree_backend_url),
 * direct UPI mode, and Photon on 8788, started once and left running.
 */
final class TestServers {
    static Backend backend;
    static Photon photon;

    private TestServers() {}

    static synchronized void start() {
        if (backend != null) return;
        try {
            backend = Backend.start(8787, false, true);
            photon = Photon.start(8788);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Runs the main looper until condition holds, while the activities' workers post back to it;
     * fails after about 10 s.
     */
    static void until(BooleanSupplier condition) {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > deadline) fail("Still waiting after 10 s");
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(10));
        }
    }
}
