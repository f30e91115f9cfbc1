/*
 * Stand-in for another maker's zoom library, which no registry serves: written here from
 * PromoZoom's calls, with only what it uses.
 */
package com.sonyericsson.zoom;

/**
 * The image's aspect ratio divided by the view's: above 1 the fitted image fills the view's
 * width, below 1 its height. The zoom view keeps it up to date.
 */
public class AspectQuotient {

	private float quotient = 1f;

	public float get() {
		return quotient;
	}

	void update(float viewWidth, float viewHeight, float imageWidth, float imageHeight) {
		if (viewWidth > 0 && viewHeight > 0 && imageWidth > 0 && imageHeight > 0) {
			quotient = (imageWidth / imageHeight) / (viewWidth / viewHeight);
		}
	}
}
