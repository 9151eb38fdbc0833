/*
 * Runnable that calls showMessages with the layout and message array captured at construction.
 */
package com.midetia.app;

import android.widget.LinearLayout;

import org.json.JSONArray;

public final class ShowMessagesRunnable implements Runnable {
    private final MainActivity activity;
    private final LinearLayout layout;
    /**
     * Held by reference, so any change made to the array before run executes is what showMessages
     * receives.
     */
    private final JSONArray messages;

    ShowMessagesRunnable(MainActivity activity, LinearLayout layout, JSONArray messages) {
        this.activity = activity;
        this.layout = layout;
        this.messages = messages;
    }

    @Override
    public void run() {
        activity.showMessages(layout, messages);
    }
}
