/*
 * Static bridge methods that the game can call to open dialogs, store pages, scoreboards, a tweet
 * page and app notices. Each public method fetches the current Cocos2dxActivity and posts its work
 * through runOnUiThread, because dialogs and activity starts must happen on the UI thread. The
 * review dialog reports a positive answer back to native code through nativeReviewYes. The
 * other-apps dialog hands its positive answer to showApps. The only shared state is the scoreboard
 * ID constant.
 */
package jp.zalleno.android.samuraihadouken;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import jp.maru.android.appnotifier.AppNotifier;
import jp.maru.scorecenter.ScoreCenter;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NativeCodeLauncher {

	/**
	 * Implemented in native code and run on the UI thread, from the review dialog's positive
	 * button.
	 */
	static native void nativeReviewYes();

	public static void showReviewAlert() {
		final Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(R.string.app_name);
				// The line separator splits the message over two lines; the negative button below
				// has a null listener, so it only dismisses the dialog.
				builder.setMessage("今ならレビューを書くと必殺技"
				                 + System.getProperty("line.separator")
				                 + "真空波動剣を習得できるよ！");
				builder.setPositiveButton("レビューを書く", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The market scheme targets this app's own package name; if no activity
						// can handle it, the exception is swallowed and nothing is shown.
						Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						try {
							activity.startActivity(intent);
						} catch (ActivityNotFoundException e) {
						}
						// Fires even if no store page opened. It does not wait for any
						// sign that a review was actually written.
						NativeCodeLauncher.nativeReviewYes();
					}
				});
				builder.setNegativeButton("いいえ", null);
				AlertDialog dialog = builder.create();
				dialog.show();
			}
		});
	}

	public static void showMargeAppsAlert() {
		final Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(R.string.app_name);
				builder.setMessage("他のマルジュアプリも"
						         + System.getProperty("line.separator")
						         + "遊んでみませんか？");
				builder.setPositiveButton("はい", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// showApps posts a further runnable, so the apps activity starts after
						// this click handler has returned.
						NativeCodeLauncher.showApps();
					}
				});
				builder.setNegativeButton("いいえ", null);
				AlertDialog dialog = builder.create();
				dialog.show();
			}
		});
	}

	public static void showApps() {
		final Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(new Intent(activity, MaruAppsActivity.class));
			}
		});

	}

	public static void showRankings() {
		final Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// ScoreCenter is used as a singleton; no setup is done here, so it must already be
				// initialized.
				ScoreCenter scoreCenter = ScoreCenter.getInstance();
				scoreCenter.show();
			}
		});
	}

	/**
	 * The score is final so the runnable can capture it, and it is posted as a decimal string,
	 * e.g. 1234 becomes "1234".
	 */
	public static void reportScore(final long score) {
		final Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ScoreCenter scoreCenter = ScoreCenter.getInstance();
				scoreCenter.postScore(SCORE_BOARD_ID, String.valueOf(score));
			}
		});
	}

	private static byte[] readFileToByte(final String filePath) throws Exception {
		Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
		AssetManager assets = activity.getResources().getAssets();
		// Throws if the asset path does not exist, passing the exception to the caller.
		InputStream inputStream = assets.open(filePath);

		final Bitmap bm = BitmapFactory.decodeStream(inputStream);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect on the output.
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		// Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the written
		// bytes.
		baos.close();

		inputStream.close();

		return baos.toByteArray();
	}

	public static void tweet(final int score) {
		final Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				String url = "http://goo.gl/bxQ61r";
				// The score fills the %d slot, e.g. 25 gives the message with 25 in it.
				String msg = String.format("竹を%d本斬ったでござる。", score);
				String hash = null;
				try {
					// Encoding as UTF-8 lets the Japanese text and the comma between the two
					// hashtags pass as query values; UTF-8 is always supported, so the catch
					// should not run.
					msg = URLEncoder.encode(msg, "UTF-8");
					hash = URLEncoder.encode("侍波動剣,Androidアプリ", "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The short link is appended without encoding, and the three values become
				// parameters of the tweet web intent.
				String urlstring = "https://twitter.com/intent/tweet?text=" + msg
						+ "&url=" + url + "&hashtags=" + hash;
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlstring));
				activity.startActivity(browserIntent);
			}
		});
	}

	public static void preloadAppNotifier() {
		final Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Both AppNotifier calls take the activity as their context.
				AppNotifier.preload(activity);
			}
		});
	}

	public static void showAppNotifier() {
		final Cocos2dxActivity activity = Cocos2dxActivity.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AppNotifier.show(activity);
			}
		});
	}

	/**
	 * Board ID given to postScore by reportScore.
	 */
	private static final String SCORE_BOARD_ID = "jp.zalleno.android.samuraihadouken_scoreboard1";
}
