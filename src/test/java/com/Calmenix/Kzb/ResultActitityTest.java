/*
 * Drives ResultActitity under Robolectric with a verdict passed in the "text" extra. The activity
 * shows the text, speaks it once text-to-speech reports success for an available language,
 * vibrates for 200 ms, finishes on its button, and stops and shuts the engine down when destroyed.
 * Every open raises the "started" count in the "MAIN" preferences, and some opens bring up a
 * rating dialog until "review" is set.
 */
package com.Calmenix.Kzb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ResultActitityTest {

    /**
     * This is the preferences file the activity writes. The first test's check that "started" is 1
     * after a single open relies on it being empty at the start of each test.
     */
    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("MAIN", Context.MODE_PRIVATE);

    /**
     * Runs the activity through create, start and resume. Each call builds a new activity and a
     * new speech engine, so tts() must follow the open it belongs to.
     */
    private static ActivityController<ResultActitity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActitity.class)
                .putExtra("text", "انت صادق");
        return Robolectric.buildActivity(ResultActitity.class, intent).setup();
    }

    /**
     * Shadow of the engine constructed most recently, which is the one from the latest open().
     */
    private static ShadowTextToSpeech tts() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void showsSpeaksVibratesClosesAndShutsTheEngineDown() {
        ActivityController<ResultActitity> controller = open();
        ResultActitity activity = controller.get();
        assertEquals("انت صادق", ((TextView) activity.findViewById(R.id.textView1)).getText().toString());

        ShadowTextToSpeech tts = tts();
        // The language must be registered as available before onInit; without it the next test
        // gets the "not supported" log line and no speech.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // The test fires the init listener by hand, and this SUCCESS is what produces the speech
        // and the 200 ms vibration checked below.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, tts.getCurrentLanguage());
        assertEquals(Collections.singletonList("انت صادق"), tts.getSpokenTextList());
        assertEquals(200, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE))
                .getMilliseconds());

        // The button only finishes the activity; the engine is stopped and shut down once
        // destroy() runs.
        activity.findViewById(R.id.button1).performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertTrue(tts.isStopped());
        assertTrue(tts.isShutdown());
    }

    @Test
    public void aFailingEngineOrLanguageIsLoggedAndNothingIsSpoken() {
        Vibrator vibrator = (Vibrator) open().get().getSystemService(Context.VIBRATOR_SERVICE);
        ShadowTextToSpeech tts = tts();
        // ERROR writes the first log line. The SUCCESS that follows still fails, because no
        // language was made available, and writes the second.
        tts.getOnInitListener().onInit(TextToSpeech.ERROR);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(tts.getSpokenTextList().isEmpty());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals("Initilization Failed!", ShadowLog.getLogsForTag("TTS").get(0).msg);
        assertEquals("This Language is not supported", ShadowLog.getLogsForTag("TTS").get(1).msg);
    }

    @Test
    public void remindsOnEachFifthCountUntilRatedAndRateOpensTheStore() {
        // Starting from an empty count, the count goes from 0 to 1 and no dialog appears.
        open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, preferences.getInt("started", 0));

        // A stored count of 5, raised to 6 by the open, brings up the dialog. The neutral button
        // leaves "review" unset, so the dialog can come back.
        preferences.edit().putInt("started", 5).commit();
        open();
        assertEquals(6, preferences.getInt("started", 0));
        AlertDialog later = click(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(preferences.contains("review"));

        preferences.edit().putInt("started", 10).commit();
        ResultActitity activity = open().get();
        AlertDialog rate = click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(rate != later);
        assertEquals("market://details?id=com.Calmenix.Kzb",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(1, preferences.getInt("review", 0));

        // At 15, with "review" = 1, no new dialog is built, so the latest one is still the rate
        // dialog.
        preferences.edit().putInt("started", 15).commit();
        open();
        assertSame(rate, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noThanksEndsTheReminders() {
        // The negative button on the dialog from a stored count of 5 writes "review" = -1.
        preferences.edit().putInt("started", 5).commit();
        open();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(-1, preferences.getInt("review", 0));
    }

    /**
     * AlertDialog button clicks go through a handler message. The main looper is therefore idled
     * before returning, so the click's effects on preferences and started activities can be
     * checked.
     */
    private static AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }
}
