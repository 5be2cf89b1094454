/*
 * Shows a full-screen splash layout for two seconds while the image and thumb id lists are filled,
 * then finishes and starts the gallery screen.
 */
package de.selnera.ullyarndt.sexycartoonslp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

public class SplashScreen extends Activity {
	private static final int SPLASH_TIMEOUT = 2000; // time in milliseconds after the splash page will disappear
	private final Handler splashHandler = new Handler();

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_screen);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
        // Posted to the main-thread queue, so loading starts after onCreate returns. It runs on
        // the UI thread and, because it is posted first, it completes before the delayed start
        // below.
        new Handler().post(new Runnable() {
            public void run(){
            	MyGlobal.cartoons.loadImageIds(SplashScreen.this);
            	MyGlobal.cartoons.loadThumbIds(SplashScreen.this);
            }
        });
		
		splashHandler.postDelayed(new Runnable() {
            public void run() {
                // finish removes the splash from the back stack, so pressing back in the gallery
                // does not return here.
                finish();
                Intent mainIntent = new Intent(SplashScreen.this, ShowGallery.class);
                SplashScreen.this.startActivity(mainIntent);
            }
        }, SPLASH_TIMEOUT);
	}
	
	@Override
	protected void onDestroy() {
		// Leaving or recreating the splash screen drops its pending start of the gallery.
		splashHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
