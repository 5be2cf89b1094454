/*
 * Supplies ImageViews for a grid of thumbnail drawable ids taken from MyGlobal.cartoons, and
 * highlights the thumb whose position equals the shared clickedPosition. Size, scale type and
 * padding come from setters that must run before views are created, because getView applies them
 * only to new views. Image and background are set on every call.
 */
package de.selnera.ullyarndt.sexycartoonslp;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import java.util.ArrayList;

public class GridViewImageAdapter extends BaseAdapter  {
	public static final int VIEW_TYPE_GALLERY = 0;	// gallery constant
	public static final int VIEW_TYPE_GRID_VIEW = 1; // grid view constant
	public static final int LAYOUT_DEFAULT_WIDTH = 96;
	public static final int LAYOUT_DEFAULT_HEIGHT = 144;
	public static final ScaleType IMAGE_DEFAULT_SCALE_TYPE = ScaleType.FIT_XY;
	
	private Context context;
	private ArrayList<Integer> thumbIds = new ArrayList<Integer>();
	private int layoutWidth = LAYOUT_DEFAULT_WIDTH;
	private int layoutHeight = LAYOUT_DEFAULT_HEIGHT;
	private ScaleType imageScaleType = IMAGE_DEFAULT_SCALE_TYPE;
	private int paddingLeft = 0;
	private int paddingTop = 0;
	private int paddingRight = 0;
	private int paddingBottom = 0;
	
	public GridViewImageAdapter(Context c) {
		this.context = c;
		// Holds the shared global thumb list by reference, so the count follows whatever
		// loadThumbIds has added.
		if (this.thumbIds.size() == 0)
			this.thumbIds = MyGlobal.cartoons.thumbIds;
	}

	/**
	 * Return the size
	 */
	public int getCount() {
		return this.thumbIds.size();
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

	public void setLayoutParams(int width, int height) {
		if (width > 0)
			this.layoutWidth = width;
		if (height > 0)
			this.layoutHeight = height;
	}
	
	/**
	 * Padding is stored as given, with no range check, and reaches only views created afterwards.
	 */
	public void setImageViewPadding(int left, int top, int right, int bottom) {
		this.paddingLeft = left;
		this.paddingTop = top;
		this.paddingRight = right;
		this.paddingBottom = bottom;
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
	    	// AbsListView.LayoutParams is the type a grid parent expects for its children; the
	    	// default size is 96 by 144.
	    	i.setLayoutParams(new AbsListView.LayoutParams(this.layoutWidth, this.layoutHeight));
	    	i.setScaleType(this.imageScaleType);
	    	i.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
		} else {
			// recycle old view
			i = (ImageView)convertView;
		}
		i.setImageResource(this.thumbIds.get(position));
		// highlight the last clicked thumb
		if (MyGlobal.cartoons.clickedPosition == position) {
			i.setBackgroundColor(Color.GREEN);
		} else {
			i.setBackgroundColor(this.context.getResources().getColor(android.R.color.background_dark));
		}
		
		return i;
	}
}
