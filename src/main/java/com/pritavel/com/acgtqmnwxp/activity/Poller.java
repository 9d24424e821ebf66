/*
 * Calls AppState.pollConnection in an endless loop on the thread that runs it, using one shared
 * instance.
 */
package com.pritavel.com.acgtqmnwxp.activity;

import com.pritavel.com.acgtqmnwxp.support.AppState;

final class Poller implements Runnable {
    public static final Poller INSTANCE;

    public final void run() {
        do {
            AppState.pollConnection();
        } while (true);
    }

    private Poller() {
    }

    static {
        INSTANCE = new Poller();
    }
}
