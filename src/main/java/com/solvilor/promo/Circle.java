/*
 * Draws a row of dots, one per image, centered across the display width, with the selected index
 * in yellow and the others in gray.
 */
package com.solvilor.promo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class Circle extends View {

	private Paint mPaint;
	private final int r;
	int totalImage,selected;
	int width = 280,displayWidth;

	public Circle(final Context context,int width,int totalImage,int r,int selected,int displayWidth)
	{
		super(context);
		 mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	     this.r = r;
	     this.totalImage = totalImage;
	     this.selected = selected;
	     this.displayWidth = displayWidth;
	}
	
	@Override
	protected void onDraw(final Canvas canvas) 
	{
		super.onDraw(canvas);
        // Worked example with displayWidth 480, r 4 and four images: the row takes 2*4*3 + 20*5 =
        // 124 pixels, so startingPoint is (480-124)/2 = 178, and the dot centers land at 198, 226,
        // 254 and 282, all at y 15.
        int space = 20;
        // center the row of dots horizontally
        int startingPoint = (displayWidth-(( 2* r * (totalImage-1)) + (space*(totalImage+1))) )/2;
        int cum = startingPoint;
        
        for(int i=0;i<totalImage;i++)
        {
        	cum+= space;
        	if(i == selected)
        	{
        		mPaint.setColor(Color.YELLOW);
        		canvas.drawCircle(cum, 15, r, mPaint);
        	}
        	else
        	{
        		mPaint.setColor(Color.GRAY);
           		canvas.drawCircle(cum, 15, r, mPaint);
        	}
        	cum+=2 * r;
        	System.out.println(space);
        }
	}  	

}
