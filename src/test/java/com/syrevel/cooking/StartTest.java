/*
 * Checks the launch path and the category screen. The launcher test resolves the launch intent's
 * class, expects Splash, compares the copied database with its asset and advances the main looper
 * past a delay to see CategoryActivity start. The other tests tap a grid cell, press back through
 * the rating dialog whose answer is kept in shared preferences, and pick the options menu item.
 */
package com.syrevel.cooking;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

// The launcher Splash, the recipe categories, rating on leaving and more apps
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * The Robolectric application whose package manager, assets, database path and preferences the
	 * tests inspect.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void launcherCopiesTheDatabaseOnceAndOpensCategoriesAfterItsDelay() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Resolving the class from the launch intent checks that Splash is the declared launcher,
		// not just that it can be built.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		File db = app.getDatabasePath("cooking");
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

		assertEquals(Splash.class, launcher);
		// Equal byte counts of the asset and the file show that the whole database was copied.
		long size = app.getAssets().open("cooking").readAllBytes().length;
		assertEquals(size, db.length());
		assertFalse(splash.getActionBar().isShowing());
		// Nothing has started after idle() alone and something has after idleFor of 1000 ms, so
		// the start delay is above zero and at most one second.
		shadowOf(getMainLooper()).idle();
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(CategoryActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// a second start keeps the database the app has written to
		try (FileOutputStream out = new FileOutputStream(db, true)) {
			// Appending one byte marks the file; a second launch that copied again would bring the
			// length back to size.
			out.write(1);
		}
		Robolectric.buildActivity(launcher, launch).setup();
		assertEquals(size + 1, db.length());
	}

	@Test
	public void gridShowsTheCategoriesAndATapOpensThatCategorysList() {
		CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		GridView grid = activity.findViewById(R.id.gridView);
		shadowOf(getMainLooper()).idle();

		// The grid holds 21 categories; the last, index 20, is checked so the grid's end lines up
		// with the sub_title array.
		assertEquals(21, grid.getCount());
		View cell = grid.getAdapter().getView(20, null, grid);
		assertEquals(activity.sub_title[20], ((TextView) cell.findViewById(R.id.text)).getText().toString());
		assertTrue(((SquareImageView) cell.findViewById(R.id.image)).getDrawable() != null);

		// The tap must start MainListview with the cell's index as position and its title as
		// title.
		grid.performItemClick(cell, 20, 20);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainListview.class.getName(), intent.getComponent().getClassName());
		assertEquals(20, intent.getIntExtra("position", -1));
		assertEquals("\u0938\u0932\u093e\u0926", intent.getStringExtra("title"));
	}

	@Test
	public void backAsksForARatingUntilTheUserRates() {
		CategoryActivity later = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		// The negative button finishes without starting anything and leaves the prompt in place,
		// so the next back press in this test shows it again.
		later.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate App", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(later.isFinishing());
		assertNull(shadowOf(later).getNextStartedActivity());

		CategoryActivity rating = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		rating.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		// The positive button clears isFirstRun, and that flag is what stops the dialog on later
		// back presses.
		SharedPreferences pref = app.getSharedPreferences("PREFERENCE", Activity.MODE_PRIVATE);
		assertFalse(pref.getBoolean("isFirstRun", true));
		assertEquals("market://details?id=com.syrevel.cooking", shadowOf(rating).getNextStartedActivity().getDataString());
		assertTrue(rating.isFinishing());

		// Resetting forgets earlier dialogs, so a null latest dialog proves that no new one was
		// shown.
		ShadowAlertDialog.reset();
		CategoryActivity rated = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		rated.onBackPressed();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(rated.isFinishing());
	}

	@Test
	public void menuOpensTheMakersAppsInTheMarket() {
		CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		// RoboMenu lets the options menu be inflated and an item selected without a real action
		// bar.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		// The handled item returns true and starts a view intent for a market search.
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.menu_rate)));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=Syrevel+Inc.", intent.getDataString());
	}
}
