/*
 * Prints each stage as text and asserts nothing. It loads the launcher class by the name the
 * package manager reports, so it follows whatever the manifest names. It then rebuilds the result
 * screen from the very intent the scanner started, and fires the engine's init itself.
 */
package com.Calmenix.Kzb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.Locale;

/**
 * The start: opens the manifest's launcher activity, long-presses the tray, runs the clock past the
 * scan and opens the screen that the scanner started. Run with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.Calmenix.Kzb");
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Activity scanner = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        System.out.println("Scanner: " + text(scanner, R.id.txt_prompt));
        scanner.findViewById(R.id.img_tray).performLongClick();
        // The 2 s and then 5 s steps are the points at which ScannerActivityTest finds the
        // analysing prompt and then the verdict.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("Scanner: " + text(scanner, R.id.txt_prompt));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        System.out.println("Verdict: " + text(scanner, R.id.txt_result));

        Activity result = Robolectric.buildActivity(ResultActitity.class,
                shadowOf(scanner).getNextStartedActivity()).setup().get();
        System.out.println("Result screen: " + text(result, R.id.textView1));
        // Registering the language before firing init is what makes a line get spoken. Without it,
        // nothing is spoken and the last spoken text prints as null.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        System.out.println("Spoken: " + tts.getLastSpokenText());
    }

    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
