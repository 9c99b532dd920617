// Stand-in for the ads library's InterstitialAd, with no network and no ad content: an ad loads
// on the main looper's next turn, and show() opens it and the user closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

public class InterstitialAd {
	private final Handler handler;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) { handler = new Handler(context.getMainLooper()); }

	public void setAdUnitId(String adUnitId) {}

	public void setAdListener(AdListener adListener) { this.adListener = adListener; }

	public void loadAd(AdRequest adRequest) {
		handler.post(new Runnable() {
			public void run() {
				loaded = true;
				adListener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() { return loaded; }

	public void show() {
		loaded = false;
		adListener.onAdOpened();
		adListener.onAdClosed();
	}
}
