/*
 * Runnable that calls the static MainActivity.runPendingTask, passing its captured activity as the
 * argument instead of calling an instance method.
 */
package com.midetia.app;

public final class PendingTaskRunnable implements Runnable {
    public final MainActivity activity;

    public PendingTaskRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity.runPendingTask(this.activity);
    }
}
