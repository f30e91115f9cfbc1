/*
 * Stand-in for another maker's zoom library, which no registry serves: written here from
 * PromoZoom's calls, with only what it uses. Zoom and pan change at once, without animation.
 */
package com.sonyericsson.zoom;

/**
 * Changes the zoom state on the gestures of a zoom listener.
 */
public class DynamicZoomControl {

	private final ZoomState zoomState = new ZoomState();
	private AspectQuotient aspectQuotient = new AspectQuotient();

	public ZoomState getZoomState() {
		return zoomState;
	}

	public void setAspectQuotient(AspectQuotient aspectQuotient) {
		this.aspectQuotient = aspectQuotient;
	}

	/** Multiplies the zoom by factor. */
	void zoom(float factor) {
		zoomState.setZoom(zoomState.getZoom() * factor);
		zoomState.notifyObservers();
	}

	/**
	 * Moves the image by dx and dy, given as fractions of the view's width and height: the pan
	 * moves the opposite way, by the same distance measured on the shown image.
	 */
	void pan(float dx, float dy) {
		float q = aspectQuotient.get();
		float shownWidth = zoomState.getZoom() * Math.min(1f, q);
		float shownHeight = zoomState.getZoom() * Math.min(1f, 1f / q);
		zoomState.setPanX(zoomState.getPanX() - dx / shownWidth);
		zoomState.setPanY(zoomState.getPanY() - dy / shownHeight);
		zoomState.notifyObservers();
	}
}
