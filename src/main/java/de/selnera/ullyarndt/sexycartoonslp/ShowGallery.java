/*
 * Shows the full-size images in a SlowGallery sized to the screen, with an optional banner that
 * opens a web link. The selected position is written to MyGlobal.cartoons.clickedPosition on item
 * clicks, banner clicks, menu choices and destroy. onResume reads it back, so after a trip to the
 * grid screen the same image is in view. The options menu leads to the grid and to the imprint
 * page.
 */
package de.selnera.ullyarndt.sexycartoonslp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

public class ShowGallery extends Activity{
	protected static final String TAG = "ShowGallery";
	public static final boolean SHOW_AD_BANNER = true;
	public static int imageWidth = ShowGallery.IMAGE_DEFAULT_WIDTH;
	public static int imageHeight = ShowGallery.IMAGE_DEFAULT_HEIGHT;
	public static final int IMAGE_DEFAULT_WIDTH = 545;
	public static final int IMAGE_DEFAULT_HEIGHT = 800;
	
	private SlowGallery slowGallery;
	private GalleryImageAdapter galleryImageAdapter;
	private ImageView adBanner;
	
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // get screen width + height 
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        
        // A zero metric keeps the previous or default size.
        if (dm.widthPixels > 0)
        	imageWidth = dm.widthPixels;
        if (dm.heightPixels > 0) {
        	final int reducedHeight = 10;	// reduced from height in percent to get some space for the footer
        	// Integer division runs before the multiply, so 1280 px gives 1280 - (12 * 10) = 1160,
        	// and 1285 also loses only 120, giving 1165.
        	imageHeight = dm.heightPixels - ((dm.heightPixels/100)*reducedHeight);
        }
        
        // The findViewById calls below depend on this layout being set first.
        this.setContentView(R.layout.show_gallery);
        
        this.adBanner = findViewById(R.id.banner);
        if (SHOW_AD_BANNER) {
        	this.adBanner.setVisibility(View.VISIBLE);
        	this.adBanner.setOnClickListener(new View.OnClickListener() {
        		public void onClick(View v) {
        			// Saves the current image before leaving for the browser, so onResume can
        			// return to it.
        			MyGlobal.cartoons.clickedPosition = slowGallery.getSelectedItemPosition();
        			String url = getString(R.string.bannerUrl);
        		    v.getContext().startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)));
        		}
        	});
        } else {
        	this.adBanner.setVisibility(View.GONE);
        }
             
        this.slowGallery = findViewById(R.id.slowGallery);
        this.galleryImageAdapter = new GalleryImageAdapter(this);
        // Must come before setAdapter, because the adapter applies size and scale type only when
        // it creates views.
        this.galleryImageAdapter.setLayoutParams(imageWidth, imageHeight);
        this.galleryImageAdapter.setImageScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.slowGallery.setAdapter(this.galleryImageAdapter);
        this.slowGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        		MyGlobal.cartoons.clickedPosition = position;
        	}
        });
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = this.getMenuInflater();
		inflater.inflate(R.menu.cartoon_menu, menu);
		// The entry for this screen is hidden while it is showing.
		menu.findItem(R.id.item_gallery).setVisible(false);
		
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		Intent nint;
		// Stored before any branch, so the grid screen, which highlights clickedPosition, marks
		// the image shown now.
		MyGlobal.cartoons.clickedPosition = slowGallery.getSelectedItemPosition();
		switch (item.getItemId()) {
			case R.id.item_gallery:
				// show this Activity again
				nint = new Intent(this, ShowGallery.class);
				startActivity(nint);
				finish();
				return true;
			case R.id.item_gridlist:
				// show grid view Activity
				nint = new Intent(this, ShowGridView.class);
				startActivity(nint);
				// This activity stays on the back stack, so coming back from the grid runs
				// onResume and restores the selection.
				return true;
			case R.id.item_imprint:
				// show imprint Activity (WebView)
				nint = new Intent(this, ShowMyHTML.class);
				nint.putExtra("url",  this.getResources().getString(R.string.filename_imprint));
				startActivity(nint);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onResume() {
		// Restores the shared position, which the grid screen may have changed, with animation
		// enabled.
		this.slowGallery.setSelection(MyGlobal.cartoons.clickedPosition, true);
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		MyGlobal.cartoons.clickedPosition = this.slowGallery.getSelectedItemPosition();
		super.onDestroy();
	}
	
}
