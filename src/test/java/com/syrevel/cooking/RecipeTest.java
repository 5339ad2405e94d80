/*
 * Drives the app under Robolectric as a user would. openCategory runs Splash, builds
 * CategoryActivity, taps a grid cell and builds MainListview from the intent that tap started,
 * with AsyncTask work run inline so the list is loaded before any assertion. The tests check each
 * category's two rows, their icons and texts, that a tapped row opens Receipes with its recipe,
 * and that SqlLiteDbHelper_new marks only the row it is given.
 */
package com.syrevel.cooking;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

// A category's recipes from the bundled database, a recipe, the database calls
@RunWith(RobolectricTestRunner.class)
public class RecipeTest {
	/**
	 * Set by openCategory to the tapped category's sub_title entry, which the list's action bar
	 * must show.
	 */
	private String categoryTitle;

	// Starts the app and taps category n, as a user does
	private MainListview openCategory(int n) {
		// Splash runs first because its setup copies the bundled database that the later
		// activities read.
		Robolectric.buildActivity(Splash.class).setup();
		CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		categoryTitle = categories.sub_title[n];
		((GridView) categories.findViewById(R.id.gridView)).performItemClick(null, n, n);
		// The executor override comes before MainListview is built so its AsyncTask runs inline;
		// the idle afterwards drains work posted to the main looper.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		MainListview list = Robolectric.buildActivity(MainListview.class, shadowOf(categories).getNextStartedActivity()).setup().get();
		shadowOf(getMainLooper()).idle();
		return list;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int icon(View row, int id) {
		// Returns the resource id the row's drawable was created from, so icons compare as
		// R.mipmap ids.
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void aCategoryListsItsOwnTablesRecipesWithTheirMarks() {
		// Categories 0 and 4 read different tables, so each is checked against its own first
		// recipe.
		for (int n : new int[] { 0, 4 }) {
			MainListview activity = openCategory(n);
			ListView list = activity.findViewById(R.id.msg_list);
			ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
			assertEquals("LOADING...", shadowOf(dialog).getMessage().toString());
			assertFalse(dialog.isShowing());
			assertEquals(categoryTitle, activity.getActionBar().getTitle());
			assertEquals(2, list.getCount());

			View first = list.getAdapter().getView(0, null, list), second = list.getAdapter().getView(1, null, list);
			assertEquals("1", text(first, R.id.textView1));
			assertEquals("2", text(second, R.id.textView1));
			// Row 1 is read and not bookmarked, row 2 bookmarked and unread, so both states of
			// each icon are covered.
			assertEquals(R.mipmap.bookmark_inactive, icon(first, R.id.imageView1));
			assertEquals(R.mipmap.read, icon(first, R.id.imageView2));
			assertEquals(R.mipmap.bookmark_active, icon(second, R.id.imageView1));
			assertEquals(R.mipmap.unread, icon(second, R.id.imageView2));
			if (n == 0) {
				assertEquals("पोहा", text(first, R.id.textView2));
				assertTrue(text(first, R.id.textView3).startsWith("पोहा धोकर रखें।"));
			} else {
				assertEquals("आलू गोभी", text(first, R.id.textView2));
				assertTrue(text(first, R.id.textView3).startsWith("तेल में जीरा डालें,"));
			}
		}
	}

	@Test
	public void aTappedRecipeShowsItsIngredientsAndMethod() {
		MainListview activity = openCategory(4);
		ListView list = activity.findViewById(R.id.msg_list);
		list.performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The tapped row's category index travels as cat_pos; position 1 is the list's second row.
		assertEquals(4, intent.getIntExtra("cat_pos", -1));

		Receipes recipe = Robolectric.buildActivity(Receipes.class, intent).setup().visible().get();
		assertEquals("भिंडी मसाला", recipe.getActionBar().getTitle());
		assertEquals("भिंडी, प्याज़, अमचूर, लाल मिर्च", ((TextView) recipe.findViewById(R.id.ingred)).getText().toString());
		assertEquals("भिंडी को प्याज़ के साथ भूनें, अमचूर और मिर्च डालकर कुरकुरी होने तक पकाएं।",
				((TextView) recipe.findViewById(R.id.receipes)).getText().toString());
		// the banner under the recipe leaves it room on the screen
		assertTrue(recipe.findViewById(R.id.receipes).getGlobalVisibleRect(new Rect()));
	}

	@Test
	public void openDataBaseCopiesItAndSetReadAndSetLikeMarkOnlyTheirRow() {
		SqlLiteDbHelper_new helper = new SqlLiteDbHelper_new(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = helper.openDataBase();
		helper.setRead(2);
		helper.setLike(3);

		// Each row prints as id:ReadLike, so 2:10 means setRead(2) set only Read and 3:01 means
		// setLike(3) set only Like, while every other row stays 00.
		Cursor c = db.rawQuery("select _id, Read, Like from Messages order by _id", null);
		StringBuilder marks = new StringBuilder();
		while (c.moveToNext())
			marks.append(c.getInt(0)).append(':').append(c.getInt(1)).append(c.getInt(2)).append(' ');
		c.close();
		db.close();
		assertEquals("1:00 2:10 3:01 4:00 5:00 ", marks.toString());
	}
}
