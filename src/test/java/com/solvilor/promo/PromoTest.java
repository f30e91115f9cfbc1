/*
 * Robolectric tests of the Promo screen (promo.Main), with AdServer started before each test and
 * stopped after it. A helper builds the activity and waits until every Poster has content. Each
 * test then drives the UI with key, click and touch events and inspects the intents the activity
 * started, popped one by one from the shadow's queue. The tests cover the exit dialog and the
 * launcher's exit path, the header and menu buttons including the logged-in account switch,
 * swiping, tapping a poster, and the random ad order.
 */
package com.solvilor.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewSwitcher;

import com.solvilor.WaitFor;
import com.solvilor.bigsale.BigSaleMYActivity;
import com.solvilor.bigsale.R;
import com.solvilor.stubs.AdServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Promo screen's exit dialog, menu, swipe and tap, with the ad server stand-in serving. */
@RunWith(RobolectricTestRunner.class)
public class PromoTest {

	private AdServer ads;

	@Before
	public void startAds() throws Exception {
		ads = AdServer.start();
	}

	@After
	public void stopAds() {
		ads.stop();
	}

	/** Promo with every ad arrived, so that no request is left running after the test. */
	private Main promo() throws Exception {
		Main promo = Robolectric.buildActivity(Main.class).setup().get();
		WaitFor.until(() -> {
			// myPoster fills in as ad responses arrive; an empty content marks one that is still
			// pending.
			for (Poster p : promo.myPoster) {
				if (p.getContent().isEmpty()) {
					return false;
				}
			}
			return true;
		});
		return promo;
	}

	private static String nextStarted(Activity activity) {
		Intent i = shadowOf(activity).getNextStartedActivity();
		// Gives null when nothing was started, the action for an implicit intent such as the
		// browser's, and otherwise the target class name; each call pops one intent.
		return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
	}

	@Test
	public void backAsksToExitAndYesClosesTheApp() throws Exception {
		Main promo = promo();
		promo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit", shadowOf(dialog).getTitle().toString());
		assertEquals("Are you sure?", shadowOf(dialog).getMessage().toString());
		// No only dismisses: the dialog closes and nothing is started.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(nextStarted(promo));

		promo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Yes starts the launcher with FLAG_ACTIVITY_CLEAR_TOP, and a launcher created from that
		// intent is finishing at once because of its exit extra.
		Intent exit = shadowOf(promo).getNextStartedActivity();
		assertEquals(BigSaleMYActivity.class.getName(), exit.getComponent().getClassName());
		assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(Robolectric.buildActivity(BigSaleMYActivity.class, exit).create().get().isFinishing());
	}

	@Test
	public void menuAndHeaderOpenTheirScreens() throws Exception {
		Main promo = promo();
		assertEquals(View.GONE, promo.findViewById(R.id.btnSearch).getVisibility());
		assertEquals(View.GONE, promo.findViewById(R.id.btnRefresh).getVisibility());
		// The two arrays pair by index, so the logo is expected to open the Sale screen, just as
		// btnSale does.
		int[] buttons = {R.id.btnPromo, R.id.btnSale, R.id.btnDeal, R.id.logo, R.id.btnLogin};
		Class<?>[] screens = {Main.class, com.solvilor.sale.Main.class, com.solvilor.deal.PreIndex.class,
				com.solvilor.sale.Main.class, com.solvilor.user.LogIn.class};
		for (int i = 0; i < buttons.length; i++) {
			promo.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), nextStarted(promo));
		}

		// Once isLogIn is true in BigSaleMyPrefsFile, a newly built Promo must show btnAccount as
		// the ViewSwitcher's current view, and clicking it opens Account.
		RuntimeEnvironment.getApplication().getSharedPreferences("BigSaleMyPrefsFile", Context.MODE_PRIVATE).edit()
				.putBoolean("isLogIn", true).commit();
		Main loggedIn = promo();
		ViewSwitcher vs = loggedIn.findViewById(R.id.vs);
		assertEquals(R.id.btnAccount, vs.getCurrentView().getId());
		vs.getCurrentView().performClick();
		assertEquals(com.solvilor.user.Account.class.getName(), nextStarted(loggedIn));
	}

	private static void touch(View view, float... xs) {
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < xs.length; i++) {
			// The first point is DOWN, the last is UP and any between are MOVE, all at y=200 and
			// 10 ms apart.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, xs[i], 200, 0));
		}
	}

	@Test
	public void flingFlipsThePosterAndMovesTheDot() throws Exception {
		Main promo = promo();
		// Moving from 300 to 20 is a right-to-left fling, so child 1 is shown and the rebuilt
		// Circle marks index 1; the reverse swipe goes back to 0.
		touch(promo.vp, 300, 200, 100, 20);
		assertEquals(1, promo.vp.getDisplayedChild());
		assertEquals(1, ((Circle) promo.layoutNavigation.getChildAt(0)).selected);
		touch(promo.vp, 20, 100, 200, 300);
		assertEquals(0, promo.vp.getDisplayedChild());
		assertEquals(0, ((Circle) promo.layoutNavigation.getChildAt(0)).selected);
		// A swipe must not count as a tap, so no intent may have been started.
		assertNull(nextStarted(promo));
	}

	@Test
	public void tapOpensZoomAndTheLinkWhenThereIsOne() throws Exception {
		Main promo = promo();
		for (int i = 0; i < 4; i++) {
			promo.vp.setDisplayedChild(i);
			// Two points at the same x give a DOWN and an UP with no movement, which is a tap.
			touch(promo.vp, 100, 100);
			// started intents come back newest first: the browser, when there is a link, then PromoZoom
			Intent started = shadowOf(promo).getNextStartedActivity();
			// Only an ad with a link also opens the browser, while every tap opens PromoZoom with
			// both strings as extras.
			if (!promo.myPoster[i].getClick().isEmpty()) {
				assertEquals(Intent.ACTION_VIEW, started.getAction());
				assertEquals(promo.myPoster[i].getClick(), started.getDataString());
				started = shadowOf(promo).getNextStartedActivity();
			}
			assertEquals(PromoZoom.class.getName(), started.getComponent().getClassName());
			assertEquals(promo.myPoster[i].getContent(), started.getStringExtra("content"));
			assertEquals(promo.myPoster[i].getClick(), started.getStringExtra("click"));
			assertNull(nextStarted(promo));
		}
	}

	@Test
	public void shuffleUsesEachAdOnce() {
		for (int n = 0; n < 50; n++) {
			// Sorting each order must give the indexes 0 to 3 exactly once, checked over 50
			// shuffles.
			int[] order = new GenerateRandomPoster().getRandom();
			Arrays.sort(order);
			assertEquals("[0, 1, 2, 3]", Arrays.toString(order));
		}
	}
}
