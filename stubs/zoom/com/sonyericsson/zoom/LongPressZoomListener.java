/*
 * Stand-in for another maker's zoom library, which no registry serves: written here from
 * PromoZoom's calls, with only what it uses. PromoZoom creates this listener but never attaches
 * it, so it holds its zoom control and nothing more.
 */
package com.sonyericsson.zoom;

import android.content.Context;

/**
 * Unlike the library's listener, this stub handles no touches.
 */
public class LongPressZoomListener {

	private DynamicZoomControl zoomControl;

	public LongPressZoomListener(Context context) {
	}

	public void setZoomControl(DynamicZoomControl zoomControl) {
		this.zoomControl = zoomControl;
	}
}
