package com.midetia.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not part of the test run: `mvn -B test -Dtest=StartApp` starts the app the way the launcher
 * does, against the stand-ins already running (README), and prints what its screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test public void launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== First screen");
        show(activity.getWindow().getDecorView());
        View skip = find(activity.getWindow().getDecorView(), "Skip");
        if (skip != null) skip.performClick();
        for (int i = 0; i < 100; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
        System.out.println("== Home");
        show(activity.getWindow().getDecorView());
    }

    /** Prints each visible text, hint and the intro video, in screen order. */
    private static void show(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println("  " + ((TextView) view).getText() + (((TextView) view).getHint() == null ? "" : " [" + ((TextView) view).getHint() + "]"));
        if (view instanceof VideoView) System.out.println("  (intro video)");
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) show(((ViewGroup) view).getChildAt(i));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) { View found = find(((ViewGroup) view).getChildAt(i), text); if (found != null) return found; }
        return null;
    }
}
