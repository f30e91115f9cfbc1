/*
 * Measures a ButtonFitWidth under an exact 300-pixel width and an unspecified height, first with a
 * 100x50 ShapeDrawable background and then with none.
 */
package com.jaltalix.library.view;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ShapeDrawable;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ButtonFitWidth's height follows its background's aspect ratio; without one it is 0x0. */
@RunWith(RobolectricTestRunner.class)
public class ButtonFitWidthTest {

	@Test
	public void heightFollowsTheBackground() {
		ButtonFitWidth button = new ButtonFitWidth(RuntimeEnvironment.getApplication());
		ShapeDrawable background = new ShapeDrawable();
		background.setIntrinsicWidth(100);
		background.setIntrinsicHeight(50);
		button.setBackground(background);
		// The height follows the background's ratio: 300 × 50 / 100 = 150.
		button.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		assertEquals(300, button.getMeasuredWidth());
		assertEquals(150, button.getMeasuredHeight());

		button.setBackground(null);
		// Without a background both measured sides are 0, even though the width spec is exact.
		button.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		assertEquals(0, button.getMeasuredWidth());
		assertEquals(0, button.getMeasuredHeight());
	}
}
