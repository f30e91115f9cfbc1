/*
 * Stand-in for another maker's zoom library, which no registry serves: written here from
 * PromoZoom's calls, with only what it uses.
 */
package com.sonyericsson.zoom;

import java.util.Observable;

/**
 * Zoom and pan of a zoomed image: zoom 1 shows the whole image fitted to the view, and the pan is
 * the point of the image (0..1 across and down) shown at the centre of the view. Setters mark the
 * state changed; observers hear of it on notifyObservers().
 */
public class ZoomState extends Observable {

	private float panX;
	private float panY;
	private float zoom;

	public float getPanX() {
		return panX;
	}

	public void setPanX(float panX) {
		this.panX = panX;
		setChanged();
	}

	public float getPanY() {
		return panY;
	}

	public void setPanY(float panY) {
		this.panY = panY;
		setChanged();
	}

	public float getZoom() {
		return zoom;
	}

	public void setZoom(float zoom) {
		this.zoom = zoom;
		setChanged();
	}
}
