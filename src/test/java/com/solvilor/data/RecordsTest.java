/*
 * Sends DealPOJO and SalePOJO through a Parcel using reflection, so any String field left out of
 * their parceling code makes the test fail; a second test covers setNumBought given an empty
 * string.
 */
package com.solvilor.data;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DealPOJO and SalePOJO through a Parcel, and setNumBought's empty value. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	/** Sets every field to its own name, sends the record through a Parcel and compares every field. */
	private static void roundTrip(Parcelable record, Parcelable.Creator<?> creator) throws Exception {
		Field[] fields = record.getClass().getDeclaredFields();
		for (Field f : fields) {
			// Only String fields are filled and compared; fields of other types go unchecked.
			if (f.getType() == String.class) {
				f.set(record, f.getName());
			}
		}
		Parcel parcel = Parcel.obtain();
		record.writeToParcel(parcel, 0);
		// Rewinding to 0 lets createFromParcel read from the start of what was written.
		parcel.setDataPosition(0);
		Object copy = creator.createFromParcel(parcel);
		for (Field f : fields) {
			if (f.getType() == String.class) {
				assertEquals(f.getName(), f.get(copy));
			}
		}
	}

	@Test
	public void recordsCrossAParcelIntact() throws Exception {
		roundTrip(new DealPOJO(), DealPOJO.CREATOR);
		roundTrip(new SalePOJO(), SalePOJO.CREATOR);
	}

	@Test
	public void emptyNumBoughtKeepsTheOldValue() {
		DealPOJO deal = new DealPOJO();
		deal.setNumBought("12");
		deal.setNumBought("");
		assertEquals("12", deal.getNumBought());
	}
}
