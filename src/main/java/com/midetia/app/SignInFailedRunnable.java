package com.midetia.app;

/**
 * Runnable that only calls MainActivity.onSignInFailed and carries no other state.
 */
public final class SignInFailedRunnable implements Runnable {
    public final MainActivity activity;

    public SignInFailedRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.onSignInFailed();
    }
}
