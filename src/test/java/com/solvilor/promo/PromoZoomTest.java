/*
 * Tests PromoZoom started with a poster URL and a link as extras, with AdServer serving the image.
 * A helper polls the zoom view's private bitmap field until the downloaded image is there. The
 * first test then pinches, taps share and taps the Promo button, checking the zoom state and the
 * started intents. The second test checks that the share button is hidden when the link is empty.
 */
package com.solvilor.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.solvilor.WaitFor;
import com.solvilor.bigsale.R;
import com.solvilor.stubs.AdServer;
import com.sonyericsson.zoom.DynamicZoomControl;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** PromoZoom: the downloaded poster in the zoom view, pinch zoom, share and the Promo button. */
@RunWith(RobolectricTestRunner.class)
public class PromoZoomTest {

	private AdServer ads;

	@Before
	public void startAds() throws Exception {
		ads = AdServer.start();
	}

	@After
	public void stopAds() {
		ads.stop();
	}

	private static Object field(Object owner, String name) throws Exception {
		// getDeclaredField finds only fields declared on the object's own class, not inherited
		// ones.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	private static PromoZoom zoom(String click) {
		Intent i = new Intent().putExtra("content", "http://ads.example/poster_red.png").putExtra("click", click);
		return Robolectric.buildActivity(PromoZoom.class, i).setup().get();
	}

	/** The zoom view, once it shows the downloaded poster (120 wide) instead of the placeholder. */
	private static View shownPoster(PromoZoom zoom) throws Exception {
		View zoomView = zoom.findViewById(R.id.zoomview);
		WaitFor.until(() -> {
			try {
				// Any failure, such as a field that is still null, counts as not ready and keeps
				// WaitFor polling.
				return ((Bitmap) field(zoomView, "bitmap")).getWidth() == 120;
			} catch (Exception e) {
				return false;
			}
		});
		return zoomView;
	}

	private static MotionEvent pinch(int action, float left, float right) {
		// Two pointers with ids 0 and 1 at y=100; only their x positions differ.
		MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		ids[1].id = 1;
		at[0].x = left;
		at[1].x = right;
		at[0].y = at[1].y = 100;
		long t = SystemClock.uptimeMillis();
		// The arguments after the coords are metaState, buttonState, xPrecision, yPrecision,
		// deviceId, edgeFlags, source and flags.
		return MotionEvent.obtain(t, t, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void showsTheDownloadedPosterZoomsAndShares() throws Exception {
		PromoZoom zoom = zoom("http://shop.example/promo/65");
		View zoomView = shownPoster(zoom);

		long t = SystemClock.uptimeMillis();
		zoomView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		// The second finger goes down as pointer index 1, shifted into the action by
		// ACTION_POINTER_INDEX_SHIFT; the two fingers start 20 apart.
		zoomView.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 120));
		// Spreading the fingers to 60 apart triples their span, after which the zoom must be above
		// 1.
		zoomView.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 80, 140));
		assertTrue(((DynamicZoomControl) field(zoom, "mZoomControl")).getZoomState().getZoom() > 1);

		View share = zoom.findViewById(R.id.btnShareIcon);
		assertEquals(View.VISIBLE, share.getVisibility());
		share.performClick();
		Intent chooser = shadowOf(zoom).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the share intent, whose EXTRA_TEXT must be the click link.
		Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://shop.example/promo/65", sent.getStringExtra(Intent.EXTRA_TEXT));

		zoom.findViewById(R.id.btnPromo).performClick();
		assertEquals(Main.class.getName(), shadowOf(zoom).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noShareWithoutALink() throws Exception {
		PromoZoom zoom = zoom("");
		shownPoster(zoom);
		assertEquals(View.GONE, zoom.findViewById(R.id.btnShareIcon).getVisibility());
	}
}
