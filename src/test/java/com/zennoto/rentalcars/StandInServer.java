package com.zennoto.rentalcars;

import java.net.BindException;

import stubs.server.StubServer;

/**
 * Test support: starts the stand-in server (stubs/server) once per JVM. Call ensureStarted() from
 * a test's @BeforeClass; tests then reach it at the app's own host names through the hosts file
 * and trust store set in surefire's argLine.
 */
public final class StandInServer {

    private static final String STARTED = "stubs.server.started";

    private StandInServer() {
    }

    /** Robolectric loads test classes once per sandbox, so the JVM-wide mark is a system property. */
    public static synchronized void ensureStarted() throws Exception {
        if (System.getProperty(STARTED) != null) {
            return;
        }
        try {
            StubServer.start();
        } catch (BindException e) {
            // Another JVM on this machine already serves the ports.
        }
        System.setProperty(STARTED, "true");
    }
}
