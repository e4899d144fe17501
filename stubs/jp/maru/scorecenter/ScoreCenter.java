// Stand-in for the ScoreCenter ranking service: it logs each call.
package jp.maru.scorecenter;

import android.util.Log;

public class ScoreCenter {
	public static ScoreCenter getInstance() {
		return new ScoreCenter();
	}

	public void show() {
		Log.i("ScoreCenter", "show");
	}

	public void postScore(String boardId, String score) {
		Log.i("ScoreCenter", "postScore " + boardId + " " + score);
	}
}
