package com.solvilor.data;

/**
 * A location of a sale alert's location list (SaleAlertPOJO). The section that fills it is not in
 * this fragment, and nothing here reads a member of it.
 */
public class LocationPOJO {
}
