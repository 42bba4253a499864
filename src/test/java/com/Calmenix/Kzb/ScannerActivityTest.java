/*
 * Drives ScannerActivity, the manifest's launcher activity, under Robolectric. After setup the
 * prompt is shown, the tray image is visible, the scan-bar and print images are not, and an
 * interstitial is loaded. A long press on the tray starts a timed run. By 2 s the prompt shows an
 * analysing message and the print image appears. By 7 s the verdict is shown in green or red, the
 * prompt is restored, and ResultActitity has been started with the verdict as "text".
 */
package com.Calmenix.Kzb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    @Test
    public void launcherOpensTheScannerAndRequestsAnAd() {
        // The launch intent comes from the merged manifest, so this checks which class is the
        // launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.Calmenix.Kzb");
        assertEquals(ScannerActivity.class.getName(), launch.getComponent().getClassName());

        ScannerActivity activity = Robolectric.buildActivity(ScannerActivity.class, launch).setup().get();
        assertEquals(activity.getString(R.string.prompt), text(activity, R.id.txt_prompt));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_tray).getVisibility());
        assertTrue(activity.findViewById(R.id.img_scan_bar).getVisibility() != View.VISIBLE);
        assertTrue(activity.findViewById(R.id.img_print).getVisibility() != View.VISIBLE);
        assertTrue(interstitial(activity).isLoaded());
    }

    @Test
    public void eachLongPressShowsAVerdictAndOpensTheResultScreen() {
        ScannerActivity activity = Robolectric.setupActivity(ScannerActivity.class);
        // Replaces the activity's random source with fixed picks. Each scan must draw exactly one
        // nextInt(9): pick 0 gives the green verdict and pick 8 the red one, and a third draw
        // would run past the array.
        activity.rnd = new Random() {
            private final int[] picks = {0, 8};
            private int next;

            @Override
            public int nextInt(int bound) {
                assertEquals(9, bound);
                return picks[next++];
            }
        };
        scan(activity, "انت تقول الحقيقة", Color.GREEN);
        scan(activity, "كل ما قلته كذب !", Color.RED);
    }

    /**
     * Plays one full scan on the paused main looper and checks both stages.
     */
    private void scan(ScannerActivity activity, String verdict, int colour) {
        activity.findViewById(R.id.img_tray).performLongClick();
        // Two seconds in, the analysing stage is showing and nothing has been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("جار تحليل النتيجة , الرجاء الانتظار...", text(activity, R.id.txt_prompt));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_print).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Five more seconds, 7 s in total, finish the scan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TextView result = activity.findViewById(R.id.txt_result);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals(verdict, result.getText().toString());
        assertEquals(colour, result.getCurrentTextColor());
        assertEquals(View.GONE, activity.findViewById(R.id.img_print).getVisibility());
        assertEquals(activity.getString(R.string.prompt), text(activity, R.id.txt_prompt));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActitity.class.getName(), started.getComponent().getClassName());
        assertEquals(verdict, started.getStringExtra("text"));
        // The ad was shown and closed at once; closing it requested the next one.
        assertTrue(interstitial(activity).isLoaded());
    }

    /**
     * Reads the activity's private interstitial field by reflection. With the InterstitialAd in
     * stubs, isLoaded() is true only after a loadAd that no show() has yet followed.
     */
    private static InterstitialAd interstitial(ScannerActivity activity) {
        return ReflectionHelpers.getField(activity, "interstitial");
    }

    private static String text(ScannerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
