/*
 * Holds one deal alert's type and subscription date as strings, together with lists of categories
 * and locations. The list setters keep the list object they are given rather than a copy, so later
 * changes a caller makes to that list show through the getters.
 */
package com.solvilor.data;

import java.util.ArrayList;

public class DealAlertPOJO {
	
	String alertType;
	String subscribeDate;
	ArrayList<MainCategoriesPOJO> arrListCategory;
	ArrayList<DealLocationPOJO> arrListLocation;

	public String getAlertType() {
		return alertType;
	}

	public void setAlertType(String alertType) {
		this.alertType = alertType;
	}
	
	public String getSubscribeDate() {
		return subscribeDate;
	}

	public void setSubscribeDate(String subscribeDate) {
		this.subscribeDate = subscribeDate;
	}


	public ArrayList<MainCategoriesPOJO> getArrListCategory() {
		return arrListCategory;
	}

	public void setArrListCategory(ArrayList<MainCategoriesPOJO> arrListCategory) {
		this.arrListCategory = arrListCategory;
	}

	public ArrayList<DealLocationPOJO> getArrListLocation() {
		return arrListLocation;
	}

	public void setArrListLocation(ArrayList<DealLocationPOJO> arrListLocation) {
		this.arrListLocation = arrListLocation;
	}
	
	
	
	

}
