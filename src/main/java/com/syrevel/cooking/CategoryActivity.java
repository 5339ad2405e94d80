/*
 * Shows a grid of recipe categories, each cell built from one drawable in a resource array paired
 * with the title at the same index, and opens MainListview with the tapped position and title.
 * Every tap also shows an interstitial ad if one has finished loading. Closing an ad replaces it
 * with a new one and starts loading, so each ad object is shown at most once. A first-run flag
 * read from preferences at creation decides whether Back shows a rate dialog or just finishes, and
 * only the dialog's ok button clears that flag.
 */
package com.syrevel.cooking;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class CategoryActivity extends AppCompatActivity {
    private GridView gridView;
    private GridViewAdapter gridAdapter;
	private String[] file_name = new String[] {"vastu.txt", "direction.txt", "positive.txt", "health.txt", "nature.txt","decoration.txt","solution.txt", "dont.txt", "abc.txt" };
	/**
	 * Titles indexed by grid position: getData labels cell i with entry i and the click handler
	 * sends entry position, so the image array must not hold more items than this array.
	 */
	String[] sub_title = new String[] {"\u092c\u094d\u0930\u0947\u0915\u092b\u093e\u0938\u094d\u091f",
			"\u0915\u0947\u0915 \u0914\u0930 \u092a\u0941\u0921\u093f\u0902\u0917", "\u091a\u091f\u0928\u0940",
			"\u091a\u093e\u0907\u0928\u0940\u095b", "\u0938\u092c\u094d\u091c\u093f\u092f\u093e ",
			"\u0921\u094d\u0930\u093f\u0902\u0915\u094d\u0938", "\u095e\u093e\u0938\u094d\u091f \u095e\u0942\u0921",
			"\u0917\u0941\u091c\u0930\u0924\u0940 \u0916\u093e\u0928\u093e",
			"\u0906\u0907\u0938\u0915\u094d\u0930\u0940\u092e",
			"\u0928\u093e\u0928 \u0914\u0930 \u092a\u0930\u093e\u0920\u093e", "\u0928\u0949\u0928 \u0935\u0947\u091c",
			"\u092a\u0902\u091c\u093e\u092c\u0940 \u0916\u093e\u0928\u093e",
			"\u091a\u093e\u0935\u0932 \u0930\u0947\u0938\u093f\u092a\u0940",
			"\u0938\u094d\u0928\u0948\u0915\u094d\u0938", "\u0938\u0942\u092a",
			"\u0938\u093e\u0909\u0925 \u0907\u0902\u0921\u093f\u092f\u0928", "\u092e\u093f\u0920\u093e\u0908",
			"\u092a\u093e\u092a\u095c", "\u0906\u091a\u093e\u0930", "\u0930\u093e\u092f\u0924\u093e",
			"\u0938\u0932\u093e\u0926"};
    /**
     * Copy of the preference flag taken once in onCreate; it defaults to true when the key has
     * never been written and is not refreshed while the activity lives.
     */
    Boolean isFirstRun;
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setTitle(R.string.app_name);
     
        gridView = (GridView) findViewById(R.id.gridView);
        gridAdapter = new GridViewAdapter(this, R.layout.newgrid_item_layout, getData());
        gridView.setAdapter(gridAdapter);
        
        SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
        isFirstRun = pref.getBoolean("isFirstRun", true);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                
                //Create intent
                Intent intent = new Intent(CategoryActivity.this, MainListview.class);
                // MainListview receives both the raw grid position and the matching title, for
                // example tapping the third cell sends position 2 with sub_title[2].
                intent.putExtra("position", position);
                intent.putExtra("title", sub_title[position]);
                startActivity(intent);
                
            	// Called after startActivity, so a ready ad is shown once the list screen has been
            	// launched; when none has loaded yet the tap only navigates.
            	showInterstitial();
                
            }
        });
        // The first ad request starts here so an ad can be ready by the first tap; every later
        // request comes from onAdClosed.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();
    }
    // Builds the grid items from the image array and the titles
    private ArrayList<ImageItem> getData() {
        final ArrayList<ImageItem> imageItems = new ArrayList<>();
        
        TypedArray imgs = getResources().obtainTypedArray(R.array.grid_receipeimage);
        // The loop bound comes from the image array, but a title is read for every image, so each
        // index i must also exist in sub_title.
        for (int i = 0; i < imgs.length(); i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imgs.getResourceId(i, -1));
            imageItems.add(new ImageItem(bitmap, sub_title[i]));
        }
        imgs.recycle();
        return imageItems;
    }
    

    
    @Override
	public void onBackPressed() {
		Log.d("CDA", "onBackPressed Called");
		
		getSharedPreferences("apprater", MODE_PRIVATE);
		// While the flag was true at creation, Back opens the rate dialog instead of closing; the
		// dialog's buttons do the finishing.
		if(isFirstRun ){
			open();
		}
		else finish();
	}
    
    
    public void open()
    {
    	AlertDialog.Builder builder = new AlertDialog.Builder(CategoryActivity.this);
    	builder .setTitle("Rate App");
    	builder .setMessage("If you enjoy using " + getResources().getString(R.string.app_name) + ", please take a moment to rate it. Thanks for your support!");
    	builder.setPositiveButton("ok", 
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) { 
                    	SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
                    	// commit writes synchronously, so false is stored before the activity
                    	// finishes; later launches read false and Back simply exits.
                    	pref.edit().putBoolean("isFirstRun", false).commit();
                    	Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    	startActivity(goToMarket);
                    	finish();
                    }
                });
    	builder.setNegativeButton("Remind me later", 
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) { 
                       // Leaves the flag untouched, so the dialog appears again on Back after the
                       // next launch.
                       finish();
                    }
                }); 

        final AlertDialog ad = builder .create();
        ad.show();
    }
    
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_rate, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
        case R.id.menu_rate:
        	// Unlike the dialog, this menu item opens a store search query rather than this app's
        	// own page.
        	Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=Syrevel+Inc."));
        	startActivity(goToMarket);
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }
    
	private InterstitialAd mInterstitialAd;

	private InterstitialAd newInterstitialAd() {
		InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		// The loaded and failed callbacks do nothing, so after a failed load no new request is
		// made while this activity lives.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdClosed() {
				// Load a fresh ad for the next time.
				goToNextLevel();
			}
		});
		return interstitialAd;
	}
    
	private void showInterstitial() {
		// Show the ad if it was already loaded
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}
	
	private void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().setRequestAgent("InterstitialAd").build();
		mInterstitialAd.loadAd(adRequest);
	}
	private void goToNextLevel() {
		// A new instance replaces the field before the next request, so a shown ad object is never
		// loaded again.
		mInterstitialAd = newInterstitialAd();
		loadInterstitial();
	}
}
