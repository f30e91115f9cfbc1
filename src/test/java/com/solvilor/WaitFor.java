/*
 * Polling helper for tests whose results come from background threads but are delivered through
 * Robolectric's main looper.
 */
package com.solvilor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until the condition holds, for at most ten seconds. */
public class WaitFor {

	public static void until(BooleanSupplier condition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			// Idling runs the posted callbacks, such as onPostExecute, before the condition is
			// checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
		}
		fail("timed out");
	}
}
