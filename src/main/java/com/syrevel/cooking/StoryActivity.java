/*
 * Displays one text passed in by Intent and lets the user share it. onCreate sets the action bar
 * title from the "title" extra and shows the trimmed "story" extra. The options menu offers a
 * share action that sends the same trimmed text as plain text through the system chooser.
 */
package com.syrevel.cooking;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class StoryActivity extends AppCompatActivity {
	private TextView story, storyTitle;
	private String storyTitleNew, storyNew;
	private static final int RESULT_SETTINGS = 1;
	private static final int MENU_ABOUT = Menu.FIRST;
	private static final int MENU_HELP = Menu.FIRST + 1;
	private static final int MENU_SEARCH = Menu.FIRST + 2;

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.series);
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// These preferences default to "Small" and "White" when unset; here they are only logged.
		String prefsize = sharedPrefs.getString("prefsize", "Small");
		String prefcolor = sharedPrefs.getString("prefcolor", "White");

		Log.e("size", prefsize);
		Log.e("color", prefcolor);
		Intent m = getIntent();
		storyTitleNew = m.getStringExtra("title");
		storyNew = m.getStringExtra("story");

		story = (TextView) findViewById(R.id.story);

		getSupportActionBar().setTitle(storyTitleNew);

		// The story extra must be present; trim strips leading and trailing whitespace.
		story.setText(storyNew.trim());

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_share, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();

		switch (id) {
		case R.id.action_share_item:
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, storyNew.trim());
			sendIntent.setType("text/plain");
			// createChooser shows the app picker every time rather than using a default handler.
			startActivity(Intent.createChooser(sendIntent, "Share via"));
			return true;

		default:

		}

		// Items other than share go to the superclass.
		return super.onOptionsItemSelected(item);
	}

}
