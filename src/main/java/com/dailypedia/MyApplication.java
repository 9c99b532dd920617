/*
 * Serves as the process's Application object and holds app-wide state. onCreate stores the running
 * instance in a static field and opens a private preferences file named after the package,
 * together with one editor. Other code reaches these through getInstance, which returns null until
 * onCreate has run. The other fields are configuration values filled in through setters; only
 * top_title is read back here, and DailyActivity uses it as its title.
 */
package com.dailypedia;

import android.app.Application;
import android.content.SharedPreferences;

public class MyApplication extends Application {
	private static MyApplication instance;
	private SharedPreferences sharedPreferences;
	/**
	 * Made once in onCreate and handed to every caller, so edits from different places pile up in
	 * the same editor until one of them commits or applies.
	 */
	private SharedPreferences.Editor editor;
	private String dataBaseName_db, adUnitId, interstitalAdsId, mastername, about_master, top_title,
			masterImgNames, rateGooglePlay_msg, share_msg, in_app_billPublicKey, in_app_productsId;
	private int app_icon, music_raw, arrow_left_image, arrow_right_image;

	public void onCreate() {
		super.onCreate();
		// Must be set before any activity calls getInstance, or that call returns null.
		instance = this;
		// The file is named after the package, so SplashTest reads the launch counter and
		// subscription flag from the same file through getSharedPreferences.
		sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		editor = sharedPreferences.edit();
	}

	public static MyApplication getInstance() { return instance; }

	public SharedPreferences getSharedPreferences() { return sharedPreferences; }

	public SharedPreferences.Editor getEditor() { return editor; }

	public String getTop_title() { return top_title; }

	public void setDataBaseName_db(String dataBaseName_db) { this.dataBaseName_db = dataBaseName_db; }

	public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

	public void setInterstitalAdsId(String interstitalAdsId) { this.interstitalAdsId = interstitalAdsId; }

	public void setMastername(String mastername) { this.mastername = mastername; }

	public void setAbout_master(String about_master) { this.about_master = about_master; }

	public void setApp_icon(int app_icon) { this.app_icon = app_icon; }

	public void setTop_title(String top_title) { this.top_title = top_title; }

	public void setMusic_raw(int music_raw) { this.music_raw = music_raw; }

	public void setMasterImgNames(String masterImgNames) { this.masterImgNames = masterImgNames; }

	public void setRateGooglePlay_msg(String rateGooglePlay_msg) { this.rateGooglePlay_msg = rateGooglePlay_msg; }

	public void setShare_msg(String share_msg) { this.share_msg = share_msg; }

	public void setArrow_left_image(int arrow_left_image) { this.arrow_left_image = arrow_left_image; }

	public void setArrow_right_image(int arrow_right_image) { this.arrow_right_image = arrow_right_image; }

	public void setIn_app_billPublicKey(String in_app_billPublicKey) { this.in_app_billPublicKey = in_app_billPublicKey; }

	public void setIn_app_productsId(String in_app_productsId) { this.in_app_productsId = in_app_productsId; }
}
