/*
 * Drives ShowGallery on a 400x800 dp screen with the nine cartoons reloaded into the static
 * MyGlobal.cartoons before each test. It checks the size of the selected image, that each fling
 * moves the selection by one, and that an item click or a banner click stores the current position
 * in clickedPosition.
 */
package de.selnera.ullyarndt.sexycartoonslp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class ShowGalleryTest {
	private ShowGallery activity;
	private SlowGallery gallery;

	@Before
	public void setUp() {
		// MyGlobal.cartoons is static and outlives a single test, so its list and position are
		// reset before they are loaded again.
		MyGlobal.cartoons.imageIds.clear();
		MyGlobal.cartoons.clickedPosition = 0;
		MyGlobal.cartoons.loadImageIds(RuntimeEnvironment.getApplication());
		this.activity = Robolectric.buildActivity(ShowGallery.class).setup().get();
		this.gallery = this.activity.findViewById(R.id.slowGallery);
	}

	/** Runs the main looper a frame at a time, since a scrolling gallery re-posts itself at once. */
	private void step() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// 200 frames of 16 ms give 3.2 s of simulated time for a scroll to settle, with the clock
		// advanced between tasks so each animation frame sees time pass.
		for (int i = 0; i < 200; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(16));
			looper.runOneTask();
		}
	}

	private void fling(float velocityX) {
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 300, 0);
		// The end point sits 1/20 of the velocity away, e.g. 200 - 8000/20 = -200 for a left
		// fling; SlowGallery uses only the sign of velocityX.
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 200 + velocityX / 20, 300, 0);
		this.gallery.onFling(down, up, velocityX, 0);
		step();
	}

	@Test
	public void browse() {
		step();
		assertEquals(9, this.gallery.getCount());
		ImageView first = (ImageView) this.gallery.getSelectedView();
		// The selected image is as wide as the 400dp screen set by the qualifiers.
		assertEquals(400, first.getLayoutParams().width);
		assertEquals(720, first.getLayoutParams().height);

		fling(-8000);
		assertEquals(1, this.gallery.getSelectedItemPosition());
		this.gallery.performItemClick(this.gallery.getSelectedView(), 1, 1);
		assertEquals(1, MyGlobal.cartoons.clickedPosition);
		fling(8000);
		assertEquals(0, this.gallery.getSelectedItemPosition());
		// the first image has none before it
		fling(8000);
		assertEquals(0, this.gallery.getSelectedItemPosition());
	}

	@Test
	public void adBanner() {
		step();
		// The position is set directly, so the banner click must read the gallery's current
		// selection to store 3.
		this.gallery.setSelection(3);
		this.activity.findViewById(R.id.banner).performClick();
		assertEquals(3, MyGlobal.cartoons.clickedPosition);
		Intent browser = shadowOf(this.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(Uri.parse("http://localhost/"), browser.getData());
	}
}
