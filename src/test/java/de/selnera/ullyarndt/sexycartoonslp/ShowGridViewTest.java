/*
 * Covers the grid screen and the options menu shared by the three screens. A gallery paused under
 * the grid must select the tapped cell when it resumes, only the cell at clickedPosition is
 * highlighted, and each screen hides only its own menu entry while the others start the right
 * activity.
 */
package de.selnera.ullyarndt.sexycartoonslp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.PopupMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShowGridViewTest {
	@Before
	public void setUp() {
		MyGlobal.cartoons.imageIds.clear();
		// Both lists are cleared and reloaded so every test starts with nine images and nine
		// thumbnails, whatever earlier tests left behind.
		MyGlobal.cartoons.thumbIds.clear();
		MyGlobal.cartoons.loadImageIds(RuntimeEnvironment.getApplication());
		MyGlobal.cartoons.loadThumbIds(RuntimeEnvironment.getApplication());
	}

	@Test
	public void grid() {
		MyGlobal.cartoons.clickedPosition = 0;
		ActivityController<ShowGallery> gallery = Robolectric.buildActivity(ShowGallery.class).setup();
		// Pausing without destroying stands in for the gallery sitting under the grid; resume()
		// later replays the return.
		gallery.pause();

		MyGlobal.cartoons.clickedPosition = 4;
		ShowGridView grid = Robolectric.buildActivity(ShowGridView.class).setup().get();
		GridView gridView = grid.findViewById(R.id.gridView);
		ListAdapter adapter = gridView.getAdapter();
		assertEquals(9, adapter.getCount());
		for (int i = 0; i < 9; i++) {
			// A null convertView makes the adapter build a fresh cell each time; the cast fails if
			// a cell's background is not a plain colour.
			int background = ((ColorDrawable) adapter.getView(i, null, gridView).getBackground()).getColor();
			// Only cell 4, the clickedPosition when the grid was created, is green.
			assertEquals(i == 4, background == Color.GREEN);
		}

		// A null view is enough because the listener only uses position.
		gridView.performItemClick(null, 6, 6);
		assertEquals(6, MyGlobal.cartoons.clickedPosition);
		assertTrue(grid.isFinishing());
		gallery.resume();
		// Resuming the gallery moves its selection to 6, the cell tapped in the grid.
		assertEquals(6, ((SlowGallery) gallery.get().findViewById(R.id.slowGallery)).getSelectedItemPosition());
	}

	@Test
	public void menu() {
		ShowGallery gallery = Robolectric.buildActivity(ShowGallery.class).setup().get();
		Intent imprint = new Intent(gallery, ShowMyHTML.class).putExtra("url", "imprint.html");
		ShowMyHTML page = Robolectric.buildActivity(ShowMyHTML.class, imprint).setup().get();
		assertHidesOwnEntry(gallery, R.id.item_gallery);
		assertHidesOwnEntry(Robolectric.buildActivity(ShowGridView.class).setup().get(), R.id.item_gridlist);
		assertHidesOwnEntry(page, R.id.item_imprint);

		// the gallery stores its selection before it opens another screen
		((SlowGallery) gallery.findViewById(R.id.slowGallery)).setSelection(3);
		shadowOf(gallery).clickMenuItem(R.id.item_gridlist);
		assertEquals(3, MyGlobal.cartoons.clickedPosition);
		assertEquals(ShowGridView.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
		shadowOf(gallery).clickMenuItem(R.id.item_imprint);
		Intent started = shadowOf(gallery).getNextStartedActivity();
		assertEquals(ShowMyHTML.class.getName(), started.getComponent().getClassName());
		assertEquals("imprint.html", started.getStringExtra("url"));

		shadowOf(page).clickMenuItem(R.id.item_gridlist);
		assertEquals(ShowGridView.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		// The imprint page finishes when it opens the grid, whereas the gallery stays open
		// underneath.
		assertTrue(page.isFinishing());
	}

	private static void assertHidesOwnEntry(Activity activity, int ownEntry) {
		// A PopupMenu only supplies an empty Menu, so onCreateOptionsMenu can be called directly
		// and its visibility settings read back.
		Menu menu = new PopupMenu(activity, null).getMenu();
		activity.onCreateOptionsMenu(menu);
		for (int entry : new int[] { R.id.item_gallery, R.id.item_gridlist, R.id.item_imprint })
			assertEquals(entry != ownEntry, menu.findItem(entry).isVisible());
	}
}
