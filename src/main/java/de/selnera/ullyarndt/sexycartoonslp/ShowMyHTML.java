/*
 * Displays a bundled asset page in a WebView, taking the asset path from the "url" extra of the
 * starting intent. onCreate sets the title and configures the WebView: JavaScript, built-in zoom
 * controls and password and form saving off. It then loads the page, and a failed load is reported
 * in an alert dialog instead of crashing. The menu returns to the previous screen or moves on to
 * the grid.
 */
package de.selnera.ullyarndt.sexycartoonslp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class ShowMyHTML extends Activity {
	private Bundle extras;
	private WebSettings wSet;
	private ProgressBar progressCircle;
	public WebView Chapter;

	/**
	 * load the asset file named by the "url" extra into the WebView
	 */
	private void loadChapter() {
		try {
			// If the intent carried no extras, this.extras is null and the resulting
			// NullPointerException is shown in the dialog below.
			Chapter.loadUrl("file:///android_asset/" + this.extras.getString("url"));
		}
		catch (Exception e) {
			new AlertDialog.Builder(this)
	        .setTitle("Exception")
	        .setMessage("Message: " + e.getLocalizedMessage())
	        .setPositiveButton(android.R.string.ok, null).show();			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitle(this.getResources().getString(R.string.app_name) + " - " + this.getResources().getString(R.string.ic_menu_info_details_title));
		// Read before loadChapter, which depends on it.
		this.extras = getIntent().getExtras();
		setContentView(R.layout.show_html);
		Chapter = this.findViewById(R.id.webview_display_chapter);
		this.progressCircle = findViewById(R.id.progressbar_default);
		
		// The progress bar is hidden from the start, and nothing here shows it again.
		this.progressCircle.setVisibility(View.GONE);
		this.wSet = Chapter.getSettings();
		this.wSet.setJavaScriptEnabled(false);
		this.wSet.setSupportZoom(true);
		this.wSet.setBuiltInZoomControls(false);
		this.wSet.setSavePassword(false);
		this.wSet.setSaveFormData(false);
		this.wSet.setDefaultTextEncodingName("utf-8");
		
		this.loadChapter();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = this.getMenuInflater();
		inflater.inflate(R.menu.cartoon_menu, menu);
		menu.findItem(R.id.item_imprint).setVisible(false);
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
		
		switch (item.getItemId()) {
			case R.id.item_gallery:
				// show previous Activity
				finish();
				return true;
			case R.id.item_gridlist:
				// show grid view Activity
				nint = new Intent(this, ShowGridView.class);
				startActivity(nint);
				// Finishing here keeps this page off the back stack, so pressing back in the grid
				// skips it.
				finish();
				return true;
			case R.id.item_imprint:
				// show imprint Activity (WebView)
				nint = new Intent(this, ShowMyHTML.class);
				nint.putExtra("url",  this.getResources().getString(R.string.filename_imprint));
				startActivity(nint);
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
