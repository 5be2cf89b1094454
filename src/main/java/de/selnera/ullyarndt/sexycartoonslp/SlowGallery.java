/*
 * Turns every fling into a single arrow-key press, so one swipe moves the selection by exactly one
 * image and stops at either end, as ShowGalleryTest checks.
 */
package de.selnera.ullyarndt.sexycartoonslp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * A gallery that moves at most one image per fling.
 */
public class SlowGallery extends Gallery {

	public SlowGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A fling to the left shows the next image, one to the right the previous one, as the
		// arrow keys do.
		int keyCode = velocityX < 0 ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
		// Only the sign of velocityX counts: -8000 gives DPAD_RIGHT, the next image, and a
		// velocity of exactly 0 counts as a right fling. Returning true consumes the fling, so the
		// Gallery adds no momentum scroll.
		this.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		return true;
	}
}
