// Stand-in for the cocos2d-x engine's activity: it remembers the running one.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	private static Cocos2dxActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
	}

	public static Cocos2dxActivity getActivity() {
		return activity;
	}
}
