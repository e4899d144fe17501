/*
 * Lists app names from a string array and, on a tap, opens the store page for the package at the
 * same index in a second array.
 */
package jp.zalleno.android.samuraihadouken;

import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class MaruAppsActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.maru_app_names)));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		try {
			// The tapped position indexes maru_app_packages, so that array must stay in step with
			// maru_app_names; if no app handles the market URI, nothing is started and the tap is
			// ignored.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
					+ getResources().getStringArray(R.array.maru_app_packages)[position])));
		} catch (ActivityNotFoundException e) {
		}
	}
}
