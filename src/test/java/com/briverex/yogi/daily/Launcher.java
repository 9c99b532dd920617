/*
 * Runs the app end to end and only prints, without assertions. start opens whatever the launch
 * intent names, taps View Quote, and advances the main looper five seconds. It then opens the
 * activity that the splash started. open builds any activity class from an intent and reports its
 * class, title and button.
 */
package com.briverex.yogi.daily;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// Starts the app as Android would, under Robolectric: the launch intent picks the activity, the
// clock runs, the user taps View Quote and waits; each screen is printed.
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The class comes from the manifest's launch intent and is not hard-coded.
		Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		splash.findViewById(R.id.viewQuoteBtn).performClick();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		// If the splash started nothing, getNextStartedActivity returns null and open fails when
		// it reads the component.
		open(shadowOf(splash).getNextStartedActivity());
	}

	private static Activity open(Intent intent) throws Exception {
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		// Runs the tasks due in the next 100 ms before the title and button are read.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		// Screens without this button return null, and the printed line then leaves out the button
		// part.
		Button button = activity.findViewById(R.id.viewQuoteBtn);
		System.out.println(activity.getClass().getSimpleName() + ": " + activity.getTitle()
				+ (button == null ? "" : ", button: " + button.getText()));
		return activity;
	}
}
