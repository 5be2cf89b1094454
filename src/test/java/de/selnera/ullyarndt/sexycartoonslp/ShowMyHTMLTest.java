/*
 * Checks that ShowMyHTML loads the "url" extra from the app's assets into its Chapter web view and
 * sets the window title. Without extras, the failure must show up as an alert titled "Exception"
 * instead of a crash.
 */
package de.selnera.ullyarndt.sexycartoonslp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShowMyHTMLTest {
	@Test
	public void imprint() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowMyHTML.class).putExtra("url", "imprint.html");
		ShowMyHTML page = Robolectric.buildActivity(ShowMyHTML.class, intent).setup().get();
		assertEquals("file:///android_asset/imprint.html", shadowOf(page.Chapter).getLastLoadedUrl());
		assertEquals("Cartoons - Imprint", page.getTitle().toString());
		// A successful load shows no error dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void imprintWithoutExtrasShowsTheException() {
		// No intent is given, so the activity finds no extras and must report that through the
		// dialog.
		Robolectric.buildActivity(ShowMyHTML.class).setup();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exception", shadowOf(dialog).getTitle().toString());
	}
}
