package com.syrevel.cooking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import java.io.IOException;

public class Splash extends AppCompatActivity {

	SqlLiteDbHelper_new dbHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.newsplash);
		getSupportActionBar().hide();
		dbHelper = new SqlLiteDbHelper_new(Splash.this);
		// The copy runs on the UI thread before the timer starts, so a first launch shows the
		// splash for the copy time plus one second.
		try {

			dbHelper.CopyDataBaseFromAsset();

		} catch (IOException e) {
			// A failed copy ends the app instead of going on without a database.
			throw new RuntimeException("Error creating source database", e);
		}

		new Handler().postDelayed(new Runnable() {

			/*
			 * Showing splash screen with a timer.
			 */

			@Override
			public void run() {
				// This method will be executed once the timer is over
				// Start your app main activity
				Intent i = new Intent(Splash.this, CategoryActivity.class);
				// Finishing keeps the splash out of the back stack.
				startActivity(i);

				// close this activity
				finish();
			}
		}, SPLASH_DISPLAY_LENGHT);
	}

	/**
	 * Duration of wait *
	 */
	private final int SPLASH_DISPLAY_LENGHT = 1000;

}
