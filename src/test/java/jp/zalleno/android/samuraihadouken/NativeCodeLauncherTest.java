/*
 * Checks what NativeCodeLauncher's static calls do against a freshly created MainActivity: the
 * dialogs and their buttons, the store and tweet intents, the review callback count, and the log
 * lines of the score and notice services. start() resets the static counter before each test,
 * since it would otherwise carry over between tests.
 */
package jp.zalleno.android.samuraihadouken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeCodeLauncher.class)
public class NativeCodeLauncherTest {
	/**
	 * Store URI for this app's own package, expected from both the review dialog and the first
	 * MaruApps entry.
	 */
	private static final String MARKET = "market://details?id=jp.zalleno.android.samuraihadouken";
	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(MainActivity.class);
		ShadowNativeCodeLauncher.reviewYesCalls = 0;
	}

	/**
	 * Clicks a button on the newest dialog, then runs the main looper so handlers posted by the
	 * click finish before the caller asserts; Example reuses it.
	 */
	static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns the message of the index-th entry with this tag, counted in write order; throws if
	 * fewer entries exist.
	 */
	private static String log(String tag, int index) {
		return ShadowLog.getLogsForTag(tag).get(index).msg;
	}

	@Test
	public void reviewAlert() {
		NativeCodeLauncher.showReviewAlert();
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("侍波動剣", dialog.getTitle());
		assertEquals("今ならレビューを書くと必殺技\n真空波動剣を習得できるよ！", dialog.getMessage());
		press(DialogInterface.BUTTON_NEGATIVE);
		// The negative button must start nothing and must not reach the native callback.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(0, ShadowNativeCodeLauncher.reviewYesCalls);

		NativeCodeLauncher.showReviewAlert();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals(1, ShadowNativeCodeLauncher.reviewYesCalls);

		// With checkActivities on, starting an activity that no intent resolves throws; the
		// positive press must still reach nativeReviewYes.
		shadowOf(activity.getApplication()).checkActivities(true);
		NativeCodeLauncher.showReviewAlert();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(2, ShadowNativeCodeLauncher.reviewYesCalls);
	}

	@Test
	public void margeAppsAlertAndMaruApps() {
		NativeCodeLauncher.showMargeAppsAlert();
		press(DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(activity).getNextStartedActivity());

		NativeCodeLauncher.showMargeAppsAlert();
		press(DialogInterface.BUTTON_POSITIVE);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MaruAppsActivity.class.getName(), started.getComponent().getClassName());
		MaruAppsActivity apps = Robolectric.buildActivity(MaruAppsActivity.class, started).setup().get();
		ListView list = apps.getListView();
		assertEquals("侍波動剣", list.getItemAtPosition(0));
		shadowOf(list).performItemClick(0);
		assertEquals(MARKET, shadowOf(apps).getNextStartedActivity().getDataString());
		// A second tap while activities are checked shows that the click survives a missing store
		// app.
		shadowOf(activity.getApplication()).checkActivities(true);
		shadowOf(list).performItemClick(0);
	}

	@Test
	public void tweet() {
		NativeCodeLauncher.tweet(12);
		// Text and hashtags are compared percent-encoded, with the count 12 inside the text.
		assertEquals("https://twitter.com/intent/tweet?text="
				+ "%E7%AB%B9%E3%82%9212%E6%9C%AC%E6%96%AC%E3%81%A3%E3%81%9F%E3%81%A7%E3%81%94%E3%81%96%E3%82%8B%E3%80%82"
				+ "&url=http://goo.gl/bxQ61r&hashtags="
				+ "%E4%BE%8D%E6%B3%A2%E5%8B%95%E5%89%A3%2CAndroid%E3%82%A2%E3%83%97%E3%83%AA",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void servicesReceiveTheirCalls() {
		NativeCodeLauncher.reportScore(1500);
		NativeCodeLauncher.showRankings();
		NativeCodeLauncher.preloadAppNotifier();
		NativeCodeLauncher.showAppNotifier();
		// The board id is the package name plus _scoreboard1, and the int score reaches postScore
		// as a string.
		assertEquals("postScore jp.zalleno.android.samuraihadouken_scoreboard1 1500", log("ScoreCenter", 0));
		assertEquals("show", log("ScoreCenter", 1));
		assertEquals("preload MainActivity", log("AppNotifier", 0));
		assertEquals("show MainActivity", log("AppNotifier", 1));
	}
}
