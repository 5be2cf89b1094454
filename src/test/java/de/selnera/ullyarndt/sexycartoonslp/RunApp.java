/*
 * Prints what the installed app does at startup instead of asserting anything. It resolves the
 * launcher activity from the package manager, builds it, advances the main looper by the splash
 * delay, and then builds whatever activity the launcher started.
 */
package de.selnera.ullyarndt.sexycartoonslp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app with Robolectric as the device: the launcher activity, its 2 s, then the screen
 * that it asked for. Run it with mvn -q test -Dtest=RunApp; the plain test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = start(launch);
		System.out.println("started " + splash.getLocalClassName());
		// If this is shorter than the launcher's delay, no activity has been started yet, and
		// start fails with a NullPointerException on the null intent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		Activity screen = start(shadowOf(splash).getNextStartedActivity());
		// The second screen must contain R.id.slowGallery, or gallery is null and the print below
		// throws.
		AdapterView<?> gallery = screen.findViewById(R.id.slowGallery);
		System.out.println("open: " + screen.getLocalClassName() + " showing " + gallery.getCount()
				+ " images, image " + gallery.getSelectedItemPosition() + " selected");
	}

	private static Activity start(Intent intent) throws ClassNotFoundException {
		// Robolectric does not follow intents, so the class is looked up from the intent's
		// component; asSubclass throws if that class is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start, resume and visible, as a real launch
		// would.
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
