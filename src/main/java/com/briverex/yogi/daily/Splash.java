/*
 * Shows the splash screen, hands the settings held in its fields to the shared MyApplication
 * instance, then opens DailyActivity. onCreate reads the stored subscription flag and posts
 * message 0. Message 0 copies the settings and posts message 1, which uses a stored launch counter
 * to decide whether to load an interstitial ad. Tapping view-quote shows a blocking dialog and
 * schedules message 2, which opens DailyActivity after five seconds. If an ad opens first, message
 * 2 is cancelled, and closing the ad posts message 3 to open DailyActivity instead.
 */
package com.briverex.yogi.daily;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dailypedia.DailyActivity;
import com.dailypedia.MyApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends Activity {
	/**
	 * Created in the instance initializer below, which runs during construction, so it is already
	 * set when onCreate posts to it.
	 */
	private Handler mHandler;
	private MyApplication myApplication;
	private InterstitialAd interstitial;
	// vvvvvvvv ====== Here Master Info === vvvvvvvvv
	private final String MasterName = "Wisdom Of A Yogi";
	private String top_title = "Yogi's Wisdom";
	private String dataBaseName = "wisdomdaily";
	private final String about_master = "For years Wisdom Of A Yogi has spoken to a worldwide audience on timeless issues such as meditation, freedom, love, happiness, and enlightenment.";
	private String rate_googlePLay_msg = "Rate Wisdom Of A Yogi Daily now on Google Play Store.";
	private String share_msg = "Share Wisdom Of A Yogi Daily with your fellow devotees!";
	// Master images shown by the app
	private int[] masterImageAray = { R.drawable.daily,
			R.drawable.daily1, R.drawable.daily2, R.drawable.daily3, R.drawable.daily4};
	private int app_icon = R.drawable.launch_icon;
	// Ringtone file in res/raw
	private int ringtone_file = R.raw.chinese_music;
	// vvvvvv Admob Ads Info vvvvvvvv
	private final String adUnitId = "YOUR_BANNER_AD_UNIT_ID";// banner ad unit id
	private final String adUnitFscreen = "YOUR_INTERSTITIAL_AD_UNIT_ID";// full screen ad unit id (home screen)
																									
	// vvvv Google inApp billing Info vvvv
	private String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	private String inApp_productId = "ad_free_yogi";

	/**
	 * Read once in onCreate from shared preferences; when true, no interstitial is loaded or
	 * shown.
	 */
	private boolean IsSubscriptionDone;
	private ProgressDialog mProgressDialog = null;
	private boolean isNextActvityCalled;

	private void displayToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		myApplication = MyApplication.getInstance();
		IsSubscriptionDone = myApplication.getSharedPreferences().getBoolean(
				"IsSubscriptionDone", false);
		// Starts the chain: message 0 copies the settings, then posts message 1.
		mHandler.sendEmptyMessageDelayed(0, 100);
	}

	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		displayToast("onUserLeaveHint");
		// Also drops a pending message 2, so leaving the app during the five-second wait stops the
		// splash from opening the next screen.
		cancelProgressBar();
	}

	protected void onResume() {
		super.onResume();

	}

	public void onViewQuote(View view) {
		// Fallback: if no ad opens within five seconds, message 2 closes the dialog and opens
		// DailyActivity.
		mHandler.sendEmptyMessageDelayed(2, 5000);
		progressBar();
		// Only an ad that has already loaded is shown here; otherwise onAdLoaded shows it later,
		// because the dialog is then non-null.
		if (interstitial != null && interstitial.isLoaded()
				&& !IsSubscriptionDone) {
			interstitial.show();
		}
	}

	private void progressBar() {
		try {
			mProgressDialog = ProgressDialog.show(this, "", "", true);
			// The dialog can't be dismissed, so the user waits for message 2 or an ad.
			mProgressDialog.setCancelable(false);
			mProgressDialog.setCanceledOnTouchOutside(false);
		} catch (final Exception e) {
			Log.e("", "exception :" + e);
			e.printStackTrace();
		}
	}

	private void cancelProgressBar() {
		try {
			if (mProgressDialog != null) {
				mProgressDialog.dismiss();
				mProgressDialog = null;
			}
			// Because message 2 is removed here, any path that closes the dialog also stops the
			// timed navigation.
			mHandler.removeMessages(2);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The back key is ignored, so the splash is left only through the handler's navigation.
	 */
	public void onBackPressed() {}

	protected void onDestroy() {
		super.onDestroy();
		isNextActvityCalled = true;
		cancelProgressBar();
		// Clears every pending message so no delayed navigation runs after the activity is gone.
		mHandler.removeCallbacksAndMessages(null);
	}

	{
	// =============
		mHandler = new Handler() {
			public void handleMessage(final android.os.Message msg) {
				switch (msg.what) {

				case 0:
					try {
						StringBuffer imageName = new StringBuffer();
						for (final int imageNameCode : masterImageAray) {
							// Builds a comma-separated list with a trailing comma, e.g. ids 10 and
							// 11 give "10,11,".
							imageName.append(imageNameCode + ",");
						}
						myApplication.setDataBaseName_db(dataBaseName);
						myApplication.setAdUnitId(adUnitId);
						myApplication.setInterstitalAdsId(adUnitFscreen);
						myApplication.setMastername(MasterName);
						myApplication.setAbout_master(about_master);
						myApplication.setApp_icon(app_icon);
						myApplication.setTop_title(top_title);
						myApplication.setMusic_raw(ringtone_file);
						myApplication
								.setMasterImgNames(imageName.toString());
						myApplication.setRateGooglePlay_msg(rate_googlePLay_msg);
						myApplication.setShare_msg(share_msg);
						myApplication
								.setArrow_left_image(R.drawable.arrow_left);
						myApplication
								.setArrow_right_image(R.drawable.arrow_right);
					    myApplication.setIn_app_billPublicKey(base64EncodedPublicKey);
						myApplication.setIn_app_productsId(inApp_productId);

					} catch (final Exception e) {
						Log.e("", "exception :" + e);
						e.printStackTrace();
					}
					// Sent even if the copy above threw, so the ad decision still runs.
					mHandler.sendEmptyMessageDelayed(1, 0);
					break;
				case 1:
					int isShowFulScreenAd = myApplication
							.getSharedPreferences().getInt(
									"isShowFulScreenAd", 1);
					// The counter defaults to 1. The first launch stores 2 and shows no ad; later
					// launches read 2 and load the interstitial unless subscribed.
					if (!IsSubscriptionDone && isShowFulScreenAd > 1) {
						displayFullScreenAd();
					} else {
						if (isShowFulScreenAd < 2) {
							myApplication.getEditor().putInt(
									"isShowFulScreenAd",
									++isShowFulScreenAd);
							myApplication.getEditor().commit();
						}
					}
					break;
				case 2:
					cancelProgressBar();
					displayToast("Load Next Screen: " + isNextActvityCalled);
					isNextActvityCalled = true;
					Intent intent = new Intent(Splash.this,
							DailyActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					// finish() removes the splash, so Back from DailyActivity does not return
					// here.
					finish();
					break;
				// Posted one second after an ad closes; opens the same screen as message 2 but
				// leaves the dialog alone.
				case 3:
					Intent intent2 = new Intent(Splash.this,
							DailyActivity.class);
					intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent2);
					finish();
					break;

				}
			};
		};
	}

	private void displayFullScreenAd() {
		try {
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(adUnitFscreen);
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);

			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					displayToast("onAdLoaded");
					// A non-null dialog means the user tapped view-quote before loading ended, so
					// the ad is shown at once.
					if (!IsSubscriptionDone && mProgressDialog != null) {
						cancelProgressBar();
						interstitial.show();
					}
				}

			
				public void onAdClosed() {
					super.onAdClosed();
					isNextActvityCalled = true;
					// Once the ad has opened, message 2 has been removed, so this message is the
					// way to the next screen.
					mHandler.sendEmptyMessageDelayed(3, 1000);
					displayToast("onAdClosed " + isNextActvityCalled);
				}

				
				public void onAdLeftApplication() {
					displayToast("onAdLeftApplication");
					super.onAdLeftApplication();
				}

				
				public void onAdOpened() {
					displayToast("onAdOpened");
					// Hiding the button stops a second tap from scheduling another message 2.
					findViewById(R.id.viewQuoteBtn)
							.setVisibility(View.INVISIBLE);
					cancelProgressBar();
					super.onAdOpened();
				}

			});
		} catch (final Exception e) {
			Log.e("", "exception :" + e);
			e.printStackTrace();
		}
	}

}
