// Stand-in for the ads library's AdListener: the callbacks that Splash overrides, doing nothing.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {}

	public void onAdClosed() {}

	public void onAdLeftApplication() {}

	public void onAdOpened() {}
}
