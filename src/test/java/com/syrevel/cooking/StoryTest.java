/*
 * Covers the story screens. GridActivity's eight cells each start MainActivity with a text file
 * name and a sub_title; MainActivity lists the stories parsed from that file and starts
 * StoryActivity with the tapped one, which shows and shares it. MainActivity1 lists the same file
 * and opens FragmentPagerSupport at the tapped index, whose buttons move the page and whose header
 * counts it. Most tests use moral.txt, whose three stories TITLES and CATEGORIES describe.
 */
package com.syrevel.cooking;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

// The story categories, a story list, a story, the paging list and the story pager
@RunWith(RobolectricTestRunner.class)
public class StoryTest {
	/**
	 * Asset names in cell order: cell n must send FILES[n].
	 */
	private static final String[] FILES = { "god.txt", "goddess.txt", "moral.txt", "tenaliraman.txt", "Singhasan.txt",
			"Akabar.txt", "panchatantra.txt", "betaal.txt" };
	/**
	 * Titles of the three stories in moral.txt, in file order; CATEGORIES holds their categories
	 * in the same order.
	 */
	private static final String[] TITLES = { "प्यासा कौआ", "ईमानदार लकड़हारा", "चींटी और टिड्डा" };
	private static final String[] CATEGORIES = { "धैर्य", "ईमानदारी", "मेहनत" };

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Builds the intent a category cell would send, pointed at moral.txt, for either list
	 * activity.
	 */
	private static Intent stories(Class<?> list) {
		return new Intent().setClassName("com.syrevel.cooking", list.getName()).putExtra("file_name", "moral.txt")
				.putExtra("sub_title", "moral");
	}

	/**
	 * Selects the share item and unwraps the chooser, asserting its title and that the inner
	 * intent sends plain text; callers read EXTRA_TEXT from the returned intent.
	 */
	private static Intent share(Activity activity) {
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(R.id.action_share_item));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		return send;
	}

	@Test
	public void eachStoryCellOpensItsFileAndTheMenuOpensTheMarketPage() {
		GridActivity grid = Robolectric.buildActivity(GridActivity.class).setup().get();
		// The content frame's first child holds the cells directly, so child n is cell n.
		ViewGroup cells = (ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(8, cells.getChildCount());
		for (int n = 0; n < 8; n++) {
			cells.getChildAt(n).performClick();
			Intent intent = shadowOf(grid).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(FILES[n], intent.getStringExtra("file_name"));
			assertEquals(grid.sub_title[n], intent.getStringExtra("sub_title"));
			MainActivity list = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
			// Only index 2, moral.txt, holds three stories; each other file holds two.
			assertEquals(n == 2 ? 3 : 2, ((ListView) list.findViewById(R.id.msg_list)).getCount());
		}

		Menu menu = new RoboMenu(grid);
		grid.onCreateOptionsMenu(menu);
		grid.onOptionsItemSelected(menu.findItem(R.id.menu_rate));
		assertEquals("market://details?id=com.syrevel.cooking", shadowOf(grid).getNextStartedActivity().getDataString());
	}

	@Test
	public void aStoryListShowsTitlesAndCategoriesAndOpensTheTappedStory() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, stories(MainActivity.class)).setup().get();
		ListView list = activity.findViewById(R.id.msg_list);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals(TITLES[1], text(row, R.id.txt_title1));
		assertEquals(CATEGORIES[1], text(row, R.id.txt_title2));

		// The started intent carries the tapped story's title and its whole text, which begins
		// with the second story's body.
		list.performItemClick(row, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(StoryActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(TITLES[1], intent.getStringExtra("title"));
		assertTrue(intent.getStringExtra("story").startsWith("लकड़हारे की कुल्हाड़ी"));
	}

	@Test
	public void aStoryShowsItsTrimmedTextAndSharesIt() {
		MainActivity list = Robolectric.buildActivity(MainActivity.class, stories(MainActivity.class)).setup().get();
		((ListView) list.findViewById(R.id.msg_list)).performItemClick(null, 0, 0);
		StoryActivity story = Robolectric.buildActivity(StoryActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		// Both the shown text and the shared text must equal this body exactly, with no whitespace
		// around it.
		String expected = "एक प्यासे कौए को घड़े में थोड़ा-सा पानी मिला। उसने एक-एक कंकड़ डालकर पानी ऊपर उठाया और अपनी प्यास बुझाई। मेहनत और सूझबूझ से हर मुश्किल हल होती है।";
		assertEquals(TITLES[0], story.getActionBar().getTitle());
		assertEquals(expected, text(story.getWindow().getDecorView(), R.id.story));
		assertEquals(expected, share(story).getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void thePagingListParsesEveryTitleAndCategory() {
		MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class, stories(MainActivity1.class)).setup().get();
		ListView list = activity.findViewById(R.id.msg_list);
		// idle() runs any posted main-looper work before the count is read.
		shadowOf(getMainLooper()).idle();
		assertEquals(3, list.getCount());
		for (int p = 0; p < 3; p++) {
			View row = list.getAdapter().getView(p, null, list);
			assertEquals(TITLES[p], text(row, R.id.txt_title1));
			assertEquals(CATEGORIES[p], text(row, R.id.txt_title2));
		}
	}

	/**
	 * Opens the paging list, taps row p and builds the pager from the started intent, which must
	 * carry p as position.
	 */
	private FragmentPagerSupport openPager(int p) {
		MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class, stories(MainActivity1.class)).setup().get();
		ListView list = activity.findViewById(R.id.msg_list);
		list.performItemClick(null, p, p);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(FragmentPagerSupport.class.getName(), intent.getComponent().getClassName());
		assertEquals(p, intent.getIntExtra("position", -1));
		FragmentPagerSupport pager = Robolectric.buildActivity(FragmentPagerSupport.class, intent).setup().get();
		shadowOf(getMainLooper()).idle();
		return pager;
	}

	@Test
	public void aTapOnThePagingListOpensThePagerAtThatStory() {
		FragmentPagerSupport pager = openPager(2);
		ViewPager pages = pager.findViewById(R.id.pager);
		// The pager opens on the tapped index, pages over all three stories and titles itself with
		// the sub_title extra.
		assertEquals(2, pages.getCurrentItem());
		assertEquals(3, pages.getAdapter().getCount());
		assertEquals("moral", pager.getActionBar().getTitle());
	}

	@Test
	public void thePagerMovesOnePageAtATimeAndSharesTheShownStory() {
		FragmentPagerSupport pager = openPager(0);
		ViewPager pages = pager.findViewById(R.id.pager);
		// The header shows the current index plus one over the page count, so index 0 of 3 reads
		// 1/3.
		assertEquals("1/3", text(pager.getWindow().getDecorView(), R.id.content_header));
		assertTrue(text(pages.getChildAt(0), R.id.pageText).startsWith("एक प्यासे कौए को"));

		// goto_last moves one page, from 0 to 1, not to the end; idle lets the page change settle
		// before the header is read.
		pager.findViewById(R.id.goto_last).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals(1, pages.getCurrentItem());
		assertEquals("2/3", text(pager.getWindow().getDecorView(), R.id.content_header));
		// After the move the share carries the shown page's story, the second one.
		assertTrue(share(pager).getStringExtra(Intent.EXTRA_TEXT).trim().startsWith("लकड़हारे की कुल्हाड़ी"));

		// goto_first steps back a single page, here from 1 to 0.
		pager.findViewById(R.id.goto_first).performClick();
		assertEquals(0, pages.getCurrentItem());
		assertEquals("1/3", text(pager.getWindow().getDecorView(), R.id.content_header));
	}
}
