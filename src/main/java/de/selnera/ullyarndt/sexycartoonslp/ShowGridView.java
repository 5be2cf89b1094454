/*
 * Shows the cartoons in a grid and hands the chosen position back to the gallery through the
 * shared MyGlobal.cartoons.clickedPosition, which ShowGridViewTest shows the resumed gallery
 * selecting. The options menu is inflated from the same cartoon_menu as the other screens, with
 * this screen's own entry hidden. The gallery entry finishes this screen, and the imprint entry
 * starts ShowMyHTML with a "url" extra.
 */
package de.selnera.ullyarndt.sexycartoonslp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

public class ShowGridView extends Activity {
	public static final int THUMB_PADDING = 4;	// room around each thumb for the highlight colour
	
	private GridView gridView;
	private GridViewImageAdapter gridViewImageAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.grid_view);
		
		this.gridView = findViewById(R.id.gridView);
		this.gridViewImageAdapter = new GridViewImageAdapter(this);
		// Padding must be set before setAdapter so the first views created use it.
		this.gridViewImageAdapter.setImageViewPadding(THUMB_PADDING, THUMB_PADDING, THUMB_PADDING, THUMB_PADDING);
		this.gridView.setAdapter(this.gridViewImageAdapter);
		this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// back to the gallery, whose onResume selects this position
				MyGlobal.cartoons.clickedPosition = position;
				// Finishing returns to the gallery already on the back stack, so tapping a cell
				// never stacks a second gallery.
				finish();
			}
		});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = this.getMenuInflater();
		inflater.inflate(R.menu.cartoon_menu, menu);
		// This activity hides its own menu entry.
		menu.findItem(R.id.item_gridlist).setVisible(false);
		
		// Returning true makes the system show the menu.
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		Intent nint;
		
		switch (item.getItemId()) {
			// Finishing here instead of starting a new ShowGallery keeps a single gallery on the
			// back stack.
			case R.id.item_gallery:
				// show previous Activity (the gallery)
				finish();
				return true;
			case R.id.item_imprint:
				// show imprint Activity (WebView)
				nint = new Intent(this, ShowMyHTML.class);
				// The extra is a file name that ShowMyHTML loads from the app's assets, as
				// ShowMyHTMLTest shows for "imprint.html".
				nint.putExtra("url",  this.getResources().getString(R.string.filename_imprint));
				startActivity(nint);
				return true;
			default:
				// Entries not handled here go to Activity, which reports them as unhandled.
				return super.onOptionsItemSelected(item);
		}
	}
}
