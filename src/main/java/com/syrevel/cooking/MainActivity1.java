/*
 * Lists recipe titles with their categories, parsed from the text asset named in the starting
 * Intent. onCreate reads the extras, calls setTextDisplay to fill three parallel arrays, then
 * binds EfficientAdapter, which indexes mTitle and category by row position. Tapping a row opens
 * FragmentPagerSupport with the whole story array and the tapped position.
 */
package com.syrevel.cooking;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;

public class MainActivity1 extends Activity {
	String file_name, sub_title;
	private String[] textFile;
	/**
	 * These 1000-slot arrays remain only if the asset cannot be opened; otherwise setTextDisplay
	 * replaces them with arrays of textFile.length / 3 slots.
	 */
	private String[] category = new String[1000];
	private Context context;
	private String[] mTitle = new String[1000];
	private String[] story = new String[1000];
	private ListView list;
	private EfficientAdapter adapter;
	/**
	 * Index into textFile; the parse starts from its current value, which is 0 on a new instance.
	 */
	int k = 0;

	private void setTextDisplay() {

		try {
			// The asset is read with one read call into a buffer sized by available(), then
			// decoded with the platform default charset.
			InputStream is = getAssets().open(file_name);
			int size = is.available();
			Log.i("Size", size + "***");
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			String text = new String(buffer);
			// Pieces cycle title, category, story: 9 pieces give 3-slot arrays and piece 7 (7 % 3
			// = 1) goes to category[2]; with 7 pieces only 2 records fit, so the exception at k =
			// 6 drops the leftover piece.
			textFile = text.split("@xyz@");
			mTitle = new String[textFile.length / 3];
			category = new String[textFile.length / 3];
			story = new String[textFile.length / 3];
			// Runs until an index goes out of range; the exception ends the parse
			while (true) {

				if (k % 3 == 0) {
					mTitle[k / 3] = textFile[k];

					for (int i = 0; i <= k / 3; i++) {

						System.out.println("Debug===" + mTitle[i]);

					}
				}
				else if (k % 3 == 1) {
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
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		Intent i = getIntent();
		// Receiving the Data
		file_name = i.getExtras().getString("file_name");
		sub_title = i.getExtras().getString("sub_title");

		getActionBar().setTitle(sub_title);
		setTextDisplay();
		list = (ListView) findViewById(R.id.msg_list);
		adapter = new EfficientAdapter(this);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent i = new Intent(MainActivity1.this,
						FragmentPagerSupport.class);
				// The story array travels under the key "title" and the subtitle under "story";
				// the receiver selects an entry by "position".
				i.putExtra("title", story);
				i.putExtra("story", sub_title);
				i.putExtra("position", position);
				startActivity(i);

			}
		});

	}

	public class EfficientAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		public EfficientAdapter(Context context) {
			mInflater = LayoutInflater.from(context);

		}

		@Override
		public int getCount() {
			return mTitle.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are inflated once and then recycled; the ViewHolder tag caches the TextViews so
			// findViewById runs only for new rows.
			if (convertView == null) {

				convertView = mInflater.inflate(R.layout.copyof_list_row, null);
				holder = new ViewHolder();

				holder.title = (TextView) convertView
						.findViewById(R.id.txt_title1);
				holder.name = (TextView) convertView
						.findViewById(R.id.txt_title2);
				holder.date = (TextView) convertView
						.findViewById(R.id.txt_title3);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.title.setText(mTitle[position]);
			holder.name.setText(category[position]);

			return convertView;

		}

		class ViewHolder {
			TextView title, date, name;
		}



	}

}
