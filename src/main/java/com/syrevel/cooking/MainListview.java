/*
 * Shows one recipe category from the bundled SQLite database. onCreate takes the category index
 * and title from the Intent, then starts AddTask. Constructing the task fetches the rows through
 * SqlLiteDbHelper_new, doInBackground turns each row into a key/value map, and onPostExecute wraps
 * the maps in LazyAdapter1 and attaches it to the list. A tap sends the row's title, subtitle and
 * description with the category index to Receipes.
 */
package com.syrevel.cooking;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("NewApi")
public class MainListview extends AppCompatActivity {
	String file_name, sub_title;
	private String[] textFile;
	private String[] category = new String[1000];
	private Context context;
	private String[] mTitle = new String[1000];
	private String[] story = new String[1000];
	private ListView list;
	private LazyAdapter1 adapter;
	int k = 0;
	SqlLiteDbHelper_new dbHelper;

	// Keys of the row maps handed to the list adapter
	static final String KEY_ID = "id";
	static final String KEY_TITLE = "name";
	static final String KEY_SUBTITLE = "subname";
	static final String KEY_DESC = "desc";
	static final String KEY_THUMB_URL = "thumb_url";
	static final String KEY_READ = "read";
	static final String KEY_BOOKMARK = "bookmark";
	
	/**
	 * Category index from the Intent; it selects the table in getAllRows and is forwarded to
	 * Receipes as cat_pos.
	 */
	public int pos;

	private void setTextDisplay() {

		try {
			InputStream is = getAssets().open(file_name);
			int size = is.available();
			Log.i("Size", size + "***");
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			String text = new String(buffer);
			textFile = text.split("@xyz@");
			mTitle = new String[textFile.length / 3];
			category = new String[textFile.length / 3];
			story = new String[textFile.length / 3];
			// Runs until an index goes out of range; the exception ends the parse
			while (true) {

				if (k % 3 == 0) {
					mTitle[k / 3] = textFile[k];
				} else if (k % 3 == 1) {
					category[k / 3] = textFile[k];
				}

				else if (k % 3 == 2) {
					story[k / 3] = textFile[k];
				}

				k = k + 1;

			}
		}

		catch (Exception e) {

			System.out.println("excepton occur" + e);
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cat_item_list);
		dbHelper = new SqlLiteDbHelper_new(MainListview.this);

		Intent i = getIntent();
		// Receiving the Data
		pos = i.getExtras().getInt("position");
		sub_title = i.getExtras().getString("title");

		getSupportActionBar().setTitle(sub_title);
		setTextDisplay();
		list = (ListView) findViewById(R.id.msg_list);
		
		// The list has no adapter until onPostExecute runs, so it shows no rows and cannot deliver
		// clicks before then, which keeps adapter non-null in the click handler.
		new AddTask().execute();
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent i = new Intent(MainListview.this, Receipes.class);
				i.putExtra("title", adapter.getTitle(position));
				i.putExtra("ingred", adapter.getSubTitle(position));
				i.putExtra("receipe", adapter.getDescription(position));
				i.putExtra("cat_pos", pos);
				startActivity(i);

			}
		});

		AdView mAdView = (AdView) findViewById(R.id.adView);
		// Requests a banner ad for the adView in this layout.
		AdRequest adRequest = new AdRequest.Builder().setRequestAgent("banner")
				.build();
		mAdView.loadAd(adRequest);

	}

	class AddTask extends AsyncTask<Void, String, ArrayList<HashMap<String, String>>> {

		/**
		 * Field initializers run when the task is constructed on the UI thread, so the database
		 * query happens in onCreate before execute; doInBackground only reshapes rows already
		 * fetched.
		 */
		ArrayList<RowsData> rows = dbHelper.getAllRows(pos);
		ArrayList<HashMap<String, String>> astro = new ArrayList<HashMap<String, String>>();
		ProgressDialog dialog = new ProgressDialog(MainListview.this);

		@Override
		protected void onPreExecute() {
			dialog.setMessage("LOADING...");
			dialog.setIndeterminate(true);
			// Not cancelable, so the dialog covers the screen from onPreExecute until
			// onPostExecute dismisses it.
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected ArrayList<HashMap<String, String>> doInBackground(Void... params) {

			ArrayList<HashMap<String, String>> recipeList = new ArrayList<HashMap<String, String>>();
			for (int i = 0; i < rows.size(); i++) {
				// creating new HashMap
				HashMap<String, String> recipe = new HashMap<String, String>();
				// adding each child node to HashMap key => value
				recipe.put(KEY_ID, String.valueOf(i));
				recipe.put(KEY_TITLE, rows.get(i).getTitle());
				recipe.put(KEY_SUBTITLE, rows.get(i).getSubTitle());
				recipe.put(KEY_DESC, rows.get(i).getDescription());
				recipe.put(KEY_READ,
						String.valueOf(rows.get(i).getRead()));
				recipe.put(KEY_BOOKMARK,
						String.valueOf(rows.get(i).getBookmark()));

				// adding HashList to ArrayList
				recipeList.add(recipe);

			}

			return recipeList;
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
			dialog.dismiss();
			
			adapter = new LazyAdapter1(MainListview.this, result);
			list.setAdapter(adapter);

		}
	}

}
