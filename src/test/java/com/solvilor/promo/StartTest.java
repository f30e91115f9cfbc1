/*
 * Matches each of Promo's four slots to the AdServer entry named by the adst parameter of its
 * urlPoster, comparing content, link and decoded image width, and requires four distinct images.
 */
package com.solvilor.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.solvilor.WaitFor;
import com.solvilor.bigsale.BigSaleMYActivity;
import com.solvilor.stubs.AdServer;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, as a user starts it: the launcher opens Promo, which fetches the four ads from
 * the ad server stand-in and shows their posters. It prints what each poster slot shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensPromoShowingTheFourPosters() throws Exception {
		AdServer ads = AdServer.start();
		try {
			// ACTION_MAIN with CATEGORY_LAUNCHER matches a start from the home screen; the
			// launcher must stay alive under Promo.
			Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setClass(RuntimeEnvironment.getApplication(), BigSaleMYActivity.class);
			BigSaleMYActivity launcher = Robolectric.buildActivity(BigSaleMYActivity.class, launch).setup().get();
			Intent next = shadowOf(launcher).getNextStartedActivity();
			assertEquals(Main.class.getName(), next.getComponent().getClassName());
			assertFalse(launcher.isFinishing());

			Main promo = Robolectric.buildActivity(Main.class, next).setup().get();
			ImageView[] views = {promo.poster1, promo.poster2, promo.poster3, promo.poster4};
			WaitFor.until(() -> {
				for (ImageView v : views) {
					if (!(v.getDrawable() instanceof BitmapDrawable)) {
						return false;
					}
				}
				return true;
			});
			Set<String> shown = new HashSet<>();
			for (int i = 0; i < 4; i++) {
				// The adst value is everything after "adst=" in the slot's URL, which is the key
				// of AdServer's map.
				String[] ad = ads.ads.get(promo.urlPoster[i].substring(promo.urlPoster[i].indexOf("adst=") + 5));
				assertEquals(ad[0], promo.myPoster[i].getContent());
				assertEquals(ad[1], promo.myPoster[i].getClick());
				// The served file is read straight from the class path beside AdServer by the last
				// path segment of its URL, and only the widths are compared.
				Bitmap served = BitmapFactory.decodeStream(AdServer.class.getResourceAsStream(ad[0].substring(ad[0].lastIndexOf('/') + 1)));
				Bitmap bitmap = ((BitmapDrawable) views[i].getDrawable()).getBitmap();
				assertEquals(served.getWidth(), bitmap.getWidth());
				shown.add(ad[0]);
				System.out.println("poster" + (i + 1) + ": " + ad[0] + " " + bitmap.getWidth() + "x" + bitmap.getHeight()
						+ ", link \"" + ad[1] + "\"");
			}
			// Four distinct content URLs show that no ad filled two slots.
			assertEquals(4, shown.size());
		} finally {
			ads.stop();
		}
	}
}
