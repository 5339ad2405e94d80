/*
 * Shows a fixed grid layout whose eight cell handlers each open MainActivity with one asset file
 * name and its display title, taken from the same index of two parallel arrays. MainActivity reads
 * those extras as the asset to parse and as the action bar title, so entry i of both arrays must
 * describe the same list. The options menu holds one item that opens this app's store page.
 */
package com.syrevel.cooking;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public class GridActivity extends Activity {
	/**
	 * Asset names passed to MainActivity, which opens each with getAssets().open, so every name
	 * must match an asset file exactly.
	 */
	private String[] file_name = new String[] {"god.txt", "goddess.txt", "moral.txt", "tenaliraman.txt", "Singhasan.txt","Akabar.txt", "panchatantra.txt", "betaal.txt" };
	String[] sub_title = new String[] {"\u092a\u094c\u0930\u093e\u0923\u093f\u0915 \u0915\u0925\u093e\ufffd?\u0902",
			"\u0906\u0927\ufffd?\u092f\u093e\u0924\ufffd?\u092e\u093f\u0915 \u0915\u0925\u093e\ufffd?\ufffd?",
			"\u092a\ufffd?\u0930\u0947\u0930\u0923\u093e\u0926\u093e\u092f\u0915 \u0915\u0939\u093e\u0928\u093f\u092f\u093e\u0902",
			"\u0924\u0947\u0928\u093e\u0932\u0940\u0930\u093e\u092e",
			"\u0938\u093f\u0902\u0939\u093e\u0938\u0928 \u092c\u0924\ufffd?\u0924\u0940\u0938\u0940",
			"\u0905\u0915\u092c\u0930-\u092c\u0940\u0930\u092c\u0932",
			"\u092a\u0902\u091a\u0924\u0928\ufffd?\u0924\ufffd?\u0930 \u0915\u0939\u093e\u0928\u093f\u092f\u093e\u0902",
			"\u0935\u093f\u0915\ufffd?\u0930\u092e-\u092c\u0947\u0924\u093e\u0932"};
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActionBar is an API 11 call, which the HONEYCOMB target annotation on this method
		// marks.
		getActionBar().setTitle(R.string.app_name);
	    setContentView(R.layout.grid);
	}
	 
	public void onClick_cell1(View v){
		Intent i = new Intent(this, MainActivity.class);
		// Cell n sends index n-1 of both arrays, so cell 1 sends file_name[0] with sub_title[0].
		i.putExtra("file_name",file_name[0]);
		i.putExtra("sub_title",sub_title[0]);
		
		startActivity(i);
	
	}

	/**
	 * Same pattern as cell 1 with index 1; cells 3 to 8 follow with indexes 2 to 7.
	 */
	public void onClick_cell2(View v) {
		Intent i = new Intent(this, MainActivity.class);
		i.putExtra("file_name",file_name[1]);
		i.putExtra("sub_title",sub_title[1]);
		startActivity(i);

	}
	public void onClick_cell3(View v) {
		Intent i = new Intent(this, MainActivity.class);
		i.putExtra("file_name",file_name[2]);
		i.putExtra("sub_title",sub_title[2]);
		startActivity(i);

	}
	public void onClick_cell4(View v) {
		Intent i = new Intent(this, MainActivity.class);
		i.putExtra("file_name",file_name[3]);
		i.putExtra("sub_title",sub_title[3]);
		startActivity(i);

	}
	public void onClick_cell5(View v) {
		Intent i = new Intent(this, MainActivity.class);
		i.putExtra("file_name",file_name[4]);
		i.putExtra("sub_title",sub_title[4]);
		startActivity(i);

	}
	public void onClick_cell6(View v) {
		Intent i = new Intent(this, MainActivity.class);
		i.putExtra("file_name",file_name[5]);
		i.putExtra("sub_title",sub_title[5]);
		startActivity(i);

	}
	public void onClick_cell7(View v) {
		Intent i = new Intent(this, MainActivity.class);
		i.putExtra("file_name",file_name[6]);
		i.putExtra("sub_title",sub_title[6]);
		startActivity(i);

	}
	public void onClick_cell8(View v) {
		Intent i = new Intent(this, MainActivity.class);
		i.putExtra("file_name",file_name[7]);
		i.putExtra("sub_title",sub_title[7]);
		startActivity(i);

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_rate, menu);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
        case R.id.menu_rate:
        	Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        	startActivity(goToMarket);
            return true;
        default:
            return super.onOptionsItemSelected(item);
		}
	}


	
}
