/*
 * Groups an alert type with category and location lists, using package-private fields and no
 * accessors.
 */
package com.solvilor.data;

import java.util.ArrayList;

public class SaleAlertPOJO {
	
	String alertType;
	ArrayList<MainCategoriesPOJO> arrListCategory;
	ArrayList<LocationPOJO> arrListLocation;

}
