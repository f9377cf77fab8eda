/*
 * Robolectric tests of the editor flow: from home through the CMagazine_thumb grid into
 * GreetingPhotoActivity, the rename popup and scale handle of its stickers, saving through
 * FinalGreetingPhoto into MyCreation, and a downloaded frame laid out from its folder. Most tests
 * start from home and follow each screen the app opens. Tests build a screen directly only when
 * they need an intent the app does not send on that path. Static fields of the app, such as the
 * editor's stickers, StickerView's popup and MainActivity.mFileTemp, carry state between screens,
 * so the tests read them after each step.
 */
package com.video.mynamepic;

import static com.video.mynamepic.Screens.follow;
import static com.video.mynamepic.Screens.next;
import static com.video.mynamepic.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.video.mynamepic.customImageView.CustomTextView;
import com.video.mynamepic.model.FrameModel;
import com.video.mynamepic.text.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * A fixed 480dp by 1280dp screen gives the frame and its stickers a known layout for the positions
 * these tests check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1280dp")
public class EditorTest {

	/** Home, start, the first grid control: the grid of CMagazine_thumb frames. */
	static Grid openGrid() {
		// setup() takes home through create, start and resume, so its controls exist before the
		// start control is clicked.
		Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.start).performClick();
		follow(GreetingsGridAcivity.class).findViewById(R.id.grid).performClick();
		return follow(Grid.class);
	}

	/** A finger down and up at the middle of the view, through the screen's window. */
	static void touch(View view) {
		// Window coordinates of the view's centre are its top-left corner in the window plus half
		// its size. For example, a 100 by 40 view at (20, 300) is touched at (70, 320).
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		// Dispatched at the root so the view hierarchy hit-tests the point as it would for a real
		// finger, instead of handing the event straight to the view.
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Runs the work the touch posted to the main looper, such as showing a popup, before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean keyboardShown() {
		return shadowOf((InputMethodManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
	}

	/**
	 * Types into StickerView's shared edit field, then presses the popup's done button, the way a
	 * user answers the rename popup.
	 */
	static void answerPopup(View content, String text) {
		StickerView.edText.setText(text);
		content.findViewById(R.id.btndone).performClick();
	}

	@Test
	public void gridListsAssetFramesThenSavedOnesAndOpensTheEditor() throws Exception {
		// A saved frame folder under cakeandroid in app storage, which the grid is expected to
		// list after the asset frames.
		File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cakeandroid/saved1");
		saved.mkdirs();
		Grid grid = openGrid();
		ListAdapter tiles = ((GridView) grid.findViewById(R.id.PipGrid)).getAdapter();
		// Four tiles are expected: asset frames at positions 0 to 2 and the saved folder last, at
		// 3.
		assertEquals(4, tiles.getCount());
		assertEquals("assets://CMagazine_thumb/frame1.png", ((FrameModel) tiles.getItem(0)).FramePath);
		assertEquals("file://" + saved.getAbsolutePath() + "/thumb.jpg", ((FrameModel) tiles.getItem(3)).FramePath);

		// An asset tile must open the base editor with fromAsset true and the tile's position,
		// which the editor uses to pick both the asset file and the text preset.
		tap((GridView) grid.findViewById(R.id.PipGrid), 2);
		Intent editor = next();
		assertEquals(GreetingPhotoActivity.class.getName(), editor.getComponent().getClassName());
		assertTrue(editor.getBooleanExtra("fromAsset", false));
		assertEquals(2, editor.getIntExtra("position", -1));

		// The saved tile passes its folder as dirPath instead. The loop checks that Grid1, Grid2
		// and Grid3 also list that folder at position 3.
		tap((GridView) grid.findViewById(R.id.PipGrid), 3);
		assertEquals(saved.getAbsolutePath(), next().getStringExtra("dirPath"));
		for (Class<? extends Activity> other : Arrays.asList(Grid1.class, Grid2.class, Grid3.class)) {
			tap((GridView) Robolectric.buildActivity(other).setup().get().findViewById(R.id.PipGrid), 3);
			assertEquals(saved.getAbsolutePath(), next().getStringExtra("dirPath"));
		}
	}

	@Test
	public void editorShowsThePresetNamesAndRenamesTheStickerWhoseHandleIsTapped() {
		tap((GridView) openGrid().findViewById(R.id.PipGrid), 0);
		GreetingPhotoActivity editor = follow(GreetingPhotoActivity.class);
		// The first preset gives a two-line placeholder, an empty second name and an x of 270 for
		// the first sticker.
		assertEquals("Your Name \n Here", GreetingPhotoActivity.tv_sticker1.getText());
		assertEquals("", GreetingPhotoActivity.tv_sticker2.getText());
		assertEquals(270f, GreetingPhotoActivity.tv_sticker1.getX(), 0);

		// The answer must rename the sticker whose handle was touched, and closing the popup must
		// hide the keyboard again.
		touch(GreetingPhotoActivity.tv_sticker2.findViewWithTag("iv_delete"));
		assertTrue(StickerView.popupEditText.isShowing());
		assertTrue(keyboardShown());
		answerPopup(StickerView.popupEditText.getContentView(), "Ann");
		assertEquals("Ann", GreetingPhotoActivity.tv_sticker2.getText());
		assertFalse(keyboardShown());

		touch(GreetingPhotoActivity.tv_sticker1.findViewWithTag("iv_delete"));
		// An empty answer leaves the text as it was. A second answer on the same popup still
		// renames tv_sticker1, while tv_sticker2 keeps Ann and the editor stays open.
		answerPopup(StickerView.popupEditText.getContentView(), "");
		assertEquals("Your Name \n Here", GreetingPhotoActivity.tv_sticker1.getText());
		answerPopup(StickerView.popupEditText.getContentView(), "Ben");
		assertEquals("Ben", GreetingPhotoActivity.tv_sticker1.getText());
		assertEquals("Ann", GreetingPhotoActivity.tv_sticker2.getText());
		assertFalse(editor.isFinishing());
	}

	@Test
	public void grid1OpensItsOwnEditorOnTheAlvinaPresets() {
		// Grid1's tile 1 must open GreetingPhotoActivity1, whose presets come from
		// Alvina_TextDimensions; its stickers are still the base class's static fields.
		tap((GridView) Robolectric.buildActivity(Grid1.class).setup().get().findViewById(R.id.PipGrid), 1);
		follow(GreetingPhotoActivity1.class);
		assertEquals("His Name", GreetingPhotoActivity.tv_sticker1.getText());
		assertEquals("Her Name", GreetingPhotoActivity.tv_sticker2.getText());
	}

	@Test
	public void draggingTheScaleHandleResizesWithoutMovingTheSticker() {
		tap((GridView) openGrid().findViewById(R.id.PipGrid), 1);
		follow(GreetingPhotoActivity.class);
		StickerView sticker = GreetingPhotoActivity.tv_sticker1;
		View handle = sticker.findViewWithTag("iv_scale");
		float x = sticker.getX(), y = sticker.getY();
		int width = sticker.getLayoutParams().width;
		// The sticker's centre is its parent's x plus its own x plus half its width, and likewise
		// for y.
		float centerX = ((View) sticker.getParent()).getX() + x + sticker.getWidth() / 2f;
		float centerY = ((View) sticker.getParent()).getY() + y + sticker.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		// The drag starts 200 pixels right of and below that centre and moves 60 more on each
		// axis. The width must grow by exactly 60, from w to w + 60, while x and y stay where they
		// were.
		handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, centerX + 200, centerY + 200, 0));
		handle.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, centerX + 260, centerY + 260, 0));
		handle.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, centerX + 260, centerY + 260, 0));
		assertEquals(width + 60, sticker.getLayoutParams().width);
		assertEquals(x, sticker.getX(), 0);
		assertEquals(y, sticker.getY(), 0);
	}

	@Test
	public void saveWritesThePictureThatFinalGreetingPhotoShowsAndSaves() throws Exception {
		tap((GridView) openGrid().findViewById(R.id.PipGrid), 0);
		GreetingPhotoActivity editor = follow(GreetingPhotoActivity.class);
		editor.findViewById(R.id.btn_save).performClick();
		// Save must hide the handles before drawing, write a non-empty picture to
		// MainActivity.mFileTemp and pass that path as Path to FinalGreetingPhoto, which must have
		// loaded a bitmap.
		assertEquals(View.INVISIBLE, GreetingPhotoActivity.tv_sticker1.findViewWithTag("iv_scale").getVisibility());
		assertTrue(MainActivity.mFileTemp.length() > 0);
		FinalGreetingPhoto last = follow(FinalGreetingPhoto.class);
		assertEquals(MainActivity.mFileTemp.getAbsolutePath(), last.getIntent().getStringExtra("Path"));
		assertNotNull(last.mBitmap);

		// The test waits for the Image Saved. toast, since the save completes later. The picture
		// must be the only file in My Name Pic, named Image, eight digits, an underscore and three
		// two-digit groups, and MyCreation must list it first.
		last.findViewById(R.id.btn_save).performClick();
		Screens.waitFor(() -> "Image Saved.".equals(ShadowToast.getTextOfLatestToast()));
		File[] pictures = new File(Environment.getExternalStorageDirectory(), "My Name Pic").listFiles();
		assertEquals(1, pictures.length);
		assertTrue(pictures[0].getName().matches("Image\\d{8}_\\d\\d_\\d\\d_\\d\\d\\.jpg"));
		final GridView list = (GridView) follow(MyCreation.class).findViewById(R.id.Image_list);
		Screens.waitFor(() -> list.getAdapter() != null);
		assertEquals(pictures[0].getPath(), list.getAdapter().getItem(0));
	}

	@Test
	public void savingAPictureThatCouldNotBeLoadedShowsTheError() throws Exception {
		// Path names a file that was never written: saving must toast the sdcard error and start
		// no other screen.
		File missing = new File(RuntimeEnvironment.getApplication().getFilesDir(), "temp_photo.jpg");
		FinalGreetingPhoto last = Robolectric.buildActivity(FinalGreetingPhoto.class,
				new Intent().putExtra("Path", missing.getPath())).setup().get();
		last.findViewById(R.id.btn_save).performClick();
		Screens.waitFor(() -> "Error. did not found sdcard to save image".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(next());
	}

	@Test
	public void finalScreenSharesRegeneratesAndGoesHome() throws Exception {
		tap((GridView) openGrid().findViewById(R.id.PipGrid), 0);
		follow(GreetingPhotoActivity.class).findViewById(R.id.btn_save).performClick();
		FinalGreetingPhoto last = follow(FinalGreetingPhoto.class);
		// Share must start a chooser wrapping an image/jpeg ACTION_SEND and write a non-empty
		// shared_photo.jpg under Android/data/My Name Pic.
		last.findViewById(R.id.btn_Final_Share).performClick();
		final Intent[] chooser = new Intent[1];
		Screens.waitFor(() -> (chooser[0] = next()) != null);
		Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Android/data/My Name Pic/shared_photo.jpg").length() > 0);

		// Regenerate goes back to the grids screen; home opens MainActivity and finishes the final
		// screen.
		last.findViewById(R.id.btn_regenrate).performClick();
		assertEquals(GreetingsGridAcivity.class.getName(), next().getComponent().getClassName());
		last.findViewById(R.id.home).performClick();
		follow(MainActivity.class);
		assertTrue(last.isFinishing());
	}

	@Test
	public void downloadedFrameShowsItsJsonNamesInCustomTextViews() throws Exception {
		// Copies a served frame's canvas, layout and font into cakeandroid/frame1, then opens the
		// editor with only dirPath, so fromAsset is false.
		File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cakeandroid/frame1");
		dir.mkdirs();
		File served = new File("stubs/frames/www.frames-host.example/nameart/Birthday/frame1");
		for (String name : new String[] { "canvas.jpg", "an_layout.json", "myfont.ttf" }) {
			Files.copy(new File(served, name).toPath(), new File(dir, name).toPath());
		}
		GreetingPhotoActivity editor = Robolectric.buildActivity(GreetingPhotoActivity.class,
				new Intent().putExtra("dirPath", dir.getAbsolutePath())).setup().get();
		FrameLayout frame = (FrameLayout) editor.findViewById(R.id.frame);
		// Child 0 of the frame is expected to be the frame image, so the two names from
		// an_layout.json are children 1 and 2, the first at x 40.
		CustomTextView first = (CustomTextView) frame.getChildAt(1);
		assertEquals("Ann", first.getText().toString());
		assertEquals("Ben", ((CustomTextView) frame.getChildAt(2)).getText().toString());
		assertEquals(40f, first.getX(), 0);

		// Touching a CustomTextView opens its own popup; done must rename that view and hide the
		// keyboard.
		touch(first);
		assertTrue(CustomTextView.popupEditText.isShowing());
		CustomTextView.edText.setText("Zoe");
		CustomTextView.popupEditText.getContentView().findViewById(R.id.btndone).performClick();
		assertEquals("Zoe", first.getText().toString());
		assertFalse(keyboardShown());
	}
}
