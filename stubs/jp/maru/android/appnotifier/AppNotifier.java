// Stand-in for the AppNotifier app notice service: it logs each call.
package jp.maru.android.appnotifier;

import android.app.Activity;
import android.util.Log;

public class AppNotifier {

	public static void preload(Activity activity) {
		Log.i("AppNotifier", "preload " + activity.getLocalClassName());
	}

	public static void show(Activity activity) {
		Log.i("AppNotifier", "show " + activity.getLocalClassName());
	}
}
