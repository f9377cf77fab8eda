/*
 * Robolectric tests of the screens that fetch frames over the network: Category, SubCategory and
 * GreetingOnlineActivity, run against the server Screens.startServer starts before each test. They
 * check that frame folders already saved in app storage are listed before the server's frames.
 * Tapping an unsaved tile must download it into its folder and open the editor on that folder.
 * They also cover no network, a frame the server lacks and an unreachable server.
 */
package com.video.mynamepic;

import static com.video.mynamepic.Screens.follow;
import static com.video.mynamepic.Screens.next;
import static com.video.mynamepic.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.video.mynamepic.model.FrameModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
	File files;

	/**
	 * Runs before every test so each one starts with the server up; files is the app's files
	 * directory, where frame folders are saved.
	 */
	@Before
	public void serverUp() throws Exception {
		Screens.startServer();
		files = RuntimeEnvironment.getApplication().getFilesDir();
	}

	static GridView grid(Activity activity) {
		return (GridView) activity.findViewById(R.id.PipGrid);
	}

	static FrameModel tile(Activity activity, int position) {
		return (FrameModel) grid(activity).getAdapter().getItem(position);
	}

	/** Taps a tile, waits for the download it starts and returns the editor it opens, if any. */
	static Intent download(Activity activity, int position) throws Exception {
		tap(grid(activity), position);
		Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		return next();
	}

	static void assertEditorOn(File folder, Intent editor) {
		assertEquals(GreetingPhotoActivity.class.getName(), editor.getComponent().getClassName());
		assertEquals(folder.getAbsolutePath(), editor.getStringExtra("dirPath"));
	}

	@Test
	public void categoryShowsTheServersNamesAndOpensSubCategory() throws Exception {
		final Category category = Robolectric.buildActivity(Category.class).setup().get();
		// The category list arrives later, so the test waits for an adapter before checking two
		// categories: Birthday at position 0 and Love at 1.
		Screens.waitFor(() -> grid(category).getAdapter() != null);
		ListAdapter tiles = grid(category).getAdapter();
		assertEquals(2, tiles.getCount());
		TextView name = (TextView) tiles.getView(1, null, grid(category)).findViewById(R.id.name);
		assertEquals("Love", name.getText().toString());

		tap(grid(category), 0);
		SubCategory sub = follow(SubCategory.class);
		assertEquals("Birthday", sub.getIntent().getStringExtra("sub_category"));
		// Back on either screen finishes it without starting another.
		sub.findViewById(R.id.btnBack).performClick();
		assertTrue(sub.isFinishing());
		assertNull(next());

		category.findViewById(R.id.btnBack).performClick();
		assertTrue(category.isFinishing());
		assertNull(next());
	}

	@Test
	public void categoryWithoutNetworkToastsAndLoadsNothing() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, Category must toast at once and still have no adapter after half
		// a second and a drained looper.
		shadowOf(cm).setActiveNetworkInfo(null);
		Category category = Robolectric.buildActivity(Category.class).setup().get();
		assertEquals("No internet! Please turn on internet", ShadowToast.getTextOfLatestToast());
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(grid(category).getAdapter());
	}

	@Test
	public void subCategoryListsServerFramesAfterSavedOnesAndDownloadsOne() throws Exception {
		File saved = new File(files, "Birthday/frame1");
		saved.mkdirs();
		final SubCategory sub = Robolectric.buildActivity(SubCategory.class,
				new Intent().putExtra("sub_category", "Birthday")).setup().get();
		Screens.waitFor(() -> grid(sub).getAdapter().getCount() == 2);
		assertEquals("file://" + saved.getAbsolutePath() + "/thumb.jpg", tile(sub, 0).FramePath);
		assertEquals("http://www.frames-host.example/nameart/Birthday/frame2/thumb.jpg", tile(sub, 1).FramePath);
		assertFalse(tile(sub, 1).IsAvailable);

		// Downloading frame2 must put four entries, including a non-empty an_layout.json, in its
		// folder and open the editor there. The saved tile then opens the editor on its own
		// folder.
		File frame2 = new File(files, "Birthday/frame2");
		assertEditorOn(frame2, download(sub, 1));
		assertEquals(4, frame2.list().length);
		assertTrue(new File(frame2, "an_layout.json").length() > 0);

		tap(grid(sub), 0);
		assertEditorOn(saved, next());
	}

	@Test
	public void aFrameTheServerLacksOpensNoEditor() throws Exception {
		final SubCategory sub = Robolectric.buildActivity(SubCategory.class,
				new Intent().putExtra("sub_category", "Love")).setup().get();
		Screens.waitFor(() -> grid(sub).getAdapter().getCount() == 2);
		// Feeds the screen a frame name the server does not have, giving a third tile at position
		// 2; its download must end without opening an editor.
		sub.onFrameLoaded(new String[] { "frame9" });
		assertNull(download(sub, 2));
	}

	@Test
	public void onlineFramesDownloadIntoCakeandroidAndOpenTheEditor() throws Exception {
		// Here saved frames live under cakeandroid. Love's folder comes first, then the server's
		// Birthday, and downloading Birthday must fill cakeandroid/Birthday with four entries.
		new File(files, "cakeandroid/Love").mkdirs();
		Category category = Robolectric.buildActivity(Category.class).setup().get();
		category.findViewById(R.id.onlinecake).performClick();
		final GreetingOnlineActivity online = follow(GreetingOnlineActivity.class);
		Screens.waitFor(() -> grid(online).getAdapter().getCount() == 2);
		assertEquals("file://" + files + "/cakeandroid/Love/thumb.jpg", tile(online, 0).FramePath);
		assertEquals("http://www.framehost.example/a_pip/birthdaycake/Birthday/thumb.png", tile(online, 1).FramePath);

		File frame = new File(files, "cakeandroid/Birthday");
		assertEditorOn(frame, download(online, 1));
		assertEquals(4, frame.list().length);

		tap(grid(online), 0);
		assertEditorOn(new File(files, "cakeandroid/Love"), next());
	}

	@Test
	public void anUnreachableServerLeavesTheSavedFramesListed() throws Exception {
		new File(files, "cakeandroid/Love").mkdirs();
		new File(files, "Birthday/frame1").mkdirs();
		// With the proxy pointed there, every request fails. Both screens must still list their
		// one saved folder, and the finally block restores the old port for the tests that follow.
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1"); // nothing listens there
		try {
			GreetingOnlineActivity online = Robolectric.buildActivity(GreetingOnlineActivity.class).setup().get();
			SubCategory sub = Robolectric.buildActivity(SubCategory.class,
					new Intent().putExtra("sub_category", "Birthday")).setup().get();
			// Gives the failed requests half a second to return, then drains the looper so their
			// results reach both screens.
			Thread.sleep(500);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(1, grid(online).getAdapter().getCount());
			assertEquals(1, grid(sub).getAdapter().getCount());
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}
}
