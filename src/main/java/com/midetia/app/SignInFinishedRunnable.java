package com.midetia.app;

/**
 * Runnable that only calls MainActivity.onSignInFinished and carries no other state.
 */
public final class SignInFinishedRunnable implements Runnable {
    public final MainActivity activity;

    public SignInFinishedRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.onSignInFinished();
    }
}
