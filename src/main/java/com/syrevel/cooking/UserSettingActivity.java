/*
 * Shows the settings XML preference screen, saving values to the default SharedPreferences that
 * StoryActivity reads.
 */
package com.syrevel.cooking;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class UserSettingActivity extends PreferenceActivity {


			@Override
			public void onCreate(Bundle savedInstanceState) {   
		        super.onCreate(savedInstanceState);
		        addPreferencesFromResource(R.xml.settings);
		      
}
}
