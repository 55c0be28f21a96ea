/*
 * Walks the launch flow once and prints what a user would read, asserting nothing. It builds the
 * launch activity and idles the main looper so the consent dialog fragment is attached, then
 * prints that dialog's visible texts and clicks its agree view. The activity recorded as started
 * next is built from that same intent and its window is printed after a wait. If no dialog is
 * attached or no activity is started, a null dereference ends the run.
 */
package com.cynemex.ai15;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cynemex.ai15.ui.SplLaunchActivity;
import com.xxtzhinedh.ltxz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's start command. Starts the app in Robolectric against the stand-in
 * server at the manifest's SERVER_URL, prints the consent dialog, agrees, and prints the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        SplLaunchActivity launch = Robolectric.buildActivity(SplLaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // If no fragment carries this tag after the first idle, consent is null and the next line
        // throws.
        DialogFragment consent = (DialogFragment) launch.getSupportFragmentManager().findFragmentByTag("ConsentDialog");
        View dialog = consent.getDialog().getWindow().getDecorView();
        System.out.println("== Consent dialog ==");
        print(dialog);
        dialog.findViewById(R.id.tvClickYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(launch).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // Robolectric only records the started intent, so the named activity is built here with
        // that intent, letting its extras reach it.
        Activity main = Robolectric.buildActivity(type, next).setup().get();
        // The real-time sleep lets work on other threads progress before the idle below runs what
        // they posted to the main looper.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + type.getSimpleName() + " ==");
        print(main.getWindow().getDecorView());
    }

    /**
     * Depth-first walk that prints each non-empty TextView's text; a view that is not VISIBLE is
     * skipped with its whole subtree, so hidden parts of a layout print nothing.
     */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
