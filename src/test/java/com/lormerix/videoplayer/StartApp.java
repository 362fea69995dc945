/*
 * Prints the texts a user would see on the first two screens, asserting nothing except that the
 * splash moves on. It grants the notification permission, builds the splash and advances the main
 * looper until the splash starts another activity. It then builds MainActivity from that very
 * intent. print walks each window's view tree through collect.
 */
package com.lormerix.videoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric creates MyApplication from the manifest, launches SplashActivity and
 * follows the app on to MainActivity, printing each screen with its visible texts.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // Granting first keeps the splash from starting a permission request, which this raw
        // getNextStartedActivity loop would take for the next screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen);
        Intent next = null;
        // Up to 400 steps of 100 ms, 40 s of looper time, the same limit ScreensTest.splashNext
        // uses.
        for (int i = 0; i < 400 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(screen).getNextStartedActivity();
        }
        if (next == null) throw new AssertionError("the splash did not go on");
        print(Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }

    static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen " + activity.getLocalClassName() + ":" + texts);
    }

    static void collect(View view, StringBuilder texts) {
        // A view that isn't VISIBLE is skipped along with its whole subtree; buttons are
        // TextViews, so their labels are printed too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.append(" [").append(((TextView) view).getText()).append("]");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
