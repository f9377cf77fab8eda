/*
 * Robolectric tests of the screens around home: the splash timer, the promo store links, the start
 * path into the four grids, MyCreation's listing of saved pictures and the exit screen that back
 * opens. Each test builds the screen it starts from, then checks the intents it starts, the toasts
 * it shows and whether it finishes.
 */
package com.video.mynamepic;

import static com.video.mynamepic.Screens.follow;
import static com.video.mynamepic.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import com.video.mynamepic.bitmapUtils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void splashOpensHomeAfterThreeSeconds() {
		MainSplashScreen splash = Robolectric.buildActivity(MainSplashScreen.class).setup().get();
		// Nothing may start within two seconds; one more second, three in all, must open home and
		// finish the splash.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(next());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		follow(MainActivity.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void promoImageOpensItsStorePageOrToasts() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.IV4).performClick();
		Intent store = next();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().contains("id=com.vm.maxhdplayer"));

		// With checkActivities on, starting an intent that no activity resolves throws, so the IV1
		// click takes the path that toasts that Play is missing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		home.findViewById(R.id.IV1).performClick();
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void startOpensEachOfTheFourGrids() {
		// Start must reset Utils.name to Name before the grids screen opens. Each of the four
		// controls is then matched to the class it starts.
		Utils.name = "Someone";
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.start).performClick();
		assertEquals("Name", Utils.name);
		GreetingsGridAcivity grids = follow(GreetingsGridAcivity.class);
		int[] controls = { R.id.grid, R.id.grid1, R.id.grid2, R.id.grid3 };
		Class<?>[] opened = { Grid.class, Grid1.class, Grid2.class, Grid3.class };
		for (int i = 0; i < 4; i++) {
			grids.findViewById(controls[i]).performClick();
			assertEquals(opened[i].getName(), next().getComponent().getClassName());
		}
	}

	@Test
	public void myCreationShowsTheSavedJpgFiles() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "My Name Pic");
		folder.mkdirs();
		// Only the two jpg files are expected to be listed, not notes.txt; comparing sets makes
		// the check independent of listing order.
		for (String name : new String[] { "Image1.jpg", "Image2.jpg", "notes.txt" }) {
			new File(folder, name).createNewFile();
		}
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.mycreation).performClick();
		final GridView list = (GridView) follow(MyCreation.class).findViewById(R.id.Image_list);
		Screens.waitFor(() -> list.getAdapter() != null);
		HashSet<Object> shown = new HashSet<Object>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			shown.add(list.getAdapter().getItem(i));
		}
		assertEquals(new HashSet<Object>(Arrays.asList(folder + "/Image1.jpg", folder + "/Image2.jpg")), shown);
	}

	@Test
	public void aSavedPicturesPathThatCannotBeListedShowsNoPictures() throws Exception {
		// A plain file stands where the folder should be, so there is nothing to list, and the
		// grid must still get an adapter with zero items. The test first waits until home's latest
		// dialog is closed.
		new File(Environment.getExternalStorageDirectory(), "My Name Pic").createNewFile();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		home.findViewById(R.id.mycreation).performClick();
		final GridView list = (GridView) follow(MyCreation.class).findViewById(R.id.Image_list);
		Screens.waitFor(() -> list.getAdapter() != null);
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void homeBackOpensTheExitScreenWhoseControlsLeaveOrGoHome() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Back on home must finish it and open Last_activity. That screen's home control returns
		// to MainActivity, and its exit control finishes without starting anything.
		home.onBackPressed();
		assertTrue(home.isFinishing());
		Last_activity exit = follow(Last_activity.class);
		exit.findViewById(R.id.btn_home).performClick();
		follow(MainActivity.class);
		assertTrue(exit.isFinishing());

		home.onBackPressed();
		exit = follow(Last_activity.class);
		exit.findViewById(R.id.btn_exit).performClick();
		assertTrue(exit.isFinishing());
		assertNull(next());
	}
}
