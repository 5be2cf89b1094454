/*
 * Supplies one ImageView per full-size drawable id for a Gallery, using the id list that
 * MyGlobal.cartoons fills at startup. The activity sets size and scale type through the setters
 * before attaching the adapter. getView applies those settings only when it creates a view, but
 * sets the image for the position on every call, whether the view is new or recycled.
 */
package de.selnera.ullyarndt.sexycartoonslp;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import java.util.ArrayList;

public class GalleryImageAdapter extends BaseAdapter  {
	public static final int VIEW_TYPE_GALLERY = 0;	// gallery constant
	public static final int VIEW_TYPE_GRID_VIEW = 1; // grid view constant
	public static final int LAYOUT_DEFAULT_WIDTH = 32; 
	public static final int LAYOUT_DEFAULT_HEIGHT = 48;
	public static final ScaleType IMAGE_DEFAULT_SCALE_TYPE = ScaleType.FIT_XY;
	
	private int galleryItemBackground;
	private Context context;
	private ArrayList<Integer> imageIds = new ArrayList<Integer>();
	private int layoutWidth = LAYOUT_DEFAULT_WIDTH;
	private int layoutHeight = LAYOUT_DEFAULT_HEIGHT;
	private ScaleType imageScaleType = IMAGE_DEFAULT_SCALE_TYPE;
	
	public GalleryImageAdapter(Context c) {
		this.context = c;
		// Reads the theme's galleryItemBackground attribute from the Gallery1 styleable, falling
		// back to 0 when it is absent; the TypedArray is recycled right after this single read.
		TypedArray a = this.context.obtainStyledAttributes(R.styleable.Gallery1);
		this.galleryItemBackground = a.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 0);
		a.recycle();
		// The adapter keeps a reference to the shared global list, not a copy, so its count
		// follows whatever loadImageIds has added there.
		if (this.imageIds.size() == 0)
			this.imageIds = MyGlobal.cartoons.imageIds;
	}

	/**
	 * Return the size
	 */
	public int getCount() {
		return this.imageIds.size();
	}

	/**
	 * Return the data item at position
	 */
	public Object getItem(int position) {
		return position;
	}

	/**
	 * Return position
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Zero or negative sizes are ignored and the previous value is kept, 32 by 48 by default.
	 */
	public void setLayoutParams(int width, int height) {
		if (width > 0)
			this.layoutWidth = width;
		if (height > 0)
			this.layoutHeight = height;
	}
	
	public void setImageScaleType(ScaleType type) {
		this.imageScaleType = type;
	}
	
	/**
	 * Return a ViewImage for the given position
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// define view
		ImageView i;
		
		// just reuse view if it is not null
		if (convertView == null) {
			// create a new view
	    	i = new ImageView(this.context);
	    	i.setBackgroundResource(this.galleryItemBackground);
	    	i.setLayoutParams(new Gallery.LayoutParams(this.layoutWidth, this.layoutHeight));
	    	i.setScaleType(this.imageScaleType);
		} else {
			// recycle old view
			i = (ImageView)convertView;
		}
		i.setImageResource(this.imageIds.get(position));
		
		return i;
	}
}
