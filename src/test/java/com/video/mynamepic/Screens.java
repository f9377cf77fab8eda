package com.video.mynamepic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import framesserver.FramesServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * Follows the app from screen to screen as it starts them, and waits for its background work.
 */
class Screens {
	static boolean serverUp;

	static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Opens the screen that the app started last, after checking that it is the expected one. */
	static <T extends Activity> T follow(Class<T> expected) {
		Intent intent = next();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Taps the tile that the grid's own adapter makes for that position. */
	static void tap(GridView grid, int position) {
		grid.getAdapter().getView(position, null, grid).performClick();
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(50);
		}
		fail("timed out");
	}

	/** The frames server stand-in, on the port that surefire names as the HTTP proxy. */
	static void startServer() throws Exception {
		if (!serverUp) {
			FramesServer.start(Integer.parseInt(System.getProperty("http.proxyPort")), new File("stubs/frames"));
			serverUp = true;
		}
	}
}
