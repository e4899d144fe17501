/*
 * Drives the NativeCodeLauncher calls in one sequence, feeding each dialog and started intent into
 * the next step, and prints the results instead of asserting them.
 */
package jp.zalleno.android.samuraihadouken;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Does the native game code's part and prints what came of each call. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeCodeLauncher.class)
public class Example {

	/**
	 * Takes the next intent the activity started and prints it as a URI; getNextStartedActivity
	 * returns null when none is queued, so toUri would throw if the step before started nothing.
	 */
	private static Intent started(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		System.out.println("started " + intent.toUri(0));
		return intent;
	}

	@Test
	public void run() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Set after setup, so only log lines written from here on, such as those from the score
		// and notice services, are echoed to stdout.
		ShadowLog.stream = System.out;
		NativeCodeLauncher.showReviewAlert();
		NativeCodeLauncherTest.press(DialogInterface.BUTTON_POSITIVE);
		started(activity);
		System.out.println("nativeReviewYes calls: " + ShadowNativeCodeLauncher.reviewYesCalls);
		NativeCodeLauncher.showMargeAppsAlert();
		NativeCodeLauncherTest.press(DialogInterface.BUTTON_POSITIVE);
		// Robolectric records started activities but does not launch them, so the intent from the
		// apps dialog's positive button is used to build a real MaruAppsActivity.
		MaruAppsActivity apps = Robolectric.buildActivity(MaruAppsActivity.class, started(activity)).setup().get();
		shadowOf(apps.getListView()).performItemClick(0);
		started(apps);
		NativeCodeLauncher.showRankings();
		NativeCodeLauncher.reportScore(1500);
		NativeCodeLauncher.tweet(12);
		// Picks up the tweet intent; the ranking and score calls go to the ScoreCenter log instead
		// of starting activities.
		started(activity);
		NativeCodeLauncher.preloadAppNotifier();
		NativeCodeLauncher.showAppNotifier();
	}
}
