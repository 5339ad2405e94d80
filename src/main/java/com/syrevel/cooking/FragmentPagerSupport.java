/*
 * Pages through an array of strings passed in the "title" extra, one fragment per entry, starting
 * at the page given by the "position" extra. The array sits in a static field so the static
 * adapter and fragment classes can read it without a reference to the activity. The header shows
 * the current page as number over total and is updated both by the page-change listener and by
 * each fragment as its view is built. Arrow buttons step one page back or forward, and the share
 * action sends the current entry as plain text.
 */
package com.syrevel.cooking;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;

public class FragmentPagerSupport extends FragmentActivity
{
	private ListView list;
	private String[] textFile;

	private String[] category = new String[1000];
	/**
	 * Static and shared with MyAdapter and PageFragment; onCreate replaces it with the intent's
	 * array, so its length is the page count.
	 */
	private static String[] mTitle = new String[1000];
	private String[] story = new String[1000];
	int k = 0;

	static MainActivity1 ma;

	MyAdapter mAdapter;

	private void setTextDisplay()
	{
		try
		{
			InputStream is = getAssets().open("horror_stories.txt");

			// available() is taken as the full size of the asset.
			int size = is.available();
			Log.i("Size", size + "***");
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();

			String text = new String(buffer);
			textFile = text.split("@xyz@");
			int count = textFile.length / 3;
			mTitle = new String[count];
			category = new String[count];
			story = new String[count];
			// Runs until indexing past the arrays throws and ends the parse
			while (true)
			{
				if ((k % 3) == 0)
				{
					mTitle[k / 3] = textFile[k];
				}
				else if ((k % 3) == 1)
					category[k / 3] = textFile[k];
				else if ((k % 3) == 2)
					story[k / 3] = textFile[k];

				k++;
			}
		}
 catch (Exception e)
		{
			System.out.println("excepton occur" + e);
		}
	}

	ViewPager mPager;

	String title;

	@SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_pager);
		mTitle = getIntent().getStringArrayExtra("title");
		// The action bar title comes from the "story" extra, not from the title array.
		title = getIntent().getStringExtra("story");
        getActionBar().setTitle(title);

		mAdapter = new MyAdapter(getSupportFragmentManager());

		index = (TextView) findViewById(R.id.content_header);
		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(mAdapter);
		// Defaults to 1 when the extra is missing, which opens the second page.
		int position = getIntent().getIntExtra("position",1);
		// Set before the listener below is attached, so this jump fires no onPageSelected; the
		// fragment's onCreateView fills the header for the first page instead.
		mPager.setCurrentItem(position);
		mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
		{
			@Override
			public void onPageSelected(int position)
			{
				// Shows the one-based page over the total, for example position 0 of 5 pages gives
				// "1/5".
				index.setText(position + 1 + "/" + mTitle.length);
			}
		});

		ImageButton left = (ImageButton) findViewById(R.id.goto_first);
		left.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// ViewPager clamps the target to the valid range, so pressing left on page 0 stays
				// on page 0, and right on the last page stays there too.
				mPager.setCurrentItem(mPager.getCurrentItem() - 1);
			}
		});
		ImageButton right = (ImageButton) findViewById(R.id.goto_last);
		right.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mPager.setCurrentItem(mPager.getCurrentItem() + 1);
			}
		});

	}
	 @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.menu_share, menu);
			return true;
		}

		public boolean onOptionsItemSelected(MenuItem item) {
			// Handle item selection
			switch (item.getItemId()) {
	        case R.id.action_share_item:
	        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
	    	sharingIntent.setType("text/plain");
	    	// Shares the string of the page currently shown, taken from the same static array the
	    	// pages display.
	    	sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,mTitle[mPager.getCurrentItem()]);
	    	startActivity(Intent.createChooser(sharingIntent, "Share via"));
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
			}
		}
	public static class MyAdapter extends FragmentPagerAdapter
	{
		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// Page count follows the static array, so it reflects the intent data set in onCreate.
			return mTitle.length;
		}

		@Override
		public Fragment getItem(int position) {
			return PageFragment.newInstance(position);
		}
	}

	TextView index;

	public static class PageFragment extends Fragment
	{
		int mNum;

		/**
		 * Create a new instance of PageFragment, providing "num" as an
		 * argument.
		 */
		static PageFragment newInstance(int num) {
			PageFragment f = new PageFragment();

			// Supply num input as an argument.
			Bundle args = new Bundle();
			args.putInt("num", num);
			f.setArguments(args);

			return f;
		}

		/**
		 * When creating, retrieve this instance's number from its arguments.
		 */
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Falls back to page 1 when no arguments were set, though newInstance always sets
			// them.
			mNum = getArguments() != null ? getArguments().getInt("num") : 1;
		}

		/**
		 * The Fragment's UI is a text view showing the text for its
		 * instance number.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View v = inflater.inflate(R.layout.page, container, false);
			TextView textView = (TextView) v.findViewById(R.id.pageText);
			// Reads the static array at this fragment's stored index; trim drops whitespace around
			// the entry.
			String s = mTitle[mNum].trim();
			textView.setText(s);
			FragmentPagerSupport activity = (FragmentPagerSupport) getActivity();
			// Uses the pager's current item rather than mNum because neighbouring pages are also
			// built off screen; for the first page shown this sets the header that onPageSelected
			// missed.
			activity.index.setText(activity.mPager.getCurrentItem() + 1 + "/" + mTitle.length);
			return v;
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
		}
	}
}
