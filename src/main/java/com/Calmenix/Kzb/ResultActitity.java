/*
 * Shows a result text passed in the launching intent, reads it aloud with text-to-speech once the
 * engine reports it is ready, and vibrates briefly as speech starts. onCreate stores the text in
 * TEXT for the engine's onInit callback and wires the close button to finish. It also counts
 * launches in the private "MAIN" preferences and, every fifth counted launch, offers a rating
 * dialog whose answer is saved under "review" so that the dialog stops once answered. onDestroy
 * stops and shuts down the speech engine.
 */
package com.Calmenix.Kzb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

public class ResultActitity extends Activity implements OnInitListener {
	private TextToSpeech tts;
	private Vibrator vibrator;
	/**
	 * Filled from the "text" extra in onCreate and read by onInit, which speaks whatever it holds
	 * at that moment.
	 */
	String TEXT = "";
	private SharedPreferences preferences;

	/**
	 * Speaks only when the engine started and US English has its data and is supported; every
	 * other outcome is just logged and nothing is spoken.
	 */
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {

			int result = tts.setLanguage(Locale.US);

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "This Language is not supported");
			} else {
				speakOut(TEXT);
			}

		} else {
			Log.e("TTS", "Initilization Failed!");
		}

	}

	private void speakOut(String text) {
		// QUEUE_FLUSH drops any utterance still queued, so only this text plays.
		tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
		vibrator.vibrate(200);
	}

	@Override
	public void onDestroy() {
		// The null check covers an activity destroyed before onCreate created the engine; stop and
		// shutdown release the engine.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result_activity);
		preferences = this.getSharedPreferences("MAIN",
				Context.MODE_PRIVATE);
		final String text = getIntent().getStringExtra("text");
		tts = new TextToSpeech(this, ResultActitity.this);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		TEXT = text;

		TextView tv = findViewById(R.id.textView1);
		tv.setText(text);
		Button btn_close = findViewById(R.id.button1);
		btn_close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// The count is read before it is incremented. Example: a stored 5 shows the dialog and
		// then saves 6. A stored 0 on the very first launch is skipped by the non-zero check.
		int started = preferences.getInt("started", 0);
		if(started %5==0 && started !=0){
			ReminderToReview(this);
		}
		Editor editor = preferences.edit();
		editor.putInt("started", started + 1);
		editor.commit(); 
	}
	/**
	 * Shows the dialog only while "review" is still 0. "Rate" opens the store page and saves 1,
	 * "no thanks" saves -1, and either one stops later dialogs. "Remind me later" writes nothing,
	 * so the dialog returns at the next multiple of five.
	 */
	public void ReminderToReview(final Context ct) {
		int review = preferences.getInt("review",0);
		final Editor edit = preferences.edit();
		if (review == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(ct);
			builder.setMessage("اذا اعجبك تطبيق جهاز كشف الكذب , هل يمكننا أخذ دقيقة من وقتك لتقييم التطبيق؟ شكرا على دعم التطبيق. ")
			.setCancelable(false)
			.setPositiveButton("قيم الان !",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Builds a market: URI from this app's own package name, so the store opens
					// its details page.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
	                                               + ct.getPackageName()));
	                               ct.startActivity(intent);
	                               edit.putInt("review", 1);
	               				edit.commit();
								
								
							}
						}).setNegativeButton("لا , شكرا",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										edit.putInt("review", -1);
	               				edit.commit();
									}
								}).setNeutralButton("ذكرني لاحقا",
								new DialogInterface.OnClickListener() {
									// Leaves "review" at 0 on purpose, which keeps the reminder
									// active.
									public void onClick(DialogInterface dialog, int which) {
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			}
			
		}

}
