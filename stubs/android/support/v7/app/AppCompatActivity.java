/*
 * Stand-in for the support library's AppCompatActivity, which no reachable registry serves:
 * the app only calls getSupportActionBar() with setTitle and hide, so this hands on the
 * platform action bar of the activity's theme.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

	/**
	 * Returns the platform bar, unlike the library's own ActionBar type.
	 */
	public ActionBar getSupportActionBar() {
		return getActionBar();
	}
}
