package com.jaltalix.library.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

/**
 * Button sized so its background image fills the available width.
 */
public class ButtonFitWidth extends Button {
	private Drawable logo;
	private Context ctx;
	private String xmlns = "http://schemas.android.com/apk/res/android";

	public ButtonFitWidth(Context context) {
		super(context);
		this.setText("");
		this.ctx = context;
	}

	public ButtonFitWidth(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.setText("");
	}

	public ButtonFitWidth(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setText("");
		this.ctx = context;
		attrs.getAttributeResourceValue(this.xmlns, "src", 0);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		int wSize = 0; // Will contain the width to set in the view
		int hSize = 0; // Will contain the height to set in the view

		try{
			logo = this.getBackground(); // Gets the icon to process the original dimensions
			wSize = MeasureSpec.getSize(widthMeasureSpec); // Get needed size to which the image will be covered @ diff resolutions
			// Height follows the background's aspect ratio at the offered width, using integer
			// division: a width of 300 on a 100x50 image gives 150.
			hSize = wSize * logo.getIntrinsicHeight() / logo.getIntrinsicWidth(); // Keeps the image's aspect ratio for the height

			Log.v("dimen", wSize + " " + hSize ); // Developer message
		}
		catch(Exception e){
			Log.e("error", e.toString());
			wSize = 0; // the width was already taken from the spec
		}

		// With no background, or a zero intrinsic width, the exception is caught and the view
		// measures 0x0.
		this.setMeasuredDimension(wSize, hSize); // Set the size for the button
	}

	public void setBackgroundResource(int logo){
		this.logo = ctx.getResources().getDrawable(logo); // Get the desired icon wrapper
		this.setBackgroundDrawable(this.logo); // Sets the image as the button background
	}
}
