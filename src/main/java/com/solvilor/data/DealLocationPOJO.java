package com.solvilor.data;

/**
 * A location of a deal alert's location list (DealAlertPOJO). The section that fills it is not in
 * this fragment, and nothing here reads a member of it.
 */
public class DealLocationPOJO {
}
