/*
 * Runs a timed scan screen. A long press on the tray image sweeps a scan bar over it, then after
 * five seconds shows one verdict picked at random, colours it, and opens ResultActitity with that
 * verdict as the "text" extra. An interstitial ad is requested in onCreate, requested again each
 * time it is closed, and shown after a verdict only if one has loaded. The nested callbacks share
 * the Random and Handler fields.
 */
package com.Calmenix.Kzb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class ScannerActivity extends Activity {
	private InterstitialAd interstitial;
	Random rnd;
	Handler han = new Handler();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_scanner);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("YOUR_TEST_DEVICE_ID").build();
		interstitial.loadAd(adRequest);
		// Requests a new ad as soon as one is dismissed, so one may be ready for the next verdict.
		interstitial.setAdListener(new AdListener() {
			public void onAdClosed() {
				interstitial.loadAd(new AdRequest.Builder().build());
			}
		});
		rnd = new Random();
		final ImageView img_tray = findViewById(R.id.img_tray);
		final ImageView img_scan_bar = findViewById(R.id.img_scan_bar);
		final ImageView img_print = findViewById(R.id.img_print);
		final TextView txt_result = findViewById(R.id.txt_result);
		img_tray.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// The travel distance is the tray height minus the bar height, which keeps the bar
				// inside the tray. For example, a 400 px tray and a 40 px bar give 360 px. Both
				// heights are read at press time, after layout.
				Animation mAnimation = new TranslateAnimation(0, 0, 0,
						img_tray.getHeight() - img_scan_bar.getHeight());
				mAnimation.setDuration(300);
				mAnimation.setFillAfter(true);
				// Three repeats in REVERSE mode give four 300 ms passes (down, up, down, up), 1.2
				// s in all, ending back at the top. fillAfter holds that last position.
				mAnimation.setRepeatCount(3);
				mAnimation.setRepeatMode(Animation.REVERSE);
				mAnimation.setAnimationListener(new AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
						// Hides the previous verdict and shows the print image while the scan
						// runs.
						txt_result.setVisibility(View.GONE);
						img_print.setVisibility(View.VISIBLE);
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						final TextView txt_prompt = findViewById(R.id.txt_prompt);
						txt_prompt.setText("جار تحليل النتيجة , الرجاء الانتظار...");
						// After a 5000 ms delay the Handler runs this on the thread it was created
						// on, where the UI updates below are made.
						han.postDelayed(new Runnable() {
							
							@Override
							public void run() {
								final String[] verdicts = {
										"انت تقول الحقيقة",
										"انت كاذب",
										"كلامك صحيح",
										"كلامك كذب",
										"انت صادق",
										"انت تكذب",
										"لا يمكن التحديد : الرجاء اعادة المحاولة",
										"كلامك غير صحيح",
										"كل ما قلته كذب !"
								};
								// nextInt over the array length gives an index from 0 to 8. Only
								// index 0 gets green text, and every other index, including 2 and
								// 4, gets red.
								int id = rnd.nextInt(verdicts.length);
								String text = verdicts[id];
								txt_result.setText(text);
								txt_result.setVisibility(View.VISIBLE);
								if(id==0)
									txt_result.setTextColor(Color.GREEN);
								else
									txt_result.setTextColor(Color.RED);
								img_print.setVisibility(View.GONE);
								Intent intent = new Intent(ScannerActivity.this,
										ResultActitity.class);
								intent.putExtra("text", text);
								ScannerActivity.this.startActivity(intent);
								// Puts back the prompt from resources, replacing the "analysing"
								// text set when the sweep ended.
								txt_prompt.setText(R.string.prompt);
								if (interstitial.isLoaded())
									interstitial.show();
								
							}
						}, 5000);
					}
				});
				img_scan_bar.startAnimation(mAnimation);
				img_scan_bar.setVisibility(View.VISIBLE);
				// Returning false reports the long press as not consumed.
				return false;
			}

		});
	}
}
