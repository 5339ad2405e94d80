/*
 * Shows one recipe: the title passed in the Intent becomes the action bar title, while the
 * ingredients and method text fill two TextViews, with a banner ad below.
 */
package com.syrevel.cooking;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

@SuppressLint("NewApi")
public class Receipes extends AppCompatActivity {

	TextView title, receipe, ingred;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.receipe);
		
		Intent i = getIntent();
		// Receiving the Data
		String title = i.getExtras().getString("title");
		String ingred = i.getExtras().getString("ingred");
		String receipes = i.getExtras().getString("receipe");

		getSupportActionBar().setTitle(title);
		this.ingred = (TextView) findViewById(R.id.ingred);
		this.receipe = (TextView) findViewById(R.id.receipes);
		this.ingred.setText(ingred);
		this.receipe.setText(receipes);
		
		  AdView mAdView = (AdView) findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest.Builder().setRequestAgent("banner").build();
		    mAdView.loadAd(adRequest);

	}

}
