/*
 * Checks the Splash screen's launch, ad and navigation paths under Robolectric. Each test advances
 * the main looper by hand through idle, so every timed step is asserted just before its deadline
 * and again at it. launch builds a new Splash and keeps its controller and instance for the
 * helpers. Tests that launch more than once within a test depend on the counter and flag that
 * earlier launches leave in shared preferences.
 */
package com.briverex.yogi.daily;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.dailypedia.DailyActivity;
import com.dailypedia.MyApplication;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	private ActivityController<Splash> controller;
	private Splash splash;

	private void launch() {
		controller = Robolectric.buildActivity(Splash.class).setup();
		splash = controller.get();
		// The first 100 ms let delayed startup work and any ad load callback run before a test
		// asserts.
		idle(100);
	}

	private static void idle(int ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	private Button button() {
		return splash.findViewById(R.id.viewQuoteBtn);
	}

	private Intent next() {
		return shadowOf(splash).getNextStartedActivity();
	}

	private void assertOpensDailyActivity() {
		Intent intent = next();
		assertEquals(DailyActivity.class.getName(), intent.getComponent().getClassName());
		// Navigation must also carry FLAG_ACTIVITY_CLEAR_TOP and finish the splash, not just name
		// DailyActivity.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void startsSplashFromLauncherAndIgnoresBack() {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertTrue(app instanceof MyApplication);
		assertEquals(Splash.class.getName(), intent.getComponent().getClassName());
		launch();
		assertEquals("View Quote", button().getText().toString());
		splash.onBackPressed();
		assertFalse(splash.isFinishing());
	}

	@Test
	public void handsTopTitleToDailyActivityAfter100ms() {
		Robolectric.buildActivity(Splash.class).setup();
		// Before the looper runs, top_title is still unset and DailyActivity's title reads null.
		assertNull(dailyTitle());
		idle(100);
		assertEquals("Yogi's Wisdom", dailyTitle());
	}

	private static CharSequence dailyTitle() {
		return Robolectric.buildActivity(DailyActivity.class).setup().get().getTitle();
	}

	@Test
	public void firstLaunchSavesCounterWithoutAdAndSecondLoadsOne() {
		launch();
		// After one launch the stored counter is 2 and no ad toast has appeared. The second launch
		// loads an ad and reports it with an onAdLoaded toast.
		assertEquals(2, MyApplication.getInstance().getSharedPreferences().getInt("isShowFulScreenAd", 0));
		assertNull(ShadowToast.getLatestToast());
		launch();
		assertEquals("onAdLoaded", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void viewQuoteWithoutAdOpensDailyActivityAfterFiveSeconds() {
		launch();
		button().performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(shadowOf(dialog).isCancelable());
		// At 4900 ms nothing has started yet, and the next 100 ms reaches the five-second mark.
		idle(4900);
		assertNull(next());
		idle(100);
		assertOpensDailyActivity();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void adShowsAtTapOrOnLoadAndDailyActivityFollowsItsClose() {
		launch();
		// On the second launch an ad is already loaded, so the tap hides the button and shows the
		// ad in place of the dialog.
		launch();
		button().performClick();
		assertEquals(View.INVISIBLE, button().getVisibility());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// DailyActivity must open exactly 1000 ms after the ad closes and not earlier. The
		// following five seconds must bring no second start.
		idle(999);
		assertNull(next());
		idle(1);
		assertOpensDailyActivity();
		idle(5000);
		assertNull(next());
		// A third Splash is tapped before its ad loads, so the dialog shows first. When the ad
		// loads within 100 ms it hides both the button and the dialog.
		splash = Robolectric.buildActivity(Splash.class).setup().get();
		button().performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		idle(100);
		assertEquals(View.INVISIBLE, button().getVisibility());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void subscribedLaunchLoadsNoAd() {
		launch();
		// With the subscription flag saved, the next launch loads no ad, so the tap takes the
		// five-second dialog path.
		MyApplication.getInstance().getSharedPreferences().edit().putBoolean("IsSubscriptionDone", true).commit();
		launch();
		assertNull(ShadowToast.getLatestToast());
		button().performClick();
		idle(5000);
		assertOpensDailyActivity();
	}

	@Test
	public void leavingWhileDialogIsUpStopsNavigationUntilNextTap() {
		launch();
		button().performClick();
		// Leaving closes the dialog and shows an onUserLeaveHint toast. It also stops the pending
		// navigation until the button is tapped again.
		controller.userLeaving();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("onUserLeaveHint", ShadowToast.getTextOfLatestToast());
		idle(5000);
		assertNull(next());
		assertFalse(splash.isFinishing());
		button().performClick();
		idle(5000);
		assertOpensDailyActivity();
	}
}
