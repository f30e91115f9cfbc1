/*
 * Stand-in for another maker's zoom library, which no registry serves: written here from
 * PromoZoom's calls, with only what it uses.
 */
package com.sonyericsson.zoom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two fingers zoom by the change of their distance; one finger drags the image.
 */
public class PinchZoomListener implements View.OnTouchListener {

	private DynamicZoomControl zoomControl;
	private float lastX;
	private float lastY;
	private float lastDistance;

	public PinchZoomListener(Context context) {
	}

	public void setZoomControl(DynamicZoomControl zoomControl) {
		this.zoomControl = zoomControl;
	}

	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			lastDistance = distance(event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// the drag goes on from the finger that stays
			int stays = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(stays);
			lastY = event.getY(stays);
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1) {
				float d = distance(event);
				if (lastDistance > 0) {
					zoomControl.zoom(d / lastDistance);
				}
				lastDistance = d;
			} else if (v.getWidth() > 0 && v.getHeight() > 0) {
				zoomControl.pan((event.getX() - lastX) / v.getWidth(), (event.getY() - lastY) / v.getHeight());
				lastX = event.getX();
				lastY = event.getY();
			}
			break;
		}
		return true;
	}

	private static float distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}
}
