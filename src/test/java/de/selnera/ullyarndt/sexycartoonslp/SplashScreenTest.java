/*
 * Checks the launch screen: after a 2000 ms delay it finishes, starts ShowGallery and has filled
 * MyGlobal.cartoons with the nine cartoon and nine thumbnail drawables in numeric order. Going
 * back during the delay must cancel the start, and loading must skip numbers that have no drawable
 * and add nothing on a second call.
 */
package de.selnera.ullyarndt.sexycartoonslp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
	@Before
	public void setUp() {
		// The lists start empty so the splash screen itself has to load them.
		MyGlobal.cartoons.imageIds.clear();
		MyGlobal.cartoons.thumbIds.clear();
	}

	@Test
	public void start() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Running 2000 ms of looper time fires the splash screen's delayed start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(ShowGallery.class.getName(), next.getComponent().getClassName());
		assertEquals(Arrays.asList(R.drawable.cartoon_01, R.drawable.cartoon_02, R.drawable.cartoon_03,
				R.drawable.cartoon_04, R.drawable.cartoon_05, R.drawable.cartoon_06, R.drawable.cartoon_07,
				R.drawable.cartoon_08, R.drawable.cartoon_09), MyGlobal.cartoons.imageIds);
		assertEquals(Arrays.asList(R.drawable.cartoon_thumb_01, R.drawable.cartoon_thumb_02,
				R.drawable.cartoon_thumb_03, R.drawable.cartoon_thumb_04, R.drawable.cartoon_thumb_05,
				R.drawable.cartoon_thumb_06, R.drawable.cartoon_thumb_07, R.drawable.cartoon_thumb_08,
				R.drawable.cartoon_thumb_09), MyGlobal.cartoons.thumbIds);
	}

	@Test
	public void backDuringTheDelayStartsNoGallery() {
		ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
		// Idling after destroy checks that the pending start was dropped, not merely delayed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void loadSkipsMissingFilesAndLoadsOnce() {
		// A count of 10 asks for a tenth cartoon that has no drawable. The finally block puts back
		// 9 because the static value would otherwise leak into later tests.
		MyGlobal.cartoons.filesCount = 10;
		try {
			MyGlobal.cartoons.loadImageIds(RuntimeEnvironment.getApplication());
			MyGlobal.cartoons.loadImageIds(RuntimeEnvironment.getApplication());
		} finally {
			MyGlobal.cartoons.filesCount = 9;
		}
		// Still 9 after two calls: the missing tenth file is skipped and the second call adds no
		// duplicates, where 18 would mean the list was loaded twice.
		assertEquals(9, MyGlobal.cartoons.imageIds.size());
		// Index 8, the last entry, is cartoon_09, so the order survives the skipped number.
		assertEquals(R.drawable.cartoon_09, (int) MyGlobal.cartoons.imageIds.get(8));
	}
}
