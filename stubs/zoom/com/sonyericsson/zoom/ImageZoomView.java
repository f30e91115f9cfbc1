/*
 * Stand-in for another maker's zoom library, which no registry serves: written here from
 * PromoZoom's calls, with only what it uses.
 */
package com.sonyericsson.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * Draws a bitmap fitted to the view, scaled by the zoom state's zoom and with the pan's point of
 * the image at the view's centre. It redraws whenever the observed state changes.
 */
public class ImageZoomView extends View implements Observer {

	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final AspectQuotient aspectQuotient = new AspectQuotient();
	private Bitmap bitmap;
	private ZoomState state;

	public ImageZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setZoomState(ZoomState state) {
		if (this.state != null) {
			this.state.deleteObserver(this);
		}
		this.state = state;
		state.addObserver(this);
		invalidate();
	}

	public AspectQuotient getAspectQuotient() {
		return aspectQuotient;
	}

	public void setImage(Bitmap bitmap) {
		this.bitmap = bitmap;
		updateAspectQuotient();
		invalidate();
	}

	public void update(Observable observable, Object data) {
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateAspectQuotient();
	}

	private void updateAspectQuotient() {
		if (bitmap != null) {
			aspectQuotient.update(getWidth(), getHeight(), bitmap.getWidth(), bitmap.getHeight());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null || state == null) {
			return;
		}
		// Computes the fit straight from the view and bitmap sizes and never reads the aspect
		// quotient it keeps updated, unlike the library's view, which draws through its aspect
		// quotient and the state's per-axis zoom.
		float fit = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
		float scale = fit * state.getZoom();
		canvas.save();
		canvas.translate(getWidth() / 2f, getHeight() / 2f);
		canvas.scale(scale, scale);
		canvas.translate(-state.getPanX() * bitmap.getWidth(), -state.getPanY() * bitmap.getHeight());
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
	}
}
