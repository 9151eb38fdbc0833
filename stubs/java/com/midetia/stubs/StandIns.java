/*
 * Starts the STAND-INs of this directory, for the MideTia backend (Backend, 127.0.0.1:8787) and for
 * Photon (Photon, 127.0.0.1:8788), and keeps them serving until the process is stopped.
 * --cashfree starts the backend in Cashfree mode (config's cashfreeEnabled true).
 */
package com.midetia.stubs;

import java.io.IOException;
import java.util.Arrays;

public final class StandIns {
    private StandIns() {}

    public static void main(String[] args) throws IOException {
        boolean cashfree = Arrays.asList(args).contains("--cashfree");
        Backend.start(8787, cashfree, true);
        Photon.start(8788);
        System.out.println("MideTia backend stand-in on http://127.0.0.1:8787" + (cashfree ? " (Cashfree mode)" : "")
                + ", Photon stand-in on http://127.0.0.1:8788; stop with Ctrl+C");
    }
}
