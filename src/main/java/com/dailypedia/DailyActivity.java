/*
 * Shows a screen titled with the top title held by the MyApplication instance.
 */
package com.dailypedia;

import android.app.Activity;
import android.os.Bundle;

public class DailyActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(MyApplication.getInstance().getTop_title());
	}
}
