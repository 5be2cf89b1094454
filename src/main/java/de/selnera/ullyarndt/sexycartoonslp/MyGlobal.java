/*
 * Holds app-wide state in static fields: the drawable ids of full images and thumbs, and the last
 * clicked or selected position, which the gallery and grid screens read and write to stay in step.
 * The two loaders build resource names from a string-resource prefix plus a number and look them
 * up at runtime. SplashScreen calls both loaders at startup.
 */
package de.selnera.ullyarndt.sexycartoonslp;

import android.content.Context;

import java.util.ArrayList;

public final class MyGlobal {
	public static class cartoons {
		public static ArrayList<Integer> imageIds = new ArrayList<Integer>();	// list of images
		public static ArrayList<Integer> thumbIds = new ArrayList<Integer>();	// list of thumbs (smaller images)
		public static int clickedPosition = 0;
		public static int filesCount = 9;
		public static boolean leadingZerosInImageFilename = true;
		public static boolean leadingZerosInThumbFilename = true;
		
		/**
		 * load all image ids from drawable folder and put them into list
		 */
		public static void loadImageIds(Context context) {
			if (MyGlobal.cartoons.imageIds.size() == 0) {
				final String resourceFolder = "drawable";

				for (int i = 1; i <= cartoons.filesCount; i++) {
					StringBuilder filename = new StringBuilder(); 
					filename.append(context.getResources().getString(R.string.filename_image_prefix));
					// Numbers below 10 get a leading zero when the flag is set, so i = 3 gives the
					// prefix plus "03". A filesCount of 9 caps each list at nine ids.
					if (cartoons.leadingZerosInImageFilename && i < 10)
						filename.append("0" + i);
					else
						filename.append(i);
					
					// getIdentifier returns 0 when no drawable has that name, so gaps in the
					// numbering are skipped instead of added.
					if (context.getResources().getIdentifier(filename.toString(), resourceFolder, context.getPackageName()) > 0)
						MyGlobal.cartoons.imageIds.add(context.getResources().getIdentifier(filename.toString(), resourceFolder, context.getPackageName()));

				}
			}
		}
		
		/**
		 * load all thumb ids from drawable folder and put them into list 
		 */
		public static void loadThumbIds(Context context) {
			if (MyGlobal.cartoons.thumbIds.size() == 0) {
				final String resourceFolder = "drawable";
				
				for (int i = 1; i <= cartoons.filesCount; i++) {
					StringBuilder filename = new StringBuilder(); 
					filename.append(context.getResources().getString(R.string.filename_thumb_prefix));
					if (cartoons.leadingZerosInThumbFilename && i < 10)
						filename.append("0" + i);
					else
						filename.append(i);
					
					if (context.getResources().getIdentifier(filename.toString(), resourceFolder, context.getPackageName()) > 0)
						MyGlobal.cartoons.thumbIds.add(context.getResources().getIdentifier(filename.toString(), resourceFolder, context.getPackageName()));
				}
			}
		}
	}
}
