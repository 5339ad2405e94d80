/*
 * Builds the settings screen, checks the defaults Small and White, picks the third size entry
 * through its list dialog and expects Large in the default shared preferences; then starts
 * StoryActivity and reads the first message it logs under the size tag, which must be that same
 * stored choice.
 */
package com.syrevel.cooking;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

// The settings screen writes what StoryActivity reads
@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

	@Test
	public void theScreenShowsBothSettingsAndStoresAChoiceThatStoriesRead() {
		UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
		PreferenceScreen screen = settings.getPreferenceScreen();
		ListPreference size = (ListPreference) screen.findPreference("prefsize");
		assertEquals("Small", size.getValue());
		assertEquals("White", ((ListPreference) screen.findPreference("prefcolor")).getValue());

		// Clicking position 0 of the screen opens the size preference's choice dialog.
		screen.onItemClick(null, null, 0, 0);
		AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
		// Entry index 2 is the one whose stored value is Large.
		shadowOf(choices).clickOnItem(2);
		// the dismiss that the choice posts on the dialog's window does not run here
		choices.dismiss();
		shadowOf(getMainLooper()).idle();
		assertEquals("Large", PreferenceManager.getDefaultSharedPreferences(settings).getString("prefsize", null));

		// The title and story extras give StoryActivity text to show; its first size log reports
		// the preference the settings screen wrote.
		Intent story = new Intent().putExtra("title", "t").putExtra("story", "s");
		Robolectric.buildActivity(StoryActivity.class, story).setup();
		assertEquals("Large", ShadowLog.getLogsForTag("size").get(0).msg);
	}
}
