/*
 * Gesture callback that joins a ViewFlipper to a layout of dots. A mainly horizontal fling changes
 * the shown child, and the dot layout is then rebuilt from the child count and the new displayed
 * index.
 */
package com.solvilor.promo;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

/**
 * Flips the posters on a horizontal fling and redraws the dot indicator for the shown poster.
 * Only a fling that flipped reports the event as handled, so a tap is never taken for a swipe.
 */
public class ViewFlipperSwipeListener extends GestureDetector.SimpleOnGestureListener {

	private ViewFlipper flipper;
	private LinearLayout layoutNavigation;
	private Context context;

	public ViewFlipperSwipeListener(ViewFlipper flipper, LinearLayout layoutNavigation, Context context)
	{
		this.flipper = flipper;
		this.layoutNavigation = layoutNavigation;
		this.context = context;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		// e1 may be null when the down event was not seen; a move at least as tall as it is wide
		// is left to other handlers.
		if(e1 == null || Math.abs(e2.getX() - e1.getX()) <= Math.abs(e2.getY() - e1.getY()))
		{
			return false;
		}
		// right to left shows the next poster, left to right the previous one
		if(e2.getX() < e1.getX())
		{
			flipper.showNext();
		}
		else
		{
			flipper.showPrevious();
		}
		int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
		// The old Circle is removed, so the layout holds only the one built for the new index.
		layoutNavigation.removeAllViews();
		layoutNavigation.addView(new Circle(context,280,flipper.getChildCount(),4,flipper.getDisplayedChild(),displayWidth));
		return true;
	}
}
